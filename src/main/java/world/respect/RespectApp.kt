/*
 * Holds the app-wide UI plumbing and the root composable. AppUiStateHolder and SnackBarDispatcher
 * are shared channels: screens write an app-bar state or a message, and RespectApp reads both into
 * its Scaffold. ActivityActions is filled by respectAppLaunch while the activity's coroutine runs
 * and emptied when that coroutine is cancelled. RespectApp shows the splash for a fixed delay,
 * then composes the navigation host with the start route and a link stream that emits the launch
 * link first. registerDirectory fetches a school directory and stores it through services resolved
 * from Koin.
 */
package world.respect

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.github.aakira.napier.Napier
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.Json
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import org.koin.core.context.GlobalContext
import unnamed.EventMessage
import unnamed.LaunchUrlHolder
import unnamed.LinkParser
import unnamed.LinkResolver
import unnamed.RespectSchoolDirectoryJson
import unnamed.SchoolDirectoryRepository

/** The logo and its description that the splash screen shows while the app starts. */
class SplashScreenInfo(@DrawableRes val logoDrawableId: Int, @StringRes val logoContentDescriptionId: Int)

/** What the app bar shows for the current screen. */
data class AppUiState(val title: String? = null, val showAppBar: Boolean = true)

/** The current screen's app-bar state, set by the screen. */
class AppUiStateHolder {
    /**
     * Starts with the defaults: no title, so the app name is shown, and the bar visible.
     */
    private val mutableState = MutableStateFlow(AppUiState())
    val state: StateFlow<AppUiState> = mutableState.asStateFlow()

    fun set(state: AppUiState) {
        // A StateFlow keeps only the latest value and skips one equal to the current value, so
        // setting an equal AppUiState twice does not notify collectors again.
        mutableState.value = state
    }
}

/** Snack-bar messages from anywhere in the app to the screen. */
class SnackBarDispatcher {
    /**
     * There is no replay and there are eight buffered slots, so a message sent while nothing
     * collects is lost and tryEmit never suspends.
     */
    private val mutableMessages = MutableSharedFlow<String>(extraBufferCapacity = 8)
    val messages: Flow<String> = mutableMessages.asSharedFlow()

    fun show(message: String) {
        // When collectors lag and all eight slots are full, tryEmit returns false and the message
        // is dropped; that result is ignored.
        mutableMessages.tryEmit(message)
    }
}

/** The actions that need the running activity, set while it is launched. */
class ActivityActions {
    /**
     * Each action is null before launch and again after the activity's scope ends, so a reader
     * must check for null before calling.
     */
    var exportCsv: ((unnamed.ExportCsvUseCase.ExportCsvInput) -> Unit)? = null
    var openExternalLink: ((String) -> Unit)? = null
    var cancelDownload: ((ContainerEntryWithManifestUrl) -> Unit)? = null
    var downloadAndOpenFile: ((ContainerEntryWithManifestUrl) -> Unit)? = null
}

/**
 * Only a light palette is defined; the colors not set here keep Material's light defaults.
 */
private val appColors = lightColors(
    primary = Color(0xFF1B5E96),
    primaryVariant = Color(0xFF0D3F6B),
    secondary = Color(0xFFF2A03D),
    surface = Color.White,
)

/** The app's Material theme. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(colors = appColors, content = content)
}

/**
 * Hands the activity's actions to the app while the activity runs: from launch until the
 * activity's lifecycle scope ends.
 */
suspend fun respectAppLaunch(
    activityContext: Context,
    exportCsvUseCase: (unnamed.ExportCsvUseCase.ExportCsvInput) -> Unit,
    openExternalLinkUseCase: (String) -> Unit,
    cancelDownloadUseCase: (ContainerEntryWithManifestUrl) -> Unit,
    downloadAndOpenFileUseCase: (ContainerEntryWithManifestUrl) -> Unit,
    linkEvents: Flow<EventMessage>,
) {
    // This is Koin's single ActivityActions, so every reader of it sees these callbacks.
    val actions: ActivityActions = GlobalContext.get().get()
    actions.exportCsv = exportCsvUseCase
    actions.openExternalLink = openExternalLinkUseCase
    actions.cancelDownload = cancelDownloadUseCase
    actions.downloadAndOpenFile = downloadAndOpenFileUseCase
    Napier.d("App launched from ${activityContext.javaClass.simpleName}")
    try {
        // Suspends until the caller's scope is cancelled, so this function never returns normally.
        awaitCancellation()
    } finally {
        // finally also runs on cancellation, so every action is cleared and no callback outlives
        // the activity that supplied it.
        actions.exportCsv = null
        actions.openExternalLink = null
        actions.cancelDownload = null
        actions.downloadAndOpenFile = null
    }
}

