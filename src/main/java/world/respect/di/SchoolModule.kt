/*
 * Registers the school services. App-wide, these are helpers for ids, settings, licences and the
 * geo lookup. Each account scope gets the enrolment and class data sources, plus view models built
 * from route or enrolment parameters. Account definitions take the school URL and person guid from
 * the scope id.
 */
package world.respect.di

import androidx.lifecycle.SavedStateHandle
import io.github.aakira.napier.Napier
import io.ktor.http.Url
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import unnamed.AccountScope
import unnamed.AppGraph
import unnamed.EditViewModel
import unnamed.JsonSerializer
import unnamed.Repository
import unnamed.AuthenticatedPerson
import unnamed.EnrollmentLocalDataSource
import unnamed.CachedFetcher
import unnamed.DependencyFactory
import unnamed.Converter
import unnamed.FeedFlow
import unnamed.ServiceFactory
import unnamed.ServiceFactory3
import unnamed.ClassLocalDataSource
import unnamed.ClassStore
import unnamed.PairListBuilder
import unnamed.Credentials
import unnamed.EnrolClassRoute
import unnamed.EnvironmentHolder
import unnamed.SettingsSource
import unnamed.EnrollmentRepository
import unnamed.NamedText
import unnamed.RemoteSchoolData
import unnamed.ResultBus
import unnamed.SchoolDataSource
import unnamed.ShareViewModel
import unnamed.StudentEnrolledHandler
import unnamed.UidGenerator
import unnamed.UidGeneratorProvider
import unnamed.UrlResolver

/**
 * The school part's services: the licence list (EnvironmentHolder), the country lookup of a school's address (geo lookup at the setting
 * `geoip_url`); per account, the school's enrolments (database and HTTP), the enrol view model, and class creation with invites.
 */
val schoolModule = module {
    // The geo lookup URL is read from NetworkSettings once, when this singleton is made, so later
    // changes to the setting do not reach it.
    single { CachedFetcher(get(), NamedText(Url(get<NetworkSettings>().geoIpUrl))) }
    single { made<UidGenerator>(DependencyFactory(12), it) }
    single { UidGeneratorProvider(get()) }
    single<Converter> { SettingsSource(get()) }
    single { made<EnvironmentHolder>(ServiceFactory3(4.toByte()), it) }
    single { Repository(androidContext()) }
    single { ResultBus() }
    // Each lookup gets a new EditViewModel, with an empty SavedStateHandle and the default
    // JsonSerializer.
    factory { EditViewModel(SavedStateHandle(), AppGraph(get()), JsonSerializer.DEFAULT) }
    scope<AccountScope> {
        scoped { EnrollmentRepository(Url(schoolUrlOf(id)), UrlResolver.BELOW, get(), Credentials(null), null) }
        scoped { EnrollmentLocalDataSource(get(), get(), AuthenticatedPerson(accountGuidOf(id))) }
        scoped { ClassLocalDataSource(get(), get(), AuthenticatedPerson(accountGuidOf(id))) }
        scoped { RemoteSchoolData(get(), get(), get()) }
        scoped<FeedFlow> { ClassStore(get(), get(), get()) }
        scoped { made<PairListBuilder>(ServiceFactory(25), it) }
        // Resolves to the same RemoteSchoolData instance, so both types share one object per
        // account.
        scoped<SchoolDataSource> { get<RemoteSchoolData>() }
        // The handler only logs the class uid at debug level.
        scoped { StudentEnrolledHandler { classUid -> Napier.d("student enrolled in class $classUid") } }
        // The route arrives as a Koin parameter (parametersOf). The lazies resolve their
        // dependencies only when the view model first reads them.
        factory { (route: EnrolClassRoute) -> ShareViewModel(SavedStateHandle(), route, lazy { get() }, lazy { get() }, lazy { get() }) }
        factory { (enrollment: unnamed.Enrollment) -> unnamed.EnrollmentViewModel(SavedStateHandle(), enrollment, lazy { get() }) }
    }
}
