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
import kotlinx.coroutines.flow.filter
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import unnamed.ActionLambda
import unnamed.ActionTask
import unnamed.LicenseRequest
import unnamed.LinkStep
import unnamed.NavArgs
import unnamed.PopEvent
import unnamed.PlaylistState
import unnamed.PlaylistViewModel
import unnamed.ResultBus
import unnamed.ResultData
import unnamed.ResultRequest
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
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

data class ExternalLinkState(val saved: List<String> = emptyList(), val error: String? = null)

/**
 * The playlist on the add-link screen (J17): a link that the form ([PlaylistViewModel]) posts under
 * [PLAYLIST_RESULT] is added to the playlist and saved; items can be removed.
 */
class ExternalLinkViewModel(private val store: PlaylistStore, bus: ResultBus) : ViewModel() {
    val uiState = MutableStateFlow(ExternalLinkState())
    private val since = System.currentTimeMillis()

    init {
        viewModelScope.launch { runCatching { store.load() }.getOrNull()?.let { list -> uiState.update { it.copy(saved = titles(list)) } } }
        viewModelScope.launch {
            bus.results.flow.filter { it.key == PLAYLIST_RESULT && it.time >= since }.collect { event ->
                val data = event.data as ResultData
                try {
                    val list = store.add(*data.items.map { toPlaylistItem(data.feed, it as LicenseRequest) }.toTypedArray())
                    uiState.update { ExternalLinkState(saved = titles(list)) }
                } catch (e: Exception) {
                    if (e is kotlinx.coroutines.CancellationException) throw e
                    uiState.update { it.copy(error = e.message ?: e.toString()) }
                }
            }
        }
    }

    private fun titles(list: ItemList) = list.publications.map { (it.metadata["title"] as? JsonPrimitive)?.content.orEmpty() }

    fun onClickRemove(index: Int) {
        viewModelScope.launch { val list = store.removeAt(index); uiState.update { it.copy(saved = titles(list)) } }
    }
}

/** The key under which the add-link form posts its link for the playlist. */
const val PLAYLIST_RESULT = "result_playlist"

/** The add-link form's actions as the first commit binds them: ActionLambda 0-2 and ActionTask 7 (next), 8 (done). */
private class LinkActions(vm: PlaylistViewModel) {
    val url = ActionLambda(1, vm, PlaylistViewModel::class.java, "onUrlChanged", "onUrlChanged(Ljava/lang/String;)V", 0, 0)
    val title = ActionLambda(1, vm, PlaylistViewModel::class.java, "onTitleChanged", "onTitleChanged(Ljava/lang/String;)V", 0, 1)
    val description = ActionLambda(1, vm, PlaylistViewModel::class.java, "onDescriptionChanged", "onDescriptionChanged(Ljava/lang/String;)V", 0, 2)
    val next = ActionTask(0, vm, PlaylistViewModel::class.java, "onClickNext", "onClickNext()V", 0, 7)
    val done = ActionTask(0, vm, PlaylistViewModel::class.java, "onClickDone", "onClickDone()V", 0, 8)
}

@Composable
fun ExternalLinkScreen() {
    val context = LocalContext.current
    val koin = GlobalContext.get()
    val list = viewModel { ExternalLinkViewModel(PlaylistStore(context.applicationContext, koin), koin.get()) }
    val vm = viewModel { PlaylistViewModel(NavArgs(ResultRequest("EnterLink", PLAYLIST_RESULT)), koin.get(), koin.get()) }
    val actions = remember(vm) { LinkActions(vm) }
    val form by vm.state.collectAsState()
    val link = form as PlaylistState
    val state by list.uiState.collectAsState()
    // Once the link is handed to the playlist the form starts again
    LaunchedEffect(vm) { vm.events.flow.collect { if (it.target is PopEvent) vm.mutableState.value = PlaylistState() } }
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
        if (link.linkType == LinkStep.URL) {
            OutlinedTextField(link.url, { actions.url(it) }, Modifier.fillMaxWidth(), label = { Text("Link") }, isError = link.urlError != null)
            link.urlError?.let { Text(it, color = MaterialTheme.colors.error) }
            Button({ actions.next.execute() }, Modifier.padding(vertical = 8.dp), enabled = !link.loading) { Text("Next") }
        } else {
            Text(link.url, style = MaterialTheme.typography.caption)
            OutlinedTextField(link.title, { actions.title(it) }, Modifier.fillMaxWidth(), label = { Text("Title") }, isError = link.titleError != null)
            link.titleError?.let { Text(it, color = MaterialTheme.colors.error) }
            OutlinedTextField(link.description, { actions.description(it) }, Modifier.fillMaxWidth(), label = { Text("Description") })
            OutlinedTextField(link.imageUrl.orEmpty(), vm::onImageUrlChanged, Modifier.fillMaxWidth(), label = { Text("Image link") })
            Button({ actions.done.execute() }, Modifier.padding(vertical = 8.dp)) { Text("Add link") }
        }
        state.error?.let { Text(it, color = MaterialTheme.colors.error) }
        state.saved.forEachIndexed { i, title ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(title, Modifier.weight(1f))
                TextButton({ list.onClickRemove(i) }) { Text("Remove") }
            }
        }
    }
}
