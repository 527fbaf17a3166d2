/*
 * Keeps and edits the account's playlist of links. PlaylistStore stores the playlist as JSON in a
 * local xAPI activity profile document, under an activity whose id is kept per account in shared
 * preferences. When nothing is stored yet, it builds a "My links" list through the account's
 * XapiUrlResolver. ExternalLinkScreen draws the playlist from HomeViewModel's state and the
 * add-link form from PlaylistViewModel's state, and wires their buttons through the callbacks
 * gathered in PlaylistActions. While a PickerRoute is open, PickerOverlay stands in for the screen
 * until a learning-unit or playlist result is posted.
 */
package world.respect.content

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.currentComposer
import unnamed.ExternalLinkComposables
import unnamed.UiComposer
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import unnamed.ActionLambda
import unnamed.ActionTask
import unnamed.LinkStep
import unnamed.HomeState
import kotlinx.coroutines.flow.first
import unnamed.HomeViewModel
import unnamed.NavArgs
import unnamed.PopEvent
import unnamed.PlaylistState
import unnamed.PlaylistViewModel
import unnamed.ResultRequest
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
import unnamed.NamedText
import unnamed.LocalActivityProfiles
import unnamed.Publication
import unnamed.QueryOptions
import unnamed.XapiDocumentBody
import unnamed.XapiUrlResolver
import io.ktor.http.Url
import world.respect.di.accountGuidOf
import world.respect.di.accountScope
import world.respect.di.schoolUrlOf
import java.util.UUID

/** The xAPI profile that a collection (an OPDS feed) is saved under as an activity profile document. */
const val OPDS_COLLECTION_PROFILE = "https://id.openeel.org/profile/activity/opds-collection"

/**
 * The account's playlist of links: an OPDS feed saved as an xAPI activity profile document of the
 * activity `<school>/collections/<id>` (local first; the xAPI write queue sends it to the school).
 */
class PlaylistStore(private val context: Context, private val koin: Koin) {
    /**
     * ignoreUnknownKeys lets a stored document with fields ItemList does not know still load;
     * explicitNulls = false leaves null fields out when encoding and reads missing ones as null.
     */
    private val json = Json { ignoreUnknownKeys = true; explicitNulls = false }
    /**
     * Read on every use, so after the account changes the next call works on the new account; with
     * no active account every member that needs it throws IllegalStateException.
     */
    private val scopeId get() = koin.get<ActiveAccount>().scopeId ?: error("No active account")

    /** The playlist's activity: its id is kept per account in the preferences. */
    val activity: ActivityRef
        get() {
            val prefs = context.getSharedPreferences("respect_content", Context.MODE_PRIVATE)
            val key = "playlist_id:$scopeId"
            // The first read for an account creates a random id and stores it under
            // "playlist_id:<scopeId>", so every later read returns the same activity.
            val id = prefs.getString(key, null) ?: UUID.randomUUID().toString().also { prefs.edit().putString(key, it).apply() }
            // trimEnd keeps a school URL ending in "/" from giving "<school>//collections/<id>";
            // the result is always "<school>/collections/<id>".
            return ActivityRef(schoolUrlOf(scopeId).trimEnd('/') + "/collections/" + id, OPDS_COLLECTION_PROFILE)
        }

    /**
     * Resolved from the account's scope on each call, so it follows the active account.
     */
    private fun profiles(): LocalActivityProfiles = koin.accountScope(scopeId).get()

    /**
     * Anything other than DataReadyState (not found, still loading, failed) gives null. A stored
     * body that is not valid ItemList JSON throws.
     */
    suspend fun load(): ItemList? = (profiles().getDocument(activity, QueryOptions()) as? DataReadyState<*>)
        ?.let { json.decodeFromString(ItemList.serializer(), (it.data as XapiDocumentBody).text) }

    /**
     * The stored playlist, or a new one named "My links" as the account's [XapiUrlResolver] makes it: its collection (kept as the
     * playlist's activity) and its owner's link.
     */
    suspend fun loadOrNew(): ItemList = load() ?: run {
        // Only reached when nothing is stored. The resolver returns the new list and a URL whose
        // activityId parameter names the collection it made.
        val account = koin.accountScope(scopeId)
        val (list, root) = account.get<XapiUrlResolver>().resolveXapiUrl(ItemList(ListMetadata("My links"), emptyList()), accountGuidOf(scopeId)) as Pair<*, *>
        val collection = (root as Url).parameters["activityId"]!!
        // Storing the collection id's last path segment (".../collections/abc" gives "abc") points
        // activity at this same collection, so the first save lands there. The collection's link
        // is then put first in the list as its "self" OPDS link.
        context.getSharedPreferences("respect_content", Context.MODE_PRIVATE).edit().putString("playlist_id:$scopeId", collection.substringAfterLast('/')).apply()
        (list as ItemList).let { it.copy(links = listOf(FeedLink(collection, listOf("self"), "application/opds+json")) + it.links) }
    }

