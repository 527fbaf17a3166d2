package world.respect.di

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import unnamed.PendingInviteStore

/** The invites area's part of the Koin graph (its view models are made by their screens). */
val inviteModule = module {
    single { PendingInviteStore(androidContext()) }
}
