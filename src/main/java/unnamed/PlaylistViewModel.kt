/*
 * Drives the playlist screens: PlaylistViewModel runs the two-step add-link form, HomeViewModel
 * edits the stored playlist, and ContentSaveAction runs their suspend steps by kind. Screens hand
 * results over the ResultBus. ResultDelivery posts a picker's result under its request's key, and
 * HomeViewModel adds only results under one of its resultKeys that were posted after it was made.
 * Both models keep their state in a StateHolder over a MutableStateFlow typed Any?, so every read
 * casts back to PlaylistState or HomeState. The static copy helpers take a bit mask that chooses
 * which fields keep their current value.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import world.respect.content.toPlaylistItem
import world.respect.content.PLAYLIST_RESULT
import io.github.aakira.napier.Napier
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withTimeoutOrNull

/** The add-link form's two steps: the link first, then its title, description and image. */
enum class LinkStep { URL, METADATA }

/** The add-link form; the actions are ActionLambda 0-2 (url, title, description) and ActionTask 7 (next), 8 (done). */
data class PlaylistState(
    @JvmField val url: String = "", @JvmField val title: String = "", @JvmField val description: String = "",
    @JvmField val imageUrl: String? = null, @JvmField val urlError: String? = null, @JvmField val titleError: String? = null,
    @JvmField val loading: Boolean = false, @JvmField val linkStep: LinkStep = LinkStep.URL,
) {
    companion object {
        const val REQUIRED = "Required"
        /**
         * Set as urlError when the accepted link can't be parsed, has no host, or isn't http or
         * https.
         */
        const val INVALID = "Not a web link"

        /** The callers' copy: a set bit of [mask] keeps that field (url, title, description, imageUrl, urlError, titleError, loading). */
        @JvmStatic fun copy(s: PlaylistState, url: String?, title: String?, description: String?, imageUrl: String?,
                            urlError: String?, titleError: String?, loading: Boolean, mask: Int): PlaylistState {
            // Bit i set keeps field i of s: mask 5 (binary 101) keeps url and description and
            // takes title and the rest from the arguments.
            fun keep(i: Int) = mask and (1 shl i) != 0
            // A field that isn't kept takes its argument, so passing url, title or description as
            // null with its bit clear throws. linkStep is never passed, so it always stays as it
            // is in s.
            return s.copy(if (keep(0)) s.url else url!!, if (keep(1)) s.title else title!!, if (keep(2)) s.description else description!!,
                if (keep(3)) s.imageUrl else imageUrl, if (keep(4)) s.urlError else urlError, if (keep(5)) s.titleError else titleError,
                if (keep(6)) s.loading else loading)
        }
    }
}

/** Where a screen's result goes: the key it is posted under on the [ResultBus]. */
interface ResultDestination { val key: String }

/** A navigation request whose result comes back under [resultKey]. */
class ResultRequest(route: Any, resultKey: String) : NavRequest(route, resultKey), ResultDestination {
    override val key: String get() = resultKey
}

/** The add-link screen's navigation arguments. */
class NavArgs(@JvmField val resultDest: ResultDestination?)

/** Asks the screen to leave [route]. */
data class PopEvent(val route: Any?)

/** The add-link screen's model: the link becomes a publication posted as a [ResultData] under [navArgs]' key. */
class PlaylistViewModel(@JvmField val navArgs: NavArgs, @JvmField val resultBus: ResultBus, private val http: HttpClient) : ViewModel() {
    @JvmField val mutableState = StateHolder(MutableStateFlow<Any?>(PlaylistState()))
    val uiState: StateHolder get() = mutableState
    val state: StateHolder get() = mutableState
    @JvmField val events = EventSink()

    /**
     * ActionTask 7 went on with [typed]: the page's title, description and image (when it answers) fill the next step. A link
     * without a scheme is taken as a web page (https); one that is still no http(s) URL is refused as a blank one is.
     */
    suspend fun onUrlAccepted(typed: String) {
        val url = if ("://" in typed) typed else "https://$typed"
        // A parse failure counts as refusal through getOrDefault(true), as do a missing host and
        // any scheme but http or https; then only urlError changes and nothing is fetched.
        if (runCatching { java.net.URI(url).run { host == null || scheme !in listOf("http", "https") } }.getOrDefault(true)) {
            mutableState.value = (mutableState.value as PlaylistState).copy(urlError = PlaylistState.INVALID)
            return
        }
        mutableState.value = (mutableState.value as PlaylistState).copy(url = url, loading = true)
        // The page gets at most five seconds. A timeout or failed request gives an empty page, so
        // no metadata is found, yet the form still moves on to its metadata step.
        val page = withTimeoutOrNull(5000) { runCatching { http.get(url).bodyAsText() }.getOrNull() }.orEmpty()
        // Needs the name attribute before content, both in double quotes; a tag written any other
        // way yields null.
        fun meta(name: String) = Regex("<meta[^>]+(?:property|name)=\"$name\"[^>]+content=\"([^\"]*)\"").find(page)?.groupValues?.get(1)
        val title = Regex("<title[^>]*>([^<]*)</title>").find(page)?.groupValues?.get(1)?.trim()
        // The state is read again after the fetch so that edits made while loading are not
        // overwritten.
        val s = mutableState.value as PlaylistState
        // A field is filled only while it is blank (imageUrl only while null): the title becomes
        // og:title, else the title element, else empty.
        mutableState.value = s.copy(title = s.title.ifBlank { meta("og:title") ?: title.orEmpty() },
            description = s.description.ifBlank { meta("og:description").orEmpty() }, imageUrl = s.imageUrl ?: meta("og:image"),
            loading = false, linkStep = LinkStep.METADATA)
    }

