/*
 * Registers invite storage and the invite repository app-wide, and one AppSettings per school
 * scope.
 */
package world.respect.di

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import unnamed.AppSettings
import unnamed.InviteRepository
import unnamed.PendingInviteStore
import unnamed.SessionStore

/** The invites area's part of the Koin graph (its view models are made by their screens): the school's invite endpoints, its invite settings. */
val inviteModule = module {
    single { PendingInviteStore(androidContext()) }
    single { InviteRepository(get(), get()) }
    // Each lookup gets a new SessionStore.
    factory { SessionStore(get()) }
    scope(SchoolScope) {
        // The school URL is the scope id without its "s:" prefix.
        scoped { AppSettings(id.removePrefix("s:")) }
    }
}
