/*
 * Registers the HTTP cache as singletons: its Room database, the repository over it, the cache
 * context and the interceptor that NetworkModule adds to the client.
 */
package world.respect.di

import androidx.room.Room
import com.ustadmobile.libcache.db.UstadCacheDb
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import unnamed.CacheContext
import unnamed.CacheRepository
import unnamed.HttpCacheInterceptor
import java.io.File
import java.util.function.Supplier

/** The HTTP cache: database "UstadCache", bodies under files/httpfiles, the client's caching stage. */
val cacheModule = module {
    single { Room.databaseBuilder(androidContext(), UstadCacheDb::class.java, "UstadCache").build() }
    single { CacheRepository(get(), File(androidContext().filesDir, "httpfiles")) }
    single {
        val cacheDir = androidContext().cacheDir
        // The cache directory is read once here, and the supplier returns that same File on every
        // call.
        CacheContext(Supplier { cacheDir }, get(), get())
    }
    single { HttpCacheInterceptor(get()) }
}
