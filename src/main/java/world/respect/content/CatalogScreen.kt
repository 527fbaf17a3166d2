/*
 * Implements the catalogue browser and links it to the playlist. CatalogStack keeps the open
 * catalogues and publications as a list, with one ViewModelStore per entry. CatalogHost renders
 * only the top entry, under that entry's store, so each entry keeps its view models while it is
 * buried and loses them when it is closed. CatalogScreen builds a CatalogViewModel from the active
 * account's OPDS repository and draws search, a header, navigation rows, publications and groups.
 * It also turns the view model's events into pushes onto the stack or closes. Picked publications
 * come back on the ResultBus under LEARNING_UNIT_RESULT, and a receiving host converts them with
 * toPlaylistItem and adds them to the playlist.
 */
package world.respect.content

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import unnamed.FeedItemLambda
import unnamed.FeedHeaderState
import unnamed.LinkSelector
import unnamed.ResourceProvider
import unnamed.ShareActionsKt
import unnamed.ShareLauncher
import unnamed.UiComposer
import android.content.ClipData
import android.content.ClipboardManager
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import unnamed.em2
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.TextButton
import androidx.compose.ui.platform.LocalContext
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import unnamed.CatalogFeed
import unnamed.ActionTask
import unnamed.PopEvent
import unnamed.ResultBus
import unnamed.ResultData
import unnamed.ResultRequest
import kotlinx.coroutines.flow.filter
import unnamed.FeedLink
import unnamed.Publication
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import io.github.aakira.napier.Napier
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import world.respect.di.accountScope
import unnamed.AboutState
import unnamed.ActiveAccount
import unnamed.CatalogViewModel
import unnamed.EventChannelHolder
import unnamed.SignInRequest
import world.respect.SnackBarDispatcher
import org.jetbrains.compose.resources.getString
import unnamed.FeedSource
import unnamed.OpdsFeedRepository
import unnamed.LicenseEntry
import unnamed.LicenseInfo
import unnamed.LicenseRequest
import unnamed.LinkPosition
import unnamed.MessageEvent
import unnamed.ListHandler
import unnamed.NamedText
import unnamed.OptionalWrapper
import unnamed.PagingState
import unnamed.PlayerItem

/** The key under which a catalogue picker posts the publications picked for the playlist. */
const val LEARNING_UNIT_RESULT = "result_learning_unit"

/** The active account's feed store (its scope linked to its school's), or null with no active account. */
fun activeFeedSource(koin: Koin): FeedSource? {
    // A null scopeId means no active account; otherwise the repository comes from that account's
    // own Koin scope, so each account gets its own feed store.
    val id = koin.get<ActiveAccount>().scopeId ?: return null
    return koin.accountScope(id).get<OpdsFeedRepository>()
}

/**
 * Catalogues and publications opened from one place, one over the other (a feed's navigation links open the next);
 * back closes the top one. [onEmpty] shows when none is open. With [receive] the publications picked for the playlist are added to it.
 */
class CatalogStack {
    /** PlayerItem (a catalogue) or LicenseEntry (a publication). */
    val items = mutableStateListOf<Any>()
    /** Each open entry's view models: one still open under another keeps them, one that closes takes them with it. */
    private val stores = java.util.IdentityHashMap<Any, ViewModelStore>()
    /**
     * Every call pushes a new catalogue item, even for a URL that is already open; Ktor's Url
     * parses the string first and can throw on text it cannot parse.
     */
    fun open(url: String) { items += PlayerItem(NamedText(io.ktor.http.Url(url))) }
    /**
     * The store is created on first request and keyed by identity, so two equal items still get
     * separate stores, and one item keeps its store across recompositions.
     */
    fun owner(item: Any) = object : ViewModelStoreOwner { override val viewModelStore = stores.getOrPut(item) { ViewModelStore() } }
    /**
     * Removes the top entry and clears its store, which clears that entry's view models; on an
     * empty stack removeAt throws.
     */
    fun close() { stores.remove(items.removeAt(items.lastIndex))?.clear() }
    /**
     * Empties the stack and clears every store that is left, as happens when the host leaves
     * composition.
     */
    fun closeAll() { items.clear(); stores.values.forEach { it.clear() }; stores.clear() }
}

