package world.respect.di

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import unnamed.AccountManager

/** The accounts area's part of the Koin graph: the stored accounts, opened at start so the active account's scope is there for the sync workers. */
val accountsModule = module {
    single(createdAtStart = true) { AccountManager(androidContext(), get(), get(), getKoin()) }
}
