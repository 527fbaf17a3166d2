/*
 * Wires up the network side: one HTTP client, the active account lookup, the sync use cases bound
 * to that account, and the local xAPI server, started when Koin starts. Each account scope gets
 * write queues and local xAPI document stores for activity profiles, activity states and agent
 * profiles. It also gets the school's remote xAPI services, and the syncs that join each local
 * store to its remote service. Factories that reach into the account scope read the active account
 * at every lookup, so they follow account switches.
 */
package world.respect.di

import android.content.Context
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import io.ktor.http.Url
import unnamed.AccountContext
import unnamed.AccountScope
import unnamed.BasicAuthenticator
import unnamed.LocalActivityProfiles
import unnamed.LocalXapiServer
import unnamed.XapiActivityProfileRoute
import unnamed.XapiServiceHandler
import unnamed.ActivityStateSync
import unnamed.AgentProfileSync
import unnamed.Credentials
import unnamed.EventProcessor
import unnamed.JsonSerializer
import unnamed.LocalXapiDocuments
import unnamed.ProfileFetcher
import unnamed.RemoteStatements
import unnamed.StateFlows
import unnamed.XapiRemoteServices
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
    /**
     * These getters read the preferences on every access. A changed value is seen on the next
     * read, but not by objects already built with the old one.
     */
    val geoIpUrl get() = prefs.getString("geoip_url", "https://geoip.example/")!!
    /** The local xAPI server's port on 127.0.0.1 (0: any free port). */
    val localServerPort get() = prefs.getInt("local_server_port", 0)
    /** Where crash reports are POSTed (blank: nowhere). */
    val crashReportUrl get() = prefs.getString("crash_report_url", "")!!
}

/**
 * The HTTP client, the sync workers' use cases (for the active account's school), and each account's
 * write queues, local xAPI document stores, the school's xAPI resources and the local-first syncs;
 * the local xAPI server, started with the app.
 */
val networkModule = module {
    single { NetworkSettings(androidContext()) }
    single {
        // The cache interceptor is optional; without cacheModule the client is built without it.
        val cache = getOrNull<unnamed.HttpCacheInterceptor>()
        HttpClient(OkHttp) {
            install(ContentNegotiation) { json(get()) }
            if (cache != null) engine { addInterceptor(cache) }
        }
    }
    single { SyncScheduler(androidContext()) }
    single { ActiveAccount(androidContext(), get()) }
    factory {
        val account = get<ActiveAccount>()
        // Needs an active account whose scope is already open. A null scopeId throws here, and
        // getScope throws for a scope that has not been created.
        PullSyncUseCase(getKoin().getScope(account.scopeId!!).get(), get(), account.schoolUrl, get())
    }
    factory {
        val account = get<ActiveAccount>()
        RemoteWriteQueueDrainer(getKoin().getScope(account.scopeId!!).get(), get(), account.schoolUrl)
    }
    factory { getKoin().getScope(get<ActiveAccount>().scopeId!!).get<EventProcessor>() }
    single(createdAtStart = true) {
        val account = get<ActiveAccount>()
        // The school URL is read from the account each time the handler calls this lambda, so
        // requests follow the current active account.
        val handler = XapiServiceHandler(BasicAuthenticator()) { account.schoolUrl }
        // With port 0 from settings, the server picks a free port; XapiLaunch reads the port it
        // actually bound.
        LocalXapiServer(get<NetworkSettings>().localServerPort, XapiActivityProfileRoute(get(), handler), unnamed.XapiDocumentRoutes(JsonSerializer(get()), handler)).also { it.startServer() }
    }
    scope<AccountScope> {
        scoped { XapiWriteQueue(get<RespectSchoolDatabase>().xapiRemoteWriteQueueDao(), accountGuidOf(id), get()) }
        scoped { RemoteWriteQueue(get(), get()) }
        scoped {
            val db = get<RespectSchoolDatabase>()
            val json = JsonSerializer(get())
            // Three stores over the same database, told apart only by their xAPI resource path.
            StateFlows(get(), LocalXapiDocuments(db, "activities/profile", json), LocalXapiDocuments(db, "activities/state", json),
                LocalXapiDocuments(db, "agents/profile", json))
        }
        scoped {
            val http = get<HttpClient>()
            val school = Url(schoolUrlOf(id))
            // The base URL is fixed when the scope is created, and this lambda always returns that
            // same Url.
            val base: suspend () -> Url = { school }
            val json = JsonSerializer(get())
            val credentials = Credentials(null)
            XapiRemoteServices(RemoteStatements(http, school, credentials), ProfileFetcher(base, http, credentials),
                ActivityStateSync(base, http, json, credentials), AgentProfileSync(base, http, json, credentials))
        }
        scoped { EventProcessor(get(), get(), get()) }
        scoped { AccountContext(this) }
        // Reads the StateFlows value once, on first resolve, so this instance keeps that store for
        // the scope's whole life.
        scoped { LocalActivityProfiles(get<StateFlows>().activities.value, get(), get<XapiRemoteServices>().activities) }
        scoped {
            ActivityStateSync(get<StateFlows>().states.value, get<XapiRemoteServices>().states, get(), JsonSerializer(get()))
        }
        scoped {
            AgentProfileSync(get<StateFlows>().profiles.value, get<XapiRemoteServices>().profiles, get(), JsonSerializer(get()))
        }
    }
}
