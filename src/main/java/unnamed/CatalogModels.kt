/*
 * Models the OPDS catalogue screen and drives its loading. ListHandler.of turns a stored ItemList
 * into the displayed feed, converting links and publications through LicenseInfo.of and
 * LicenseRequest.of and filtering titles by the search text. CatalogLoader runs two coroutines
 * against CatalogViewModel's shared uiState. Kind 0 joins the observed stored feed with the query;
 * kind 1 fetches through LinkFetcher, which sends the stored ETag and writes a fresh copy back
 * into the repository, where kind 0 picks it up. Every state change goes through AboutState.copy
 * with keep masks inside a compare-and-set loop.
 */
package unnamed

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.Url
import io.ktor.http.fromHttpToGmtDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.datetime.Instant
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive
import kotlin.reflect.KClass

/*
 * The OPDS catalogue screen's own types (CatalogViewModel): its route, its UI state, the feed as the
 * screen sees it (groups, navigation links, publications), and the loaders that fill it.
 */

/** What a catalogue is opened for: browsing (null), or picking feeds or publications for a playlist. */
enum class CatalogFeed { CATALOG_FEED, PUBLICATION }

/** The catalogue's route: the feed's URL, the region it is shown in (null: the whole screen), what it picks. */
data class PlayerItem(@JvmField val name: NamedText, @JvmField val region: Any? = null, @JvmField val feed: CatalogFeed? = null)

object PlayerItemFactory {
    @JvmStatic fun create(name: NamedText, region: Any?, feed: CatalogFeed?) = PlayerItem(name, region, feed)
}

/** The publication route: the publication's URL, the feed it was found in, when it changed, the search text. */
data class LicenseEntry(@JvmField val url: NamedText, @JvmField val referrer: NamedText?, @JvmField val modified: String?,
                        @JvmField val language: Any?, @JvmField val filter: Any?) {
    /**
     * The companion is named Factory and holds a field called Companion, so Java callers reach a
     * LicenseEntryFactory as LicenseEntry.Factory.Companion.
     */
    companion object Factory {
        @JvmField val Companion = LicenseEntryFactory()
    }
}

class LicenseEntryFactory {
    companion object {
        /**
         * Both factory and mask are ignored; every value is passed through as given.
         */
        @JvmStatic fun create(factory: LicenseEntryFactory, url: NamedText, referrer: NamedText?, modified: String?, language: Any?,
                              filter: Any?, mask: Int) = LicenseEntry(url, referrer, modified, language, filter)
    }
}

/** An item's place in a feed: its group (-1: not in a group) and its index there. */
data class LinkPosition(@JvmField val groupIndex: Int, @JvmField val itemIndex: Int)

/** An OPDS link as the catalogue reads it (the feed's FeedLink, with its resolved fields). */
data class LicenseInfo(@JvmField val href: String, @JvmField val type: String? = null, @JvmField val rel: List<String>? = null,
                       @JvmField val title: String? = null) {
    /** The Java callers' form: (defaults mask, href, type, rel). */
    constructor(mask: Int, href: String, type: String?, rel: List<String>?) : this(href, type, rel)
    val url: String get() = href
    companion object {
        /**
         * Copies all four fields, including title, which the mask constructor leaves null.
         */
        @JvmStatic fun of(link: FeedLink) = LicenseInfo(link.href, link.type, link.rel, link.title)
    }
}

/** When a publication last changed (its metadata's `modified`). */
data class ExpiryDate(val instant: Instant) {
    /**
     * Prints the Instant's ISO-8601 text.
     */
    override fun toString() = instant.toString()
}

/** A publication's metadata as the catalogue shows it. */
data class PublicationLicense(@JvmField val title: String, @JvmField val identifier: String?, @JvmField val expiry: ExpiryDate?,
                              @JvmField val description: String?)