    /**
     * A blank image URL becomes null, which lets a later fetch fill imageUrl again.
     */
    fun onImageUrlChanged(s: String) { mutableState.value = (mutableState.value as PlaylistState).copy(imageUrl = s.ifBlank { null }) }
}

/** An item being moved to another place of the playlist. */
data class MovingItem(@JvmField val sectionIndex: Int, @JvmField val itemIndex: Int)

/** The playlist editor's state: the playlist [feed], whether its add dialog is open, the title's [error]. */
data class HomeState(@JvmField val feed: ItemList?, @JvmField val menuOpen: Boolean = false, @JvmField val error: String? = null,
                     @JvmField val movingItem: MovingItem? = null, @JvmField val addDialog: Boolean = false) {
    val payload: ItemList? get() = feed

    companion object {
        /** The callers' copy: a set bit of [mask] keeps that field (feed, menuOpen, error, movingItem, addDialog). */
        @JvmStatic fun copy(s: HomeState, feed: ItemList?, menuOpen: Boolean, error: String?, movingItem: MovingItem?, addDialog: Boolean, mask: Int): HomeState {
            // Same mask rule as PlaylistState.copy, over feed, menuOpen, error, movingItem and
            // addDialog; mask 31 returns a state equal to s.
            fun keep(i: Int) = mask and (1 shl i) != 0
            return HomeState(if (keep(0)) s.feed else feed, if (keep(1)) s.menuOpen else menuOpen, if (keep(2)) s.error else error,
                if (keep(3)) s.movingItem else movingItem, if (keep(4)) s.addDialog else addDialog)
        }
    }
}

/** A feed's metadata and publications as the playlist editor's actions name them. */
val ItemList.section: ListMetadata get() = metadata
val ItemList.items: List<Publication> get() = publications

/**
 * The playlist editor: title and description (ActionLambda 3, 6), remove (8), move ([onClickMoveItem], then 5), add (9: the add dialog, where a
 * link or publications posted under one of [resultKeys] join the playlist; ActionTask 11 opens the catalogue picker for
 * publications, ActionLambda 4 for catalogue feeds, which join its navigation links), close (ActionTask 10) and save (15, then [ContentSaveAction] 14
 * through [save]). [load] reads the stored playlist.
 */
