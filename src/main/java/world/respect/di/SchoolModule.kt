package world.respect.di

import io.ktor.http.Url
import org.koin.dsl.module
import unnamed.CachedFetcher
import unnamed.NamedText

/** The school part's services: the country lookup of a school's address (geo lookup at the setting `geoip_url`). */
val schoolModule = module {
    single { CachedFetcher(get(), NamedText(Url(get<NetworkSettings>().geoIpUrl))) }
}
