package world.respect.content

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import unnamed.ActiveAccount
import unnamed.ActivityRef
import unnamed.DataReadyState
import unnamed.FeedLink
import unnamed.ItemList
import unnamed.ListMetadata
import unnamed.LocalActivityProfiles
import unnamed.Publication
import unnamed.QueryOptions
import unnamed.XapiDocumentBody
import world.respect.di.schoolUrlOf
import java.util.UUID

/** The xAPI profile that a collection (an OPDS feed) is saved under as an activity profile document. */
const val OPDS_COLLECTION_PROFILE = "https://id.openeel.org/profile/activity/opds-collection"

/**
 * The account's playlist of links: an OPDS feed saved as an xAPI activity profile document of the
 * activity `<school>/collections/<id>` (local first; the xAPI write queue sends it to the school).
 */
class PlaylistStore(private val context: Context, private val koin: Koin) {
    private val json = Json { ignoreUnknownKeys = true; explicitNulls = false }
    private val scopeId get() = koin.get<ActiveAccount>().scopeId ?: error("No active account")

    /** The playlist's activity: its id is kept per account in the preferences. */
    val activity: ActivityRef
        get() {
            val prefs = context.getSharedPreferences("respect_content", Context.MODE_PRIVATE)
            val key = "playlist_id:$scopeId"
            val id = prefs.getString(key, null) ?: UUID.randomUUID().toString().also { prefs.edit().putString(key, it).apply() }
            return ActivityRef(schoolUrlOf(scopeId).trimEnd('/') + "/collections/" + id, OPDS_COLLECTION_PROFILE)
        }

    private fun profiles(): LocalActivityProfiles { activeFeedSource(koin); return koin.getScope(scopeId).get() }

    suspend fun load(): ItemList? = (profiles().getDocument(activity, QueryOptions()) as? DataReadyState<*>)
        ?.let { json.decodeFromString(ItemList.serializer(), (it.data as XapiDocumentBody).text) }

    /** Adds [publications] to the playlist and saves it. */
    suspend fun add(vararg publications: Publication): ItemList {
        val ref = activity
        val current = load() ?: ItemList(ListMetadata("My links"), listOf(FeedLink(ref.activityId, listOf("self"), "application/opds+json")))
        val saved = current.copy(publications = current.publications + publications)
        return save(ref, saved)
    }

    /** Removes the playlist's item at [index] and saves it. */
    suspend fun removeAt(index: Int): ItemList {
        val current = load() ?: return ItemList(ListMetadata("My links"), emptyList())
        return save(activity, current.copy(publications = current.publications.filterIndexed { i, _ -> i != index }))
    }

    private suspend fun save(ref: ActivityRef, list: ItemList): ItemList {
        profiles().putDocument(ref, XapiDocumentBody("application/json", System.currentTimeMillis(), json.encodeToString(ItemList.serializer(), list).encodeToByteArray()))
        return list
    }
}

data class ExternalLinkState(
    val title: String = "", val url: String = "", val description: String = "", val imageUrl: String = "",
    val titleError: String? = null, val urlError: String? = null, val saved: List<String> = emptyList(), val error: String? = null,
)

/** Add an external link (J17): a title and URL (both required), with a description and an image link, become a publication of the playlist; items can be removed. */
class ExternalLinkViewModel(private val store: PlaylistStore) : ViewModel() {
    val uiState = MutableStateFlow(ExternalLinkState())

    init {
        viewModelScope.launch { runCatching { store.load() }.getOrNull()?.let { list -> uiState.update { it.copy(saved = titles(list)) } } }
    }

    private fun titles(list: ItemList) = list.publications.map { (it.metadata["title"] as? JsonPrimitive)?.content.orEmpty() }

    fun onClickRemove(index: Int) {
        viewModelScope.launch { val list = store.removeAt(index); uiState.update { it.copy(saved = titles(list)) } }
    }

    fun onChange(title: String? = null, url: String? = null, description: String? = null, imageUrl: String? = null) = uiState.update {
        it.copy(title = title ?: it.title, url = url ?: it.url, description = description ?: it.description, imageUrl = imageUrl ?: it.imageUrl,
            titleError = if (title != null) null else it.titleError, urlError = if (url != null) null else it.urlError)
    }

    fun onClickAdd() {
        val s = uiState.value
        val url = s.url.trim()
        val title = s.title.trim()
        if (url.isBlank() || title.isBlank()) {
            uiState.update { it.copy(urlError = if (url.isBlank()) "Required" else null, titleError = if (title.isBlank()) "Required" else null) }
            return
        }
        val description = s.description.trim().takeIf { it.isNotBlank() }
        val publication = Publication(
            buildJsonObject { put("title", title); description?.let { put("description", it) } },
            listOf(FeedLink(url, listOf("self"), "text/html")),
            s.imageUrl.trim().takeIf { it.isNotBlank() }?.let { listOf(FeedLink(it, null, "image/*")) },
        )
        viewModelScope.launch {
            try {
                val list = store.add(publication)
                uiState.update { ExternalLinkState(saved = titles(list)) }
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                uiState.update { it.copy(error = e.message ?: e.toString()) }
            }
        }
    }
}

@Composable
fun ExternalLinkScreen() {
    val context = LocalContext.current
    val vm = viewModel { ExternalLinkViewModel(PlaylistStore(context.applicationContext, GlobalContext.get())) }
    val state by vm.uiState.collectAsState()
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
        OutlinedTextField(state.title, { vm.onChange(title = it) }, Modifier.fillMaxWidth(), label = { Text("Title") }, isError = state.titleError != null)
        state.titleError?.let { Text(it, color = MaterialTheme.colors.error) }
        OutlinedTextField(state.url, { vm.onChange(url = it) }, Modifier.fillMaxWidth(), label = { Text("Link") }, isError = state.urlError != null)
        state.urlError?.let { Text(it, color = MaterialTheme.colors.error) }
        OutlinedTextField(state.description, { vm.onChange(description = it) }, Modifier.fillMaxWidth(), label = { Text("Description") })
        OutlinedTextField(state.imageUrl, { vm.onChange(imageUrl = it) }, Modifier.fillMaxWidth(), label = { Text("Image link") })
        Button(vm::onClickAdd, Modifier.padding(vertical = 8.dp)) { Text("Add link") }
        state.error?.let { Text(it, color = MaterialTheme.colors.error) }
        state.saved.forEachIndexed { i, title ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(title, Modifier.weight(1f))
                TextButton({ vm.onClickRemove(i) }) { Text("Remove") }
            }
        }
    }
}