/**
 * Registers the school directory at [url] that the app was launched with: its JSON is fetched from
 * the URL and stored, replacing what was known of it. A failure is logged.
 */
suspend fun registerDirectory(activityContext: Context, url: String) {
    Napier.i("Directory to register: $url (${activityContext.packageName})")
    val koin = GlobalContext.get()
    try {
        // The whole response body is read as text before any decoding starts.
        val text = koin.get<HttpClient>().get(url).bodyAsText()
        val directory = koin.get<Json>().decodeFromString(RespectSchoolDirectoryJson, text)
        koin.get<SchoolDirectoryRepository>().upsertEntry(directory, true)
    } catch (e: Exception) {
        // Cancellation is rethrown so a cancelled caller still stops. Any other failure, whether
        // from the network, the JSON or storage, is only logged, and the function returns
        // normally.
        if (e is CancellationException) throw e
        Napier.e("Directory $url not registered", e)
    }
}

/**
 * The app: the splash while it starts, then the first screen (and the screen of the link that started
 * the app), with the app bar that the screen sets and the snack bar messages sent to it.
 */
@Composable
fun RespectApp(
    onSetAppUiState: AppUiStateHolder,
    splashScreenInfo: SplashScreenInfo,
    onShowSnackBar: SnackBarDispatcher,
    linkEvents: Flow<EventMessage>,
) {
    // The splash flag is kept with remember, so it survives recomposition; the effect, keyed on
    // Unit, runs once for as long as this composition lasts.
    var starting by remember { mutableStateOf(true) }
    LaunchedEffect(Unit) {
        delay(SPLASH_MILLIS)
        starting = false
    }
    // While starting, nothing below is composed, so the snack-bar collector, the start route and
    // the link stream only begin after the splash.
    if (starting) {
        SplashScreen(splashScreenInfo)
        return
    }
    val snackbarHostState = remember { SnackbarHostState() }
    // Messages are shown one at a time: showSnackbar suspends until the current one is dismissed,
    // and later messages wait in the dispatcher's buffer.
    LaunchedEffect(onShowSnackBar) {
        onShowSnackBar.messages.collect { snackbarHostState.showSnackbar(it) }
    }
    val context = LocalContext.current
    // Computed once for this composition, so signing in or out later does not change the start
    // route.
    val start = remember { startRoute(context) }
    // The launch link comes first: the flow emits launchLinkEvent's result, if there is one, and
    // then everything from linkEvents. Because the flow is cold, each new collection reads the
    // launch URL again.
    val links = remember(linkEvents) { flow { launchLinkEvent()?.let { emit(it) }; emitAll(linkEvents) } }
    val appUiState by onSetAppUiState.state.collectAsState()
    Scaffold(
        topBar = {
            if (appUiState.showAppBar) {
                // A null title falls back to the app name resource.
                TopAppBar(title = { Text(appUiState.title ?: stringResource(R.string.app_name)) })
            }
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        AppNavHost(start, links, Modifier.padding(padding), onSetAppUiState)
    }
}

/** The event opening the link that started the app (LaunchUrlHolder), resolved and parsed as onNewIntent does; a bad one is logged. */
private fun launchLinkEvent(): EventMessage? {
    val koin = GlobalContext.get()
    // No launch URL means no event. This function does not clear the holder, so each call builds
    // an event from the same URL.
    val url = koin.get<LaunchUrlHolder>().launchUrl ?: return null
    return try {
        // Any Throwable from resolving or parsing, not only an Exception, is caught and results in
        // no event.
        koin.get<LinkParser>().parse(koin.get<LinkResolver>().resolveJsUrl(url), false)
    } catch (e: Throwable) {
        Napier.w("Exception handling link", e)
        null
    }
}

/** The first screen on a device with no account: what the app is, and how to start. */
@Composable
fun OnboardingScreen(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(stringResource(R.string.onboarding_title), style = MaterialTheme.typography.h5)
        Text(stringResource(R.string.onboarding_body))
    }
}

/**
 * Centres the logo both ways at a fixed 120 dp, with its description string as the content
 * description.
 */
@Composable
private fun SplashScreen(info: SplashScreenInfo) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(info.logoDrawableId),
            contentDescription = stringResource(info.logoContentDescriptionId),
            modifier = Modifier.size(120.dp),
        )
    }
}

/**
 * The splash lasts this fixed one second, however long startup actually takes.
 */
private const val SPLASH_MILLIS = 1000L