class HomeViewModel(@JvmField val savedState: SavedStateHandle, resultBus: ResultBus, resultKeys: Set<String>, @JvmField val route: Any,
                    load: suspend () -> ItemList, private val save: suspend (ItemList) -> ItemList) : ScopeLauncher(savedState) {
    @JvmField val mutableState = StateHolder(MutableStateFlow<Any?>(HomeState(null)))
    val uiState: StateHolder get() = mutableState
    @JvmField val events = EventSink()
    /**
     * Creation time in ms. Older results, such as the latest one the bus replays to new
     * collectors, are not added again.
     */
    private val since = System.currentTimeMillis()

    init {
        // Runs once, and a feed already in the state is kept over the loaded one. Cancellation is
        // rethrown so the scope can stop; other failures become the error text.
        viewModelScope.launch {
            // With no active account there is no playlist: the error shows instead
            try { val feed = load(); update { it.copy(feed = it.feed ?: feed) } }
            catch (e: Exception) { if (e is kotlinx.coroutines.CancellationException) throw e; update { it.copy(error = ErrorTexts.of(e)) } }
        }
        viewModelScope.launch {
            resultBus.results.flow.filter { it.key in resultKeys && it.time >= since }.collect { event ->
                val data = event.data
                if (data is LinkResultData) {
                    // Catalogue feeds (ActionLambda 4) join the playlist's navigation links
                    val links = data.links.map { (it as LicenseInfo).let { l -> FeedLink(java.net.URI(data.feed.text).resolve(l.href).toString(), l.rel, l.type, l.title) } }
                    // With no feed loaded the links are dropped, though the dialog still closes.
                    update { s -> s.copy(feed = s.feed?.let { it.copy(navigation = it.navigation + links) }, addDialog = false) }
                    return@collect
                }
                data as ResultData
                // The add-link form's link (ActionTask 8) is kept as it made it; a catalogue's links are made absolute. A link
                // that can't be used is logged and leaves the editor collecting the next results.
                val added = runCatching { data.items.map { toPlaylistItem(data.feed, it as LicenseRequest, event.key != PLAYLIST_RESULT) } }
                    .onFailure { Napier.w("Could not add to the playlist", it) }.getOrNull() ?: return@collect
                update { s -> s.copy(feed = s.feed?.let { it.copy(publications = it.publications + added) }, addDialog = false) }
            }
        }
    }

    /**
     * MutableStateFlow.update retries f when another change lands first, so f may run more than
     * once and must only compute the new state.
     */
    private fun update(f: (HomeState) -> HomeState) { mutableState.update { f(it as HomeState) } }

    fun closeDialogs() = update { it.copy(addDialog = false, menuOpen = false) }

    /** Starts moving the playlist's item [itemIndex]; ActionLambda 5 puts it at its new place. */
    fun onClickMoveItem(itemIndex: Int) = update { it.copy(movingItem = MovingItem(0, itemIndex)) }

    /** Moves item [itemIndex] of section [sectionIndex] to place [toIndex] (the build's playlist is one section: its publications). */
    fun moveItem(sectionIndex: Int, itemIndex: Int, toIndex: Int) = update { s ->
        require(sectionIndex == 0) { "No section $sectionIndex in the playlist" }
        // Removal comes first, so toIndex counts in the shortened list: moving 0 to 2 in [A, B, C,
        // D] gives [B, C, A, D]. An index out of range throws from inside update.
        s.copy(feed = s.feed?.let { f -> f.copy(publications = f.publications.toMutableList().apply { add(toIndex, removeAt(itemIndex)) }) })
    }

    /** Removes the playlist's section (a catalogue feed among its navigation links) whose link is [url] (ActionLambda 7). */
    fun removeSection(url: NamedText) = update { s -> s.copy(feed = s.feed?.let { f -> f.copy(navigation = f.navigation.filter { it.href != url.text }) }) }

    /** Saves [feed]; the saved list replaces it on screen unless it was edited while saving. */
    suspend fun saveFeed(feed: ItemList) {
        // The saved list is shown only if the state still holds this very object, so an edit made
        // during the save survives it. A failed save sets error and leaves the feed as it is.
        try { val saved = save(feed); update { if (it.feed === feed) it.copy(feed = saved) else it } }
        catch (e: Exception) { if (e is kotlinx.coroutines.CancellationException) throw e; update { it.copy(error = ErrorTexts.of(e)) } }
    }
}

/**
 * The suspend steps that the content actions launch: kind 12 goes on from the link to its metadata (ActionTask 7), 13 removes a
 * section by its link (ActionLambda 7; the first commit names it BoundBlock there), 14 saves the playlist (ActionTask 15).
 */
class ContentSaveAction(private val vm: Any, private val arg: Any?, @Suppress("UNUSED_PARAMETER") completion: Any?, private val kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // vm and arg are cast as the kind requires, so a pairing that doesn't match throws
        // ClassCastException.
        when (kind.toInt()) {
            12 -> (vm as PlaylistViewModel).onUrlAccepted(arg as String)
            13 -> (vm as HomeViewModel).removeSection(arg as NamedText)
            14 -> (vm as HomeViewModel).saveFeed(arg as ItemList)
            else -> throw IllegalStateException("ContentSaveAction kind $kind is not in the build")
        }
    }
}

/** A catalogue's picked navigation links (CATALOG_FEED picking), with the feed they came from. */
data class LinkResultData(val feed: NamedText, val links: List<*>)

/** Hands a catalogue picker's result on: posted under the key of its [PlayerItem.region] (a [NavRequest]), then it closes. */
object ResultDelivery {
    @JvmStatic fun deliver(bus: ResultBus, item: PlayerItem, events: EventSink, data: Any) {
        // Without a NavRequest region nothing is posted and the screen stays; the report gets a
        // message and the item.
        val dest = item.region as? NavRequest ?: return ValidationUtils.report("No result destination for ", item)
        // The post time lets a collector skip results older than itself, as HomeViewModel does.
        bus.results.post(ResultEvent(dest.resultKey, System.currentTimeMillis(), data))
        // Then asks the screen to leave, with the item as the route.
        events.send(EventMessage(PopEvent(item), false, null, null, 62))
    }
}

/** Opens a catalogue to pick publications ([feed]) whose result goes to [request]. */
data class PickerRoute(val request: NavRequest, val feed: CatalogFeed) {
    companion object : ItemIdFactory()
}

open class ItemIdFactory {
    companion object {
        /** With no [feed] the picker picks publications (the learning-unit editor's single pick, ActionTask3 9). */
        @JvmStatic fun create(request: NavRequest, feed: CatalogFeed?) = PickerRoute(request, feed ?: CatalogFeed.PUBLICATION)
    }
}
