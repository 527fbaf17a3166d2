package world.respect.di

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import unnamed.BrowserContext
import unnamed.ContextHolder
import unnamed.ServiceFactory
import unnamed.ServiceFactory2
import unnamed.ShareLauncher
import unnamed.SmsLauncher

/** The share and contact actions (e-mail, SMS, share sheet, browser), on the app's context. */
val shareModule = module {
    single { made<ContextHolder>(ServiceFactory2(4), it) }
    single { SmsLauncher(androidContext()) }
    single { made<ShareLauncher>(ServiceFactory(4), it) }
    single { made<BrowserContext>(ServiceFactory2(16), it) }
}
