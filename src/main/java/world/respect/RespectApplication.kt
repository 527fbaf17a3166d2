/*
 * Defines the app's own Koin bindings and the Application that starts everything in order.
 * onCreate first installs Napier's debug log sink. It then starts Koin with appModule and the
 * data, network, account and screen modules, and only after that starts crash reporting.
 */
package world.respect

import android.app.Application
import io.github.aakira.napier.DebugAntilog
import io.github.aakira.napier.Napier
import org.acra.initAcra
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.dsl.module
import unnamed.CancelDownloadUseCase
import unnamed.DownloadAndOpenFileUseCase
import unnamed.DownloadJobs
import unnamed.ExportCsvUseCase
import unnamed.LaunchUrlHolder
import unnamed.LinkParser
import unnamed.LinkResolver
import unnamed.OpenExternalLinkUseCase
import unnamed.ServiceFactory3
import unnamed.SwitchInvoker
import world.respect.di.made

/** The app's Koin graph. */
val appModule = module {
    // Every binding here is a single, so there is one instance per Koin application, created on
    // its first get.
    single { LinkResolver() }
    // These two are built by made, with the definition's parameters passed through unchanged.
    single { made<LinkParser>(ServiceFactory3(11.toByte()), it) }
    single { made<LaunchUrlHolder>(ServiceFactory3(12.toByte()), it) }
    single { ExportCsvUseCase() }
    single { OpenExternalLinkUseCase() }
    single { DownloadJobs() }
    // The get calls resolve constructor arguments from the graph by type, so DownloadJobs and the
    // other dependencies must be bound somewhere in the loaded modules.
    single { CancelDownloadUseCase(get()) }
    single { DownloadAndOpenFileUseCase(get(), get()) }
    single { AppUiStateHolder() }
    single { SnackBarDispatcher() }
    single { ActivityActions() }
}

/** Installs the log sink, starts Koin with the app's graph, then crash reporting. */
class RespectApplication : Application() {
    companion object { /** Read by the crash-report config kinds (SwitchInvoker 27, 28) before they run. */ @JvmField var initMarker = 0 }

    /** Starts (or restarts, after the network settings changed) crash reporting: SwitchInvoker 27 configures it. */
    @Suppress("UNCHECKED_CAST")
    fun startCrashReports() = initAcra(SwitchInvoker(27.toByte()))

    override fun onCreate() {
        super.onCreate()
        // The log sink is installed before Koin starts, so messages logged during startup already
        // have somewhere to go.
        Napier.base(DebugAntilog())
        startKoin {
            androidContext(this@RespectApplication)
            modules(appModule)
            modules(world.respect.di.dataModule)
            modules(world.respect.di.resourcesModule)
            modules(world.respect.di.diModule)
            modules(world.respect.di.networkModule)
            modules(world.respect.di.directoryModule)
            modules(world.respect.di.inviteModule)
            modules(world.respect.di.schoolModule)
            modules(world.respect.di.accountsModule)
            modules(world.respect.di.shareModule)
            modules(world.respect.di.cacheModule)
            modules(world.respect.di.cameraModule)
            modules(world.respect.di.addItemModule)
            modules(world.respect.di.navigationModule)
        }
        // Runs only after startKoin has returned with every module loaded.
        startCrashReports()
    }
}