    /** Adds [publications] to the playlist and saves it. */
    suspend fun add(vararg publications: Publication): ItemList {
        // Uses loadOrNew, so the first add also creates the playlist.
        val current = loadOrNew()
        // New publications go after the existing ones, with no duplicate check; activity is read
        // again here, so it uses the id loadOrNew may just have stored.
        return save(activity, current.copy(publications = current.publications + publications))
    }

    /**
     * The whole list replaces the stored document; nothing is merged.
     */
    suspend fun saveList(list: ItemList): ItemList = save(activity, list)

    private suspend fun save(ref: ActivityRef, list: ItemList): ItemList {
        // Each save writes the full list as JSON bytes, stamped with the current time, into the
        // account's local activity profiles.
        profiles().putDocument(ref, XapiDocumentBody("application/json", System.currentTimeMillis(), json.encodeToString(ItemList.serializer(), list).encodeToByteArray()))
        return list
    }
}

/** The key under which the add-link form posts its link for the playlist. */
const val PLAYLIST_RESULT = "result_playlist"

/** The playlist editor's and the add-link form's actions as the first commit binds them (ActionLambda, ActionTask kinds). */
private class PlaylistActions(home: HomeViewModel, vm: PlaylistViewModel) {
    /**
     * Each field binds one named method of home or vm. Per their descriptors, ActionLambda fields
     * pass the method its single argument and ActionTask fields take none.
     */
    val title = ActionLambda(1, home, HomeViewModel::class.java, "onTitleChanged", "onTitleChanged(Ljava/lang/String;)V", 0, 3)
    val description = ActionLambda(1, home, HomeViewModel::class.java, "onDescriptionChanged", "onDescriptionChanged(Ljava/lang/String;)V", 0, 6)
    val remove = ActionLambda(1, home, HomeViewModel::class.java, "onClickRemoveItem", "onClickRemoveItem(I)V", 0, 8)
    val add = ActionLambda(1, home, HomeViewModel::class.java, "onClickAddItem", "onClickAddItem(I)V", 0, 9)
    val move = ActionLambda(1, home, HomeViewModel::class.java, "onClickMoveItemToSection", "onClickMoveItemToSection(I)V", 0, 5)
    val close = ActionTask(0, home, HomeViewModel::class.java, "onDismissAdd", "onDismissAdd()V", 0, 10)
    val cancelMove = ActionTask(0, home, HomeViewModel::class.java, "onClickCancelMove", "onClickCancelMove()V", 0, 9)
    val save = ActionTask(0, home, HomeViewModel::class.java, "onClickSave", "onClickSave()V", 0, 15)
    val pick = ActionTask(0, home, HomeViewModel::class.java, "onClickAddLearningUnit", "onClickAddLearningUnit()V", 0, 11)
    val addSection = ActionLambda(1, home, HomeViewModel::class.java, "onClickAddSection", "onClickAddSection(I)V", 0, 4)
    val removeSection = ActionLambda(1, home, HomeViewModel::class.java, "onClickRemoveSection", "onClickRemoveSection(Lio/ktor/http/Url;)V", 0, 7)
    /**
     * From here the callbacks drive the add-link form's PlaylistViewModel rather than
     * HomeViewModel.
     */
    val url = ActionLambda(1, vm, PlaylistViewModel::class.java, "onUrlChanged", "onUrlChanged(Ljava/lang/String;)V", 0, 0)
    val linkTitle = ActionLambda(1, vm, PlaylistViewModel::class.java, "onTitleChanged", "onTitleChanged(Ljava/lang/String;)V", 0, 1)
    val linkDescription = ActionLambda(1, vm, PlaylistViewModel::class.java, "onDescriptionChanged", "onDescriptionChanged(Ljava/lang/String;)V", 0, 2)
    val next = ActionTask(0, vm, PlaylistViewModel::class.java, "onClickNext", "onClickNext()V", 0, 7)
    val done = ActionTask(0, vm, PlaylistViewModel::class.java, "onClickDone", "onClickDone()V", 0, 8)
}

/**
 * The account's playlist: its title and description, its items (move, remove), "Add link" opens the add dialog (the add-link
 * form, or a catalogue picker for learning units or feeds) whose picks join the playlist, "Save" stores it as an xAPI document.
 */