/** An OPDS publication as the catalogue reads it. */
data class LicenseRequest @JvmOverloads constructor(@JvmField val license: PublicationLicense, @JvmField val links: List<LicenseInfo>, @JvmField val images: List<LicenseInfo>?,
                          @JvmField val readingOrder: List<LicenseInfo>? = null, @JvmField val resources: List<LicenseInfo>? = null,
                          @JvmField val toc: List<LicenseInfo>? = null) {
    /**
     * license is always kept. For example, mask 60 keeps images through toc and replaces only
     * links; with bit 1 clear, a null links throws at links!!.
     */
    companion object {
        /** The Java callers' copy: mask bit i set keeps the i-th field (license, links, images, readingOrder, resources, toc). */
        @JvmStatic fun copy(r: LicenseRequest, links: List<LicenseInfo>?, images: List<LicenseInfo>?, readingOrder: List<LicenseInfo>?,
                            resources: List<LicenseInfo>?, toc: List<LicenseInfo>?, mask: Int) = LicenseRequest(r.license,
            if (mask and 2 != 0) r.links else links!!, if (mask and 4 != 0) r.images else images,
            if (mask and 8 != 0) r.readingOrder else readingOrder, if (mask and 16 != 0) r.resources else resources,
            if (mask and 32 != 0) r.toc else toc)
        @JvmStatic fun of(p: Publication): LicenseRequest {
            // Gives the content of a primitive metadata value, or null when the key is missing or
            // its value is an object or an array.
            fun text(key: String) = (p.metadata[key] as? JsonPrimitive)?.content
            // A non-primitive title, such as a language object, is shown as its JSON text; a
            // missing title becomes "".
            val title = p.metadata["title"]?.let { (it as? JsonPrimitive)?.content ?: it.toString() }.orEmpty()
            return LicenseRequest(
                PublicationLicense(title, text("identifier"), text("modified")?.let { runCatching { ExpiryDate(Instant.parse(it)) }.getOrNull() }, text("description")),
                p.links.map(LicenseInfo::of), p.images?.map(LicenseInfo::of), p.readingOrder?.map(LicenseInfo::of),
                p.resources?.map(LicenseInfo::of), p.toc?.map(LicenseInfo::of),
            )
        }
    }
}

object LicenseLinks {
    @JvmStatic fun linksOf(request: LicenseRequest): List<LicenseInfo> = request.links
}

/**
 * A feed group as shown: its navigation links, plus its publications already filtered by the
 * search text.
 */
data class FeedGroup(@JvmField val title: String, @JvmField val links: List<LicenseInfo>, @JvmField val publications: List<LicenseRequest>)

/** The search text a feed was filtered by. */
data class ListFilter(@JvmField val text: String?)

/** A feed as the catalogue shows it: its publications filtered by [filter]'s text (in the title). */
data class ListHandler(@JvmField val title: String, @JvmField val navigations: List<LicenseInfo>, @JvmField val publications: List<LicenseRequest>,
                       @JvmField val groups: List<FeedGroup>, @JvmField val filter: ListFilter?, @JvmField val links: List<LicenseInfo> = emptyList(),
                       @JvmField val source: ItemList? = null) {
    companion object {
        fun of(feed: ItemList, query: String?): ListHandler {
            // Trimming turns "  " into "", which means no filtering and a null filter.
            val q = query?.trim().orEmpty()
            // The match is case-insensitive, so "math" keeps "Basic Maths". The same filter runs
            // on the top-level and each group's publications, and navigation links are never
            // filtered.
            fun pubs(list: List<Publication>) = list.map(LicenseRequest::of).filter { q.isEmpty() || it.license.title.contains(q, ignoreCase = true) }
            return ListHandler(
                feed.metadata.title, feed.navigation.map(LicenseInfo::of), pubs(feed.publications),
                feed.groups.map { FeedGroup(it.metadata.title, it.navigation.map(LicenseInfo::of), pubs(it.publications)) },
                q.takeIf { it.isNotEmpty() }?.let { ListFilter(it) }, feed.links.map(LicenseInfo::of), feed,
            )
        }
    }
}

/** Picks a feed's own link (rel `self`) among its [links], or null. */
object LinkSelector {
    /**
     * Takes the first link whose rel list contains "self"; null links or no match give null.
     */
    @JvmStatic fun select(links: List<LicenseInfo>?): LicenseInfo? = links?.firstOrNull { "self" in it.rel.orEmpty() }
}

/** A message for the user from a view model (through its request sink). */
data class MessageEvent(val text: String)

/** A value being loaded: [data] once there is some, [error] when the load failed. */
class PagingState<T>(@JvmField val data: T?, @JvmField val error: Throwable?, @JvmField val metadata: Any?, @JvmField val source: Any?, mask: Int) {
    constructor(data: T?) : this(data, null, null, null, 0)
}

object OptionalWrapper {
    /**
     * Anything that is not a PagingState, including null, gives null, and so does a PagingState
     * that only carries an error.
     */
    @JvmStatic fun unwrap(value: Any?): Any? = (value as? PagingState<*>)?.data
    /**
     * valueOrNull and get behave exactly like unwrap.
     */
    @JvmStatic fun valueOrNull(value: Any?): Any? = unwrap(value)
    @JvmStatic fun get(value: Any?): Any? = unwrap(value)
}

/** A UI text given by a string resource (the catalogue's title). */
data class AccountHolder(@JvmField val resource: AccountData?, @JvmField val mask: Int, @JvmField val visible: Boolean?)

/** The app-bar title of a catalogue opened to pick items: none of its own (the screen keeps its title). */
object AccountMapper {
    /**
     * Always null, whatever feed is passed.
     */
    @JvmStatic fun accountOf(feed: CatalogFeed): AccountData? = null
}

