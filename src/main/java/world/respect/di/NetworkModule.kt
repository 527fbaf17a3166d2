package world.respect.di

import android.content.Context
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import unnamed.AccountScope
import unnamed.ActiveAccount
import unnamed.PullSyncUseCase
import unnamed.RemoteWriteQueue
import unnamed.RemoteWriteQueueDrainer
import unnamed.SyncScheduler
import unnamed.XapiWriteQueue
import world.respect.datalayer.db.RespectSchoolDatabase

/** Addresses the app calls that are not a school's own: from the app's preferences, so a run can point them elsewhere. */
class NetworkSettings(context: Context) {
    val prefs = context.getSharedPreferences("respect_network", Context.MODE_PRIVATE)
    val geoIpUrl get() = prefs.getString("geoip_url", "https://geoip.example/")!!
}

/** The HTTP client, the sync workers' use cases (for the active account's school) and each account's write queues. */
val networkModule = module {
    single { NetworkSettings(androidContext()) }
    single { HttpClient(OkHttp) { install(ContentNegotiation) { json(get()) } } }
    single { SyncScheduler(androidContext()) }
    single { ActiveAccount(androidContext(), get()) }
    factory {
        val account = get<ActiveAccount>()
        PullSyncUseCase(getKoin().getScope(account.scopeId!!).get(), get(), account.schoolUrl, get())
    }
    factory {
        val account = get<ActiveAccount>()
        RemoteWriteQueueDrainer(getKoin().getScope(account.scopeId!!).get(), get(), account.schoolUrl)
    }
    scope<AccountScope> {
        scoped { XapiWriteQueue(get<RespectSchoolDatabase>().xapiRemoteWriteQueueDao(), id.substringAfter(':').substringBefore('@'), get()) }
        scoped { RemoteWriteQueue(get(), get()) }
    }
}
