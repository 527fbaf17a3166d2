/*
 * Lists the compatible apps and opens them. CompatibleAppsRepository reads the manifest URLs from
 * shared preferences and fetches each manifest over HTTP. AppListViewModel loads them once into a
 * state flow, and AppListScreen collects that flow and draws it. A tap runs an ActionLambda bound
 * to the view model, whose events the screen collects to launch the app through openApp or to go
 * to sign in. PickerOverlay reuses the same screen as a picker: it stands in for its host screen
 * until a matching ResultBus result arrives or Back is pressed.
 */
package world.respect.content

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.flow.first
import unnamed.ResultBus
import unnamed.ResultEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import io.github.aakira.napier.Napier
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.koin.core.context.GlobalContext
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavController
import unnamed.ActionLambda
import unnamed.ActiveAccount
import unnamed.AppLaunch
import unnamed.EventSink
import unnamed.LoginLaunch
import unnamed.OtherOption
import unnamed.ManifestSerializer
import unnamed.NamedText
import unnamed.PickerRoute
import unnamed.PlayerItem
import unnamed.RespectAppManifest

/** A compatible app: its manifest and the URL it was read from (relative URIs resolve against it). */
data class CompatibleApp(val manifestUrl: String, val manifest: RespectAppManifest) {
    /** Where the app opens on the web: its default launch URI resolved against the manifest's URL. */
    val url: String get() = manifest.defaultLaunchUri.resolve(manifestUrl)
}

/**
 * Reads the compatible apps' manifests. Their URLs are the preference `compatible_app_urls` (one a
 * line) of `respect_content`; a manifest that can't be read or parsed is logged and left out.
 */
class CompatibleAppsRepository(private val context: Context, private val http: HttpClient, private val json: Json) {
    /**
     * Read again on every access, so a changed preference shows on the next load; a missing
     * preference gives an empty list. For example "a\n  \n b " gives ["a", "b"], because blank
     * lines are dropped and the rest are trimmed.
     */
    val manifestUrls: List<String>
        get() = context.getSharedPreferences("respect_content", Context.MODE_PRIVATE)
            .getString("compatible_app_urls", "").orEmpty().lines().map { it.trim() }.filter { it.isNotEmpty() }

    /**
     * Fetches the body as text and decodes it with ManifestSerializer; an HTTP or parse failure
     * propagates to the caller, where loadApps catches it.
     */
    suspend fun loadManifest(url: String): RespectAppManifest =
        json.decodeFromString(ManifestSerializer, http.get(url).bodyAsText()) as RespectAppManifest

    /**
     * Manifests are fetched one after another in preference order. A failing URL is dropped, so
     * the list can be shorter than manifestUrls, but the remaining apps keep their order.
     */
    suspend fun loadApps(): List<CompatibleApp> = manifestUrls.mapNotNull { url ->
        try {
            CompatibleApp(url, loadManifest(url))
        } catch (e: Exception) {
            // Cancellation is an Exception too; rethrowing it stops a cancelled load from being
            // logged and skipped as if it were a bad manifest.
            if (e is CancellationException) throw e
            Napier.w("Could not read app manifest $url", e)
            null
        }
    }
}

/** The compatible apps list: loads the manifests once; an app's learning units open as a catalogue; a tap opens the app (ActionLambda 23). */
class AppListViewModel(private val repository: CompatibleAppsRepository, val account: ActiveAccount) : ViewModel() {
    /**
     * Null means not loaded yet and an empty list means loaded with nothing readable; the screen
     * draws both as no apps.
     */
    val apps = MutableStateFlow<List<CompatibleApp>?>(null)
    val events = EventSink()

    init {
        // Runs once per view model instance in viewModelScope, so recomposition never reloads, and
        // the load is cancelled when the view model is cleared.
        viewModelScope.launch { apps.value = repository.loadApps() }
    }
}

/**
 * Opens an app ([AppLaunch] of OpenItemBlock): its Android package when installed, else its launch URL (with the
 * xAPI launch parameters of a local session) in a viewer.
 */