/** The catalogue's title ("apps"). */
object AccountStore { @JvmField val current: LazyValue<Any?> = Lazies.lazy(LazyMode.PUBLICATION, { StringResourceFactory3(5.toByte()).create() }) as LazyValue<Any?> }
/** The sign-in prompt's text ("login"). */
object AccountProvider { @JvmField val current: LazyValue<Any?> = Lazies.lazy(LazyMode.PUBLICATION, { StringResourceFactory2(17.toByte()).invoke() }) as LazyValue<Any?> }

/**
 * The catalogue's UI state. Fields: 0 feed (PagingState of ListHandler), 1 extras, 2 title, 3 topLevel,
 * 4 refreshing, 5 selectedGroups, 6 selectedPublications, 7 selectedFeedItems, 8 searchVisible, 9 query,
 * 10 searchActive, 11 selection type. copy's mask bit i keeps field i.
 */
class AboutState(
    @JvmField val feed: Any?, @JvmField val extras: List<*>, @JvmField val title: AccountHolder?, @JvmField val topLevel: Boolean,
    @JvmField val refreshing: Boolean, @JvmField val selectedGroups: Set<*>, @JvmField val selectedPublications: Set<*>,
    @JvmField val selectedFeedItems: Set<*>, @JvmField val searchVisible: Boolean, @JvmField val query: String,
    @JvmField val searchActive: Boolean, @JvmField val type: CatalogFeed?,
) {
    /** Items are being picked for a playlist (tap toggles a selection). */
    fun isSelectionMode() = type != null

    companion object {
        /** The Java callers' copy: 10 values for fields 0, 1, 3-7, 9, 8 and 10 (one value), 11; mask bit i keeps field i. */
        @JvmStatic fun copy(s: AboutState, feed: Any?, extras: List<*>?, topLevel: Boolean, refreshing: Boolean, groups: Set<*>?,
                            publications: Set<*>?, feedItems: Set<*>?, query: String?, flag: Boolean, type: CatalogFeed?, mask: Int): AboutState {
            fun keep(i: Int) = mask and (1 shl i) != 0
            // title is always taken from s. For example, 4094 (bits 1-11 set) replaces only feed,
            // and 4079 (all bits but 4) replaces only refreshing. One flag fills both
            // searchVisible and searchActive when their bits are clear, and a cleared bit with a
            // null collection throws at !!.
            return AboutState(
                if (keep(0)) s.feed else feed, if (keep(1)) s.extras else extras!!, s.title, if (keep(3)) s.topLevel else topLevel,
                if (keep(4)) s.refreshing else refreshing, if (keep(5)) s.selectedGroups else groups!!,
                if (keep(6)) s.selectedPublications else publications!!, if (keep(7)) s.selectedFeedItems else feedItems!!,
                if (keep(8)) s.searchVisible else flag, if (keep(9)) s.query else query!!, if (keep(10)) s.searchActive else flag,
                if (keep(11)) s.type else type,
            )
        }
    }
}

/** The feed's network side: fetches a feed (conditionally, with the stored ETag) and stores it for the catalogue to observe. */
class LinkFetcher(@JvmField val source: FeedSource) {
    /** Fetches [url]; a 304 leaves the stored copy, a new copy replaces it. */
    suspend fun fetch(http: HttpClient, url: NamedText) {
        // The stored copy is read once before the request; only a DataReadyState can supply an
        // ETag.
        val stored = source.loadFeed(url, QueryOptions()) as? DataReadyState<*>
        val etag = (stored?.metaInfo?.headers as? io.ktor.http.Headers)?.get("ETag")
        // If-None-Match is sent only when an ETag was stored, so a first fetch is always
        // unconditional.
        val response = http.get(url.url) { if (etag != null) header("If-None-Match", etag) }
        // A 304 returns without touching the stored feed or its metadata.
        if (response.status == HttpStatusCode.NotModified) return
        // Any other non-2xx status, such as 404, throws IllegalStateException with the status and
        // the URL.
        check(response.status.value in 200..299) { "HTTP ${response.status.value} from $url" }
        val feed = catalogJson.decodeFromString(ItemList.serializer(), response.bodyAsText())
        // Missing Last-Modified gives -1. The next line casts source to OpdsFeedRepository, so any
        // other FeedSource throws ClassCastException there.
        val modified = response.headers["Last-Modified"]?.fromHttpToGmtDate()?.timestamp ?: -1
        (source as OpdsFeedRepository).updateFeedInTransaction(url, DataReadyState(feed, ResponseMetadata(lastModified = modified, etag = response.headers["ETag"])))
    }
}

/**
 * Unknown OPDS keys are skipped instead of failing the parse, and nulls are not written out
 * explicitly.
 */
private val catalogJson = Json { ignoreUnknownKeys = true; explicitNulls = false }

interface CatalogContract {
    fun getLinkFetcher(): LinkFetcher
}

