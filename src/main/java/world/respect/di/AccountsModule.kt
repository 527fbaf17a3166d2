/*
 * Registers the account and passkey services in Koin as app-wide singletons, plus one factory.
 */
package world.respect.di

import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import unnamed.AccountManager
import unnamed.BiometricConfirmation
import unnamed.BiometricPrompter
import unnamed.MainRepository
import unnamed.PasskeyCredentialManager
import unnamed.PasskeyUseCase
import unnamed.PasskeyAccountStore

/**
 * The accounts area's part of the Koin graph: the stored accounts, opened at start so the active account's
 * scope is there for the sync workers; passkey sign up and sign in with the device's prompt and credential manager.
 */
val accountsModule = module {
    // Built when Koin starts rather than on first use, and handed the Koin instance itself.
    single(createdAtStart = true) { AccountManager(androidContext(), get(), get(), getKoin()) }
    // Attached to the application at start, so it exists before any screen asks for a prompt.
    single(createdAtStart = true) { BiometricPrompter().also { it.attach(androidApplication()) } }
    single { PasskeyCredentialManager() }
    single { PasskeyUseCase(get(), BiometricConfirmation(get()), get()) }
    single { PasskeyAccountStore(androidContext(), get()) }
    // A factory, so each lookup gets a new MainRepository.
    factory { MainRepository(get()) }
}
