/*
 * Registers the school directory key generator, repository and data source as app-wide singletons.
 */
package world.respect.di

import org.koin.dsl.module
import unnamed.DirectoryDataSourceFactory
import unnamed.HttpClientProvider
import unnamed.KeyGenerator
import unnamed.SchoolDirectoryDataSource
import unnamed.SchoolDirectoryRepository

/** The school directories that the app knows, in the app database, and the schools that each lists (over HTTP). */
val directoryModule = module {
    single { KeyGenerator() }
    single { SchoolDirectoryRepository(get(), get()) }
    // The repository passed to the factory is the same singleton registered above.
    single { SchoolDirectoryDataSource(get(), DirectoryDataSourceFactory(HttpClientProvider(get()), get<SchoolDirectoryRepository>())) }
}