/** A one-off event stream from a view model to its screen: send from anywhere, collected once by the screen. */
open class EventSink {
    /**
     * With an unlimited buffer, trySend only fails once the channel is closed; receiveAsFlow
     * delivers each message to one collector only.
     */
    private val channel = Channel<EventMessage>(Channel.UNLIMITED)
    fun send(message: EventMessage) { channel.trySend(message) }
    /**
     * emit and post are plain aliases for send.
     */
    fun emit(message: EventMessage) = send(message)
    fun post(message: EventMessage) = send(message)
    val flow: Flow<EventMessage> get() = channel.receiveAsFlow()
}

/** Where a view model sends requests for the activity (sign in ...): EventChannelHolder, see EventChannels.kt. */
interface EventSource

/** Asks the user to sign in, with the prompt's text. */
data class SignInRequest(val message: AccountInfo)

/** A list of items picked in a catalogue, with the feed they came from. */
data class ResultData(val feed: NamedText, val items: List<*>)

/** A publication of a feed kept on the device: handed on as the result (no network needed). */
object PublicationLoader {
    @JvmStatic fun load(http: HttpClient, item: PlayerItem, sink: EventSink, data: ResultData) {
        // No network is used; http and item are ignored, and data is sent at once as a result
        // event.
        sink.send(EventMessage(data, false, null, null, 62))
    }
}

object NetworkUtil {
    /** A feed on the device (file: URL), read without the network. */
    @JvmStatic fun isOffline(item: PlayerItem) = item.name.url.protocol.name == "file"
}

/** The view model's route from its saved state (the screen puts it under the route class's name). */
object ViewModelLocator {
    /**
     * For example, a route class unnamed.PlayerItem is looked up under "unnamed.PlayerItem"; a
     * missing key gives null.
     */
    @JvmStatic fun get(handle: SavedStateHandle, type: KClass<*>): Any? = handle.get<Any>(type.java.name)
}

/** CatalogViewModel's lazy: its read-only UI state. */
class LazyInitializer(private val vm: Any, private val kind: Byte) : () -> Any? {
    /**
     * kind is not read; a view model that is not a CatalogViewModel throws ClassCastException.
     */
    override fun invoke(): Any? = (vm as CatalogViewModel).uiStateFlow
}

/**
 * The catalogue's loaders: kind 0 shows the stored feed (filtered by the search text) whenever it or
 * the text changes; kind 1 fetches the feed from its URL into the store (a failure shows as the error).
 */
class CatalogLoader(private val vm: CatalogViewModel, @Suppress("UNUSED_PARAMETER") completion: Any?, private val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The feed URL is read once, so a route change during the run is not seen.
        val url = vm.locatorState.name
        if (kind.toInt() == 0) {
            // The flow re-emits when either the stored feed or the query changes.
            // distinctUntilChanged stops other state changes, such as refreshing, from
            // refiltering. A state without data maps to null and is skipped, so the previous feed
            // stays. Mask 4094 then replaces only the feed.
            vm.feedSource.observeFeed(url, QueryOptions()).combine(vm.uiState.map { (it as AboutState).query }.distinctUntilChanged()) { state, query ->
                state.dataOrNull()?.let { ListHandler.of(it, query) }
            }.collect { handler ->
                if (handler != null) update { AboutState.copy(it, PagingState(handler), null, false, false, null, null, null, null, false, null, 4094) }
            }
        } else {
            // Mask 4079 replaces only field 4, turning refreshing on before the fetch.
            update { AboutState.copy(it, null, null, false, true, null, null, null, null, false, null, 4079) }
            try {
                vm.linkFetcher.fetch(vm.httpClient, url)
            } catch (e: Exception) {
                // Cancellation is rethrown so it ends the coroutine instead of showing as a feed
                // error; refreshing then stays set, because the last update does not run.
                if (e is kotlinx.coroutines.CancellationException) throw e
                Log.w("CatalogLoader", "Could not load $url", e)
                // The error is shown only while there is no feed data yet; a feed already on
                // screen is kept as it is.
                update { s -> if (OptionalWrapper.unwrap(s.feed) != null) s else AboutState.copy(s, PagingState(null, e, null, null, 0), null, false, false, null, null, null, null, false, null, 4094) }
            }
            // Turns refreshing back off after a successful fetch, a 304, or a handled failure.
            update { AboutState.copy(it, null, null, false, false, null, null, null, null, false, null, 4079) }
        }
    }

    /**
     * Re-reads and retries whenever another coroutine changed uiState in between, so kinds 0 and 1
     * can run together without losing each other's changes; f may run more than once, so it must
     * stay free of side effects.
     */
    private inline fun update(f: (AboutState) -> AboutState) {
        while (true) {
            val value = vm.uiState.value
            if (vm.uiState.compareAndSet(value, f(value as AboutState))) return
        }
    }
}