fun openApp(context: Context, launch: AppLaunch) {
    // With no Android package in the manifest the app always opens on the web.
    val pkg = launch.app.manifest.android?.packageId
    // getLaunchIntentForPackage returns null when the package is not installed or has no launcher
    // entry; only then does the launch URL open in a viewer.
    val intent = pkg?.let { context.packageManager.getLaunchIntentForPackage(it) } ?: Intent(Intent.ACTION_VIEW, Uri.parse(launch.url))
    // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the context is not an Activity.
    context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** The compatible apps; with [pick] (the playlist's picker) an app's learning units open to pick publications for it; signed out, opening an app goes to sign in ([nav]). */
@Composable
fun AppListScreen(pick: PickerRoute? = null, nav: NavController? = null) {
    val context = LocalContext.current
    // The factory runs only when this owner has no AppListViewModel yet. The application context
    // keeps the repository from holding the activity, and Koin supplies the HttpClient, Json and
    // ActiveAccount by type.
    val vm = viewModel {
        val koin = GlobalContext.get()
        AppListViewModel(CompatibleAppsRepository(context.applicationContext, koin.get(), koin.get()), koin.get())
    }
    // Remembered per view model, so recompositions reuse the same callback object.
    val open = remember(vm) { ActionLambda(1, vm, AppListViewModel::class.java, "onClickApp", "onClickApp(Ljava/lang/Object;)V", 0, 23) }
    // Collects for as long as the view model stays the same. AppLaunch opens the app; LoginLaunch
    // navigates only when a NavController was given, and any other event is ignored.
    LaunchedEffect(vm) {
        vm.events.flow.collect { event ->
            when (val target = event.target) {
                is AppLaunch -> openApp(context, target)
                is LoginLaunch -> nav?.navigate(OtherOption)
            }
        }
    }
    val apps by vm.apps.collectAsState()
    // The catalogue stack is remembered without a key, so opened catalogues survive recomposition
    // of this screen.
    val catalogs = remember { CatalogStack() }
    CatalogHost(catalogs, receive = pick == null) {
        Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
            apps.orEmpty().forEach { app ->
                Column(Modifier.fillMaxWidth().clickable { open(app) }.padding(16.dp)) {
                    Text(app.manifest.name.text(), style = MaterialTheme.typography.subtitle1)
                    app.manifest.description?.let { Text(it.text(), style = MaterialTheme.typography.body2) }
                }
                TextButton({
                    // The learning units link is resolved against the manifest's own URL, the same
                    // way the app's launch URI is.
                    val url = app.manifest.learningUnits.resolve(app.manifestUrl)
                    // Browsing opens the units as a catalogue. With a picker, a PlayerItem
                    // carrying the picker's request and feed is added to the stack instead.
                    if (pick == null) catalogs.open(url) else catalogs.items += PlayerItem(NamedText(io.ktor.http.Url(url)), pick.request, pick.feed)
                }, Modifier.padding(start = 8.dp)) {
                    Text("Learning units")
                }
                Divider()
            }
        }
    }
}

/**
 * The catalogue picker that a [PickerRoute] on [events] opens over a screen: the compatible apps, shown until a result that
 * [closes] it is posted on the ResultBus after it opened (or Back). True while it shows, in place of the screen.
 */
@Composable
fun PickerOverlay(events: EventSink, closes: (PickerRoute, ResultEvent) -> Boolean): Boolean {
    // The route being shown; null means the host screen is drawn.
    var picker by remember { mutableStateOf<PickerRoute?>(null) }
    // Any PickerRoute posted on the host's events opens the picker, and a newer route replaces the
    // one shown.
    LaunchedEffect(events) { events.flow.collect { (it.target as? PickerRoute)?.let { route -> picker = route } } }
    // Keyed on picker, so the wait restarts when a route opens or changes and is cancelled when
    // Back clears it.
    LaunchedEffect(picker) {
        val route = picker ?: return@LaunchedEffect
        // Results timed before this moment are ignored, so an earlier result cannot close a picker
        // that has only just opened.
        val since = System.currentTimeMillis()
        // Suspends until the first result that the caller's closes accepts and that is not older
        // than since.
        GlobalContext.get().get<ResultBus>().results.flow.first { closes(route, it) && it.time >= since }
        picker = null
    }
    // False tells the caller to draw its own screen.
    val route = picker ?: return false
    // Registered only while the picker shows; Back closes it without waiting for a result.
    BackHandler { picker = null }
    // No NavController is passed, so a signed-out tap inside the picker does not navigate.
    AppListScreen(route)
    return true
}
