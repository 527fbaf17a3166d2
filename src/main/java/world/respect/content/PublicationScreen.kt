package world.respect.content

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.koin.core.context.GlobalContext
import unnamed.LicenseEntry
import unnamed.LicenseInfo
import unnamed.LicenseRequest
import unnamed.Publication

/** A publication loaded from its URL ([request] once read, [error] if it could not be). */
data class PublicationUiState(val request: LicenseRequest? = null, val error: Throwable? = null)

/** The publication screen's model (J16): reads the OPDS publication that a catalogue entry points to; open, download, other languages. */
class PublicationViewModel(private val http: HttpClient, val entry: LicenseEntry) : ViewModel() {
    val uiState = MutableStateFlow(PublicationUiState())

    init {
        viewModelScope.launch {
            uiState.value = try {
                val json = Json { ignoreUnknownKeys = true; explicitNulls = false }
                PublicationUiState(LicenseRequest.of(json.decodeFromString(Publication.serializer(), http.get(entry.url.url).bodyAsText())))
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                PublicationUiState(error = e)
            }
        }
    }

    /** The link that opens the publication: its acquisition link, else an HTML one, else the first. */
    fun openLink(request: LicenseRequest): LicenseInfo? = request.links.firstOrNull { r -> r.rel.orEmpty().any { it.startsWith("http://opds-spec.org/acquisition") } }
        ?: request.links.firstOrNull { it.type == "text/html" } ?: request.links.firstOrNull()

    /** The same publication in other languages (its `alternate` links). */
    fun otherLanguages(request: LicenseRequest): List<LicenseInfo> = request.links.filter { "alternate" in it.rel.orEmpty() }

    /** A file to download (a link whose type is not a web page or an OPDS document), or null. */
    fun downloadLink(request: LicenseRequest): LicenseInfo? = request.links.firstOrNull { l ->
        val type = l.type ?: return@firstOrNull false
        type != "text/html" && !type.startsWith("application/opds") && "alternate" !in l.rel.orEmpty()
    }

    /** Downloads [link]'s file and opens it, through the activity's download use case (J19). */
    fun download(link: LicenseInfo) {
        val url = resolve(link)
        GlobalContext.get().get<world.respect.ActivityActions>().downloadAndOpenFile?.invoke(
            world.respect.ContainerEntryWithManifestUrl(entry.url.text, url, url.substringAfterLast('/').ifEmpty { "download" }, link.type!!))
    }

    fun resolve(link: LicenseInfo): String = java.net.URI(entry.url.text).resolve(link.href).toString()

    fun open(context: Context, link: LicenseInfo) =
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(resolve(link))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

@Composable
fun PublicationScreen(entry: LicenseEntry, onOpenOther: (LicenseEntry) -> Unit) {
    val context = LocalContext.current
    val vm = viewModel(key = "publication:" + entry.url.text) { PublicationViewModel(GlobalContext.get().get(), entry) }
    val state by vm.uiState.collectAsState()
    val request = state.request
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
        if (request == null) {
            Text(if (state.error != null) "Could not load ${entry.url}" else "Loading")
            return@Column
        }
        Text(request.license.title, style = MaterialTheme.typography.h5)
        request.license.description?.let { Text(it, Modifier.padding(vertical = 8.dp)) }
        Row {
            vm.openLink(request)?.let { link -> Button({ vm.open(context, link) }) { Text("Open") } }
            vm.downloadLink(request)?.let { link -> TextButton({ vm.download(link) }) { Text("Download") } }
        }
        vm.otherLanguages(request).forEach { link ->
            TextButton({ onOpenOther(LicenseEntry(unnamed.NamedText(io.ktor.http.Url(vm.resolve(link))), entry.referrer, null, link.title, entry.filter)) }) {
                Text(link.title ?: link.href)
            }
        }
    }
}