@Composable
fun CatalogHost(stack: CatalogStack, receive: Boolean = true, onEmpty: @Composable () -> Unit) {
    val context = LocalContext.current
    // Keyed on the stack, so the receiver starts once per stack and stops when the host leaves
    // composition.
    if (receive) LaunchedEffect(stack) {
        // Publications picked for the playlist (ActionTask 4) join it
        val koin = GlobalContext.get()
        // Only results posted after this collector started count: a result with time 100, when
        // since is 200, is skipped.
        val since = System.currentTimeMillis()
        koin.get<ResultBus>().results.flow.filter { it.key == LEARNING_UNIT_RESULT && it.time >= since }.collect { event ->
            val data = event.data as ResultData
            // All picked items are added in one call. A failure in conversion or storage is
            // logged, and collection carries on with the next result.
            runCatching { PlaylistStore(context.applicationContext, koin).add(*data.items.map { toPlaylistItem(data.feed, it as LicenseRequest) }.toTypedArray()) }
                .onFailure { Napier.w("Could not add to the playlist", it) }
        }
    }
    // Leaving composition closes every entry and clears all their view models.
    DisposableEffect(stack) { onDispose { stack.closeAll() } }
    // Only the top entry is composed; the entries below are not rendered but keep their stores.
    val top = stack.items.lastOrNull()
    if (top == null) onEmpty() else CompositionLocalProvider(LocalViewModelStoreOwner provides stack.owner(top)) {
        // Back is intercepted while any entry is open and pops just the top one. With an empty
        // stack this handler is not composed, so back falls to the outer handler.
        BackHandler { stack.close() }
        // Both screens push whatever they open onto this same stack.
        if (top is LicenseEntry) PublicationScreen(top) { stack.items += it }
        else CatalogScreen(top as PlayerItem, { stack.close() }) { stack.items += it }
    }
}

/** A catalogue publication as a playlist item: its links made absolute against the feed's URL ([resolve]), or kept as they are. */
fun toPlaylistItem(feedUrl: NamedText, p: LicenseRequest, resolve: Boolean = true) = Publication(
    buildJsonObject { put("title", p.license.title); p.license.description?.let { put("description", it) } },
    p.links.map { FeedLink(if (resolve) java.net.URI(feedUrl.text).resolve(it.href).toString() else it.href, it.rel, it.type, it.title) },
    p.images?.map { FeedLink(if (resolve) java.net.URI(feedUrl.text).resolve(it.href).toString() else it.href, it.rel, it.type, it.title) },
)

/**
 * An OPDS catalogue: its navigation links, groups and publications, with a search over publication titles.
 * Opened to pick publications (PUBLICATION), a tap selects one and the selection is added to the playlist.
 */
