/*
 * Sets up the Koin definitions for data. App-wide, these are the app database, the JSON settings
 * and the id mapper. Each school scope gets its own database. Each account scope gets the xAPI
 * statement store and the data sources built on it. Account definitions reach the school database
 * through the account scope's link to its school scope, and take the person guid and school URL
 * from the account scope id. Several account definitions share one ViewModelDependencies, so its
 * feed repository and person source are the same objects wherever they are injected.
 */
package world.respect.di

import androidx.room.Room
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import kotlinx.serialization.json.Json
import io.ktor.http.Url
import unnamed.AccountScope
import unnamed.AccountSession
import unnamed.AccessScope
import unnamed.AccountRef
import unnamed.AgentRef
import unnamed.StatementDataSource
import unnamed.BookmarkVoider
import unnamed.EndpointSource
import unnamed.XapiUrlResolver
import world.respect.datalayer.xapi.ServiceClient
import unnamed.ActivityCache
import unnamed.Authenticator
import unnamed.DataSourceDispatcher
import unnamed.IdGenerator
import unnamed.JsonSerializer
import unnamed.OpdsFeedRepository
import unnamed.PersonDataSource
import unnamed.IriMapper
import unnamed.NamedText
import unnamed.StatementSink
import unnamed.XapiStatementStore
import unnamed.LocalUserSessionManager
import unnamed.LoginUseCase
import unnamed.ServiceFactory
import unnamed.ServiceFactory2
import unnamed.ViewModelDependencies
import world.respect.datalayer.db.RespectAppDatabase
import world.respect.datalayer.db.RespectSchoolDatabase

/** Qualifier of a school's scope; the scope id is "s:" followed by the school's URL. */
val SchoolScope = named("school")

/** The databases (the app database once, a school database per school scope) and each account's xAPI statement store, OPDS feed cache and person store. */
val dataModule = module {
    single<RespectAppDatabase> {
        Room.databaseBuilder(androidContext(), RespectAppDatabase::class.java, "respect_3_app.db").build()
    }
    single { IriMapper() }
    single { LocalUserSessionManager() }
    // One Json for the whole app: unknown keys in input are skipped, and null properties are left
    // out of output.
    single { Json { ignoreUnknownKeys = true; explicitNulls = false } }
    single { EndpointSource() }
    scope(SchoolScope) {
        scoped<RespectSchoolDatabase> {
            // The school scope id is "s:" plus the URL, so removing the prefix gives the URL back.
            // For the URL "a:b/c", the database file is respect_school_a_b_c.db.
            val url = id.removePrefix("s:")
            Room.databaseBuilder(androidContext(), RespectSchoolDatabase::class.java, schoolDbName(url)).build()
        }
        scoped { LoginUseCase(get(), get(), get()) }
    }
    scope<AccountScope> {
        scoped {
            val guid = accountGuidOf(id)
            val url = schoolUrlOf(id)
            val db = get<RespectSchoolDatabase>()
            val ids = get<IriMapper>()
            val json = get<Json>()
            // The write queue comes from the account scope's XapiWriteQueue definition, so this
            // store and that definition share one instance.
            XapiStatementStore(
                db, AccountSession(guid), get<Authenticator>(), NamedText(Url(url)), ids, json,
                ActivityCache(db, ids, json), StatementSink(db, ids), get<unnamed.XapiWriteQueue>(),
            )
        }
        scoped { made<Authenticator>(ServiceFactory(16), it) }
        scoped {
            ViewModelDependencies(AccountSession(accountGuidOf(id)), get(), get(), DataSourceDispatcher(), JsonSerializer(get()), IdGenerator())
        }
        scoped<OpdsFeedRepository> { get<ViewModelDependencies>().opdsFeedRepository }
        scoped { ServiceClient(get()) }
        scoped { made<BookmarkVoider>(ServiceFactory2(2), it) }
        scoped { made<XapiUrlResolver>(ServiceFactory2(5), it) }
        scoped {
            val guid = accountGuidOf(id)
            StatementDataSource(get(), get(), get(), AgentRef(account = AccountRef(schoolUrlOf(id), guid)), AccessScope(guid), get())
        }
        // When this definition is first resolved in a scope, it sets the account's
        // RemoteWriteQueue on the shared person source.
        scoped<PersonDataSource> { get<ViewModelDependencies>().personDataSource.also { it.writeQueue = get<unnamed.RemoteWriteQueue>() } }
    }
}

/** The file name of a school's database: its URL with every character but letters and digits as '_'. */
fun schoolDbName(url: String) = "respect_school_" + url.replace(Regex("[^A-Za-z0-9]"), "_") + ".db"
