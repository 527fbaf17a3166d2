package world.respect.di

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import unnamed.BrowserContext
import unnamed.ContextHolder
import unnamed.ShareLauncher
import unnamed.SmsLauncher

/** The share and contact actions (e-mail, SMS, share sheet, browser), on the app's context. */
val shareModule = module {
    single { ContextHolder(androidContext()) }
    single { SmsLauncher(androidContext()) }
    single { ShareLauncher(androidContext()) }
    single { BrowserContext(androidContext()) }
}
