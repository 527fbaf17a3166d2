package world.respect.di

import org.koin.dsl.module
import unnamed.KeyGenerator
import unnamed.SchoolDirectoryRepository

/** The school directories that the app knows, in the app database. */
val directoryModule = module {
    single { KeyGenerator() }
    single { SchoolDirectoryRepository(get(), get()) }
}