@Composable
fun ExternalLinkScreen(home: HomeViewModel) {
    val koin = GlobalContext.get()
    // The ResultRequest makes the form post its finished link under PLAYLIST_RESULT, one of the
    // keys the overlay below waits for.
    val vm = viewModel { PlaylistViewModel(NavArgs(ResultRequest("EnterLink", PLAYLIST_RESULT)), koin.get(), koin.get()) }
    // Keyed on both view models, so the callbacks are rebuilt only when either one changes.
    val actions = remember(home, vm) { PlaylistActions(home, vm) }
    val playlist = home.uiState.collectAsState().value as HomeState
    val link = vm.state.collectAsState().value as PlaylistState
    // The picker closes once its publications are posted for the playlist
    if (PickerOverlay(home.events) { _, it -> it.key == LEARNING_UNIT_RESULT || it.key == PLAYLIST_RESULT }) return
    // Once the link is handed to the playlist the form starts again
    LaunchedEffect(vm) { vm.events.flow.collect { if (it.target is PopEvent) vm.mutableState.value = PlaylistState() } }
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
        val feed = playlist.feed
        // Until the feed loads, the screen shows the playlist's error, or else "Loading".
        if (feed == null) Text(playlist.error ?: "Loading")
        else {
            // The title field is marked as an error whenever the playlist has any error, not only
            // a title problem.
            OutlinedTextField(feed.metadata.title, { actions.title(it) }, Modifier.fillMaxWidth(), label = { Text("Playlist title") }, isError = playlist.error != null)
            playlist.error?.let { Text(it, color = MaterialTheme.colors.error) }
            OutlinedTextField(feed.metadata.description.orEmpty(), { actions.description(it) }, Modifier.fillMaxWidth(), label = { Text("Playlist description") })
            feed.navigation.forEach { section ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A section with no title is shown by its href.
                    Text(section.title ?: section.href, Modifier.weight(1f).padding(vertical = 8.dp))
                    // Sections are removed by their href, parsed as a URL.
                    TextButton({ actions.removeSection(NamedText(Url(section.href))) }) { Text("Remove section") }
                }
            }
            feed.publications.forEachIndexed { i, p ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The title comes from the publication's JSON metadata and is blank when
                    // "title" is missing or is not a primitive.
                    Text((p.metadata["title"] as? JsonPrimitive)?.content.orEmpty(), Modifier.weight(1f))
                    // A move in progress: the other rows are its targets (ActionLambda 5), the moving row cancels it (ActionTask 9)
                    val moving = playlist.movingItem
                    // With no move in progress, the row starts a move by its index through
                    // HomeViewModel directly.
                    if (moving == null) TextButton({ home.onClickMoveItem(i) }) { Text("Move") }
                    else if (moving.itemIndex != i) TextButton({ actions.move(i) }) { Text("Move here") }
                    else TextButton({ actions.cancelMove.execute() }) { Text("Cancel move") }
                    // Removal is by index in the feed's publications.
                    TextButton({ actions.remove(i) }) { Text("Remove") }
                }
            }
        }
        // The index passed is the current number of publications, so a new item goes at the end;
        // it is 0 while the feed is not loaded.
        if (!playlist.addDialog) Button({ actions.add(feed?.publications?.size ?: 0) }) { Text("Add link") }
        else {
            // The first commit's add-link form (link and Next, then preview, title and description); its own scroll needs a bounded height
            Box(Modifier.heightIn(max = 560.dp)) {
                ExternalLinkComposables.drawExternalLink(link, actions.url, actions.next, actions.linkTitle, actions.linkDescription, UiComposer.of(currentComposer), 0)
            }
            // The image link field and Done show only at the metadata step, after Next has taken
            // the link.
            if (link.linkStep == LinkStep.METADATA) OutlinedTextField(link.imageUrl.orEmpty(), vm::onImageUrlChanged, Modifier.fillMaxWidth(), label = { Text("Image link") })
            if (link.linkStep == LinkStep.METADATA) Button({ actions.done.execute() }, Modifier.padding(vertical = 8.dp)) { Text("Done") }
        }
        // While the add dialog is open, a learning unit or a catalogue can be added in place of a
        // link, or the dialog can be cancelled.
        if (playlist.addDialog) Row {
            TextButton({ actions.pick.execute() }) { Text("Learning unit") }
            // As with items, the new section's index is the current section count, so it is
            // appended.
            TextButton({ actions.addSection(playlist.feed?.navigation?.size ?: 0) }) { Text("Catalogue") }
            TextButton({ actions.close.execute() }) { Text("Cancel") }
        }
        // Save shows at all times, even before the feed loads.
        Button({ actions.save.execute() }, Modifier.padding(vertical = 8.dp)) { Text("Save") }
    }
}
