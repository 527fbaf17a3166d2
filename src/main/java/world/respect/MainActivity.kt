/*
 * Hosts the app's Compose UI and connects it to injected use cases and to incoming deep links.
 * `onCreate` first builds the content through `setupContent`, which also runs the framework
 * `onCreate`. It then wraps each use-case handler in a callback that launches on `lifecycleScope`,
 * hands those callbacks to `respectAppLaunch`, and registers a directory URL if the launch intent
 * carries one. Each later intent passes through `onNewIntent`, which resolves its data URL, parses
 * it into an event and pushes it into a replay-1 shared flow. Both `RespectApp` and
 * `respectAppLaunch` collect that same flow.
 */
package world.respect

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import io.github.aakira.napier.Napier
import io.ktor.http.Url
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.activityScope
import unnamed.CancelDownloadUseCase
import unnamed.DownloadAndOpenFileUseCase
import unnamed.EventMessage
import unnamed.ExportCsvUseCase
import unnamed.LaunchUrlHolder
import unnamed.LinkParser
import unnamed.LinkResolver
import unnamed.OpenExternalLinkUseCase
import unnamed.bm
import unnamed.hg

class MainActivity : bm(), hg {

    private val linkResolver: LinkResolver by inject()

    private val linkParser: LinkParser by inject()

    private val launchUrlHolder: LaunchUrlHolder by inject()

    // Keeps only the most recent link for late collectors
    private val pendingLinks = MutableSharedFlow<EventMessage>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * This read-only view is the one stream shared by the UI and the launch logic, so both see the
     * same replayed link.
     */
    private val linkEvents = pendingLinks.asSharedFlow()

    /**
     * Koin scope bound to this activity; it must not be touched before `super.onCreate` has run.
     */
    override val scope by activityScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come first because it is where `super.onCreate` is called; the scope check and the
        // `get()` calls depend on that.
        setupContent(savedInstanceState)
        // Forces the lazy activity scope to resolve now, so a missing scope fails at creation
        // rather than later.
        checkNotNull(scope)

        val exportCsvUseCase: ExportCsvUseCase = get()
        val openExternalLinkUseCase: OpenExternalLinkUseCase = get()
        val cancelDownloadUseCase: CancelDownloadUseCase = get()
        val downloadAndOpenFileUseCase: DownloadAndOpenFileUseCase = get()

        val exportCsv = exportCsvUseCase.handler
        val exportCsvScope = lifecycleScope
        // Each callback starts its own coroutine on `lifecycleScope`, so pending work is cancelled
        // when the activity is destroyed and callers never block.
        val onExportCsv: (ExportCsvUseCase.ExportCsvInput) -> Unit = { params ->
            exportCsvScope.launch { exportCsv(this@MainActivity, params) }
        }

        val openExternalLink = openExternalLinkUseCase.handler
        val openExternalLinkScope = lifecycleScope
        val onOpenExternalLink: (String) -> Unit = { link ->
            openExternalLinkScope.launch { openExternalLink(this@MainActivity, link) }
        }

        val cancelDownload = cancelDownloadUseCase.handler
        val cancelDownloadScope = lifecycleScope
        val onCancelDownload: (ContainerEntryWithManifestUrl) -> Unit = { item ->
            cancelDownloadScope.launch { cancelDownload(this@MainActivity, item) }
        }

        val downloadAndOpenFile = downloadAndOpenFileUseCase.handler
        val downloadAndOpenFileScope = lifecycleScope
        val onDownloadAndOpenFile: (ContainerEntryWithManifestUrl) -> Unit = { item ->
            downloadAndOpenFileScope.launch { downloadAndOpenFile(this@MainActivity, item) }
        }

        // Runs for the activity's lifetime in its own coroutine, so it does not hold up the rest
        // of `onCreate`.
        lifecycleScope.launch {
            respectAppLaunch(
                activityContext = this@MainActivity,
                exportCsvUseCase = onExportCsv,
                openExternalLinkUseCase = onOpenExternalLink,
                cancelDownloadUseCase = onCancelDownload,
                downloadAndOpenFileUseCase = onDownloadAndOpenFile,
                linkEvents = linkEvents,
            )
        }

        // The directory is registered only when the launch intent carries a `respect_directory`
        // string extra; otherwise nothing is done.
        intent.extras?.getString("respect_directory")?.also { respectDirectory ->
            lifecycleScope.launch {
                registerDirectory(activityContext = this@MainActivity, url = respectDirectory)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents with no data URI are ignored.
        val dataUrl = intent.data ?: return
        try {
            // The Android URI is converted to a string and rebuilt as a Ktor `Url` before
            // resolution.
            val jsUrl = linkResolver.resolveJsUrl(Url(dataUrl.toString()))

            val event = linkParser.parse(jsUrl, false)
            // When the parser returns null, the link produces no event.
            if(event != null) {
                // With replay 1 and DROP_OLDEST, `tryEmit` does not fail for lack of room; a newer
                // link replaces any link not yet consumed.
                pendingLinks.tryEmit(
                    EventMessage(event.target, true, event.source, event.payload, event.flag, event.id)
                )
            }
        } catch(e: Throwable) {
            // Any failure, including a malformed URL, is logged and swallowed so a bad link cannot
            // crash the activity.
            Napier.w("Exception handling link", e)
        }
    }

    fun setupContent(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Handed the original launch intent before any content is composed.
        launchUrlHolder.requestParam(intent)

        setContent {
            AppTheme {
                Surface(
                    color = MaterialTheme.colors.surface,
                    modifier = Modifier.fillMaxSize().background(
                        color = MaterialTheme.colors.surface,
                    ),
                ) {
                    // Both callbacks are resolved from Koin by their expected parameter types
                    // during composition.
                    RespectApp(
                        onSetAppUiState = get(),
                        splashScreenInfo = SplashScreenInfo(
                            logoDrawableId = R.drawable.respect_logo_svg_b,
                            logoContentDescriptionId = R.string.respect_app_launcher,
                        ),
                        onShowSnackBar = get(),
                        linkEvents = linkEvents,
                    )
                }
            }
        }

    }
}