@Composable
fun CatalogScreen(item: PlayerItem, onClose: () -> Unit, onOpen: (Any) -> Unit) {
    val koin = GlobalContext.get()
    // The source is looked up once for this composition, so switching account while the screen is
    // shown keeps the old source.
    val source = remember { activeFeedSource(koin) }
    // Without an active account only the message is shown, and nothing below runs.
    if (source == null) {
        Text("Sign in to a school to browse its catalogue", Modifier.padding(16.dp))
        return
    }
    // The key combines the feed kind with the URL text, so the same URL opened as a catalogue and
    // as a picker gets two separate view models within one store.
    val vm = viewModel(key = "catalog:${item.feed}:" + item.name.text) {
        // The item reaches the view model through a SavedStateHandle under the PlayerItem class
        // name, and each view model gets a new EventChannelHolder.
        CatalogViewModel(koin.get(), source, SavedStateHandle(mapOf(PlayerItem::class.java.name to item)), EventChannelHolder(), koin.get())
    }
    val state by vm.uiStateFlow.collectAsState()
    // The cast assumes the state is always AboutState; any other type throws.
    val ui = state as AboutState
    LaunchedEffect(vm) {
        // A publication with nothing to open asks the user to sign in
        (vm.intentSender as EventChannelHolder).events.flow.collect { request ->
            if (request is SignInRequest) koin.get<SnackBarDispatcher>().show(getString(request.message.resource.resource))
            if (request is MessageEvent) koin.get<SnackBarDispatcher>().show(request.text)
        }
    }
    LaunchedEffect(vm) {
        // Catalogues and publications the view model opens go onto the stack, and PopEvent closes
        // this entry; anything else is only logged.
        vm.eventSink.flow.collect { event ->
            when (val target = event.target) {
                is PlayerItem -> onOpen(target)
                is LicenseEntry -> onOpen(target)
                is PopEvent -> onClose()
                else -> Napier.i("Catalogue event $target")
            }
        }
    }
    // A null feed means there is nothing to show yet, which is handled after the search field.
    val feed = OptionalWrapper.unwrap(ui.feed) as ListHandler?
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // A row's callbacks get its place in the feed: the check box toggles the selection, a tap opens (or, while picking, selects)
    val toggleLink = em2 { vm.toggleFeedItem(it as LinkPosition) }
    // Each callback casts its argument to the LinkPosition that the rows pass in.
    val openLink = em2 { vm.navigateToLink(it as LinkPosition) }
    val togglePublication = em2 { vm.togglePublicationItem(it as LinkPosition) }
    val openPublication = em2 { vm.openPublication(it as LinkPosition) }
    // Search is a lazy item as well, so it stays first even before the feed has loaded.
    LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        this.item {
            OutlinedTextField(ui.query, { vm.setQuery(it) }, Modifier.fillMaxWidth().padding(top = 16.dp), label = { Text("Search") })
            // Clear search appears only while there is a query, and it runs onClickClearSearch
            // through ActionTask.
            if (ui.query.isNotEmpty()) TextButton({ ActionTask(0, vm, CatalogViewModel::class.java, "onClickClearSearch", "onClickClearSearch()V", 0, 0).execute() }) { Text("Clear search") }
        }
        if (feed == null) {
            // The error is read only when the feed state is a PagingState; without a feed the list
            // ends here with either the error line or Loading.
            val error = (ui.feed as? PagingState<*>)?.error
            this.item { Text(if (error != null) "Could not load ${item.name}" else "Loading", Modifier.padding(vertical = 8.dp)) }
            return@LazyColumn
        }
        this.item {
            Text(feed.title, style = MaterialTheme.typography.h6)
            // The feed's header (the first commit's ShareActionsKt): its icon and description, share and copy its link
            val link = (LinkSelector.select(feed.links)?.href ?: item.name.text).let { java.net.URI(item.name.text).resolve(it).toString() }
            // The shared link is the feed's selected link, or else the feed URL, resolved against
            // the feed URL, so a relative href such as ../x.json points into the parent of the
            // feed's folder. Share runs in a coroutine, copy puts the link on the clipboard under
            // the feed title, and the last two callbacks do nothing.
            ShareActionsKt.renderActionButtons(FeedHeaderState(item.feed, false, PagingState(feed.source), true),
                callback { scope.launch { ShareLauncher(context).invoke(link) } },
                callback { context.getSystemService(ClipboardManager::class.java)?.setPrimaryClip(ClipData.newPlainText(feed.title, link)) },
                callback { }, callback { }, UiComposer.of(currentComposer), 0)
            // In a feed catalogue, picked is the selected feed items; otherwise it is the selected
            // publications, with top-level ones at group -1. For example, picking top-level
            // publication 2 and group 0's publication 1 gives LinkPosition(-1, 2) and (0, 1), so
            // picked.size is 2.
            val picked = if (item.feed == CatalogFeed.CATALOG_FEED) ui.selectedFeedItems.toList() else feed.publications.filterIndexed { i, _ -> LinkPosition(-1, i) in ui.selectedPublications } +
                feed.groups.flatMapIndexed { g, group -> group.publications.filterIndexed { i, _ -> LinkPosition(g, i) in ui.selectedPublications } }
            // A plain catalogue, whose feed is null, offers a picker: the same item reopened as
            // PUBLICATION with a result request under LEARNING_UNIT_RESULT, which CatalogHost's
            // receiver collects.
            if (item.feed == null) TextButton({ onOpen(item.copy(region = ResultRequest("catalog", LEARNING_UNIT_RESULT), feed = CatalogFeed.PUBLICATION)) }) { Text("Add to playlist") }
            // In a feed catalogue the whole feed is offered instead, through onClickSelectFeed.
            if (item.feed == CatalogFeed.CATALOG_FEED) TextButton({
                ActionTask(0, vm, CatalogViewModel::class.java, "onClickSelectFeed", "onClickSelectFeed()V", 0, 5).execute()
            }) { Text("Add this feed") }
            // The select button appears only when a feed kind is set and at least one entry is
            // picked.
            if (item.feed != null && picked.isNotEmpty()) Button({
                ActionTask(0, vm, CatalogViewModel::class.java, "onClickSelect", "onClickSelect()V", 0, 4).execute()
            }) { Text("Add ${picked.size} to playlist") }
        }
        // The feed's own navigation links and publications: rows drawn by the first commit's FeedItemLambda (0: links)
        val links = FeedItemLambda(feed.navigations, ui, toggleLink, openLink, 0)
        // Keys are prefixed by section, so a link and a publication at the same index never share
        // a key; publication rows pass 1 where links pass 0.
        items(feed.navigations.size, { "link $it" }) { i -> links.invoke(this, i, currentComposer, 0) }
        val publications = FeedItemLambda(feed.publications, ui, togglePublication, openPublication, 1)
        items(feed.publications.size, { "publication $it" }) { i -> publications.invoke(this, i, currentComposer, 0) }
        // Each group's rows are unkeyed and drawn by this file's LinkRow and PublicationRow; a tap
        // navigates or opens, and selection is only displayed, never toggled.
        feed.groups.forEachIndexed { g, group ->
            this.item {
                Divider()
                Text(group.title, style = MaterialTheme.typography.subtitle1, modifier = Modifier.padding(vertical = 8.dp))
            }
            // A group link's check mark comes from selectedFeedItems at LinkPosition(g, i), and a
            // group publication's from selectedPublications.
            items(group.links.size) { i -> LinkRow(group.links[i], LinkPosition(g, i) in ui.selectedFeedItems) { vm.navigateToLink(LinkPosition(g, i)) } }
            items(group.publications.size) { i -> val p = group.publications[i]; PublicationRow(p, LinkPosition(g, i) in ui.selectedPublications) { vm.openPublication(LinkPosition(g, i)) } }
        }
    }
}

/** A click callback as the first commit's Java composables take it. */
private fun callback(f: () -> Unit) = object : ResourceProvider { override fun invoke(): Any? = f() }

/**
 * Shows the link's title, or its href when it has no title, prefixed with a check mark when
 * selected.
 */
@Composable
private fun LinkRow(link: LicenseInfo, selected: Boolean, onClick: () -> Unit) =
    Text((if (selected) "✓ " else "") + (link.title ?: link.href), Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp))

/**
 * The description appears as a second line only when the publication has one.
 */
@Composable
private fun PublicationRow(p: LicenseRequest, selected: Boolean, onClick: () -> Unit) =
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp)) {
        Text((if (selected) "✓ " else "") + p.license.title, style = MaterialTheme.typography.body1)
        p.license.description?.let { Text(it, style = MaterialTheme.typography.body2) }
    }
