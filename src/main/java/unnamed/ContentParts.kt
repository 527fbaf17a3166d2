/*
 * Supplies Compose pieces for catalogue and publication screens. Catalogue rows go through
 * LicenseItemRenderer into the private CatalogRow, which draws an optional check box beside a
 * clickable title and description. ItemCallback and ResourceCallback pin a row's LinkPosition, so
 * every call from that row reports the same key. ScreenStateLayout picks between loading text, an
 * error line and the supplied content. MainScreenPreviewContentInner, PublicationRestart and
 * ActionButtonsRestarter are two-argument lambdas that either draw content or run their composable
 * again with the low change bit set. The rest are the stream result types, a media type pattern,
 * header state, button labels and icons built lazily from vector path strings.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import world.respect.content.PublicationBody
import world.respect.content.PublicationUiState
import world.respect.content.PublicationViewModel

/*
 * The content screens' own parts that the first-commit composables call: the catalogue rows that FeedItemLambda draws
 * (a navigation link or a publication, with a check box while the catalogue is picking items), and their callbacks
 * bound to the row's place in the feed.
 */

/** A row's callback (em2) bound to its place in the feed: the argument it gets (the check box's state) is left aside. */
class ItemCallback(@JvmField val target: em2, @JvmField val key: LinkPosition, @JvmField val kind: Byte) : em2 {
    /**
     * key is passed on every call, so all check box changes on one row report the same
     * LinkPosition, whatever Boolean the check box sent; kind is stored but not read here.
     */
    override fun invoke(p1: Any?): Any? = target.invoke(key)
}

/** A row's no-argument callback (cm2) bound to its place in the feed. */
class ResourceCallback(@JvmField val target: em2, @JvmField val key: LinkPosition, @JvmField val kind: Byte) : cm2 {
    /**
     * Forwards the same way as ItemCallback, but for a no-argument call; target again receives the
     * LinkPosition, not any row data.
     */
    override fun invoke(): Any? = target.invoke(key)
}

/**
 * The catalogue's rows: [render] a navigation link, [renderRequest] a publication. [selectable]: the catalogue is
 * picking this kind of item, so the row has a check box ([selected]) whose change goes to onCheck; a tap on the row
 * goes to onClick.
 */
object LicenseItemRenderer {
    /**
     * The title falls back to href when the link has no title, and the description slot is always
     * null, so link rows are a single line; the em2 and cm2 callbacks are wrapped as Kotlin
     * lambdas for CatalogRow.
     */
    @JvmStatic fun render(link: LicenseInfo, selectable: Boolean, selected: Boolean, onCheck: em2, onClick: cm2, composer: UiComposer, changed: Int) =
        composer.compose { CatalogRow(link.title ?: link.href, null, selectable, selected, { onCheck.invoke(it) }, { onClick.invoke() }) }

    /**
     * Both texts come from the request's license; a tap calls onClick with Unit because this
     * variant takes an em2 rather than a cm2.
     */
    @JvmStatic fun renderRequest(p: LicenseRequest, selectable: Boolean, selected: Boolean, onCheck: em2, onClick: em2, composer: UiComposer, changed: Int) =
        composer.compose { CatalogRow(p.license.title, p.license.description, selectable, selected, { onCheck.invoke(it) }, { onClick.invoke(Unit) }) }
}

/**
 * The whole row is the tap target, and padding comes after clickable in the chain, so the 8dp
 * vertical band also responds to taps.
 */
@Composable
private fun CatalogRow(title: String, description: String?, selectable: Boolean, selected: Boolean, onCheck: (Boolean) -> Unit, onClick: () -> Unit) =
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // The check box is drawn only while selectable is true; otherwise the row is text alone
        // and onCheck can never fire.
        if (selectable) Checkbox(selected, onCheck)
        Column {
            Text(title, style = MaterialTheme.typography.body1)
            // A null description, which render always passes, leaves the column with only the
            // title line.
            description?.let { Text(it, style = MaterialTheme.typography.body2) }
        }
    }

/*
 * The publication screen's parts that PublicationScreen.kt (first commit) calls: the screen-state layout around its
 * content, the content lambda and restart lambdas, and the resource-stream types of its openResourceStream.
 */

/** Whether a screen's data is still loading, or could not be loaded ([error]). */
data class ScreenLoad(@JvmField val loading: Boolean, @JvmField val error: String?)

/** A screen's content laid out in a column, or "Loading" / the error while there is none to show. */
object ScreenStateLayout {
    /**
     * modifier and content arrive untyped and are turned into a Modifier and a composable by
     * modifier(...) and composable(...); if composable(...) yields null, the column stays empty.
     */
    @JvmStatic fun layout(state: ScreenLoad, modifier: Any?, content: Any?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        UiComposer.of(composer).compose {
            Column(modifier(modifier)) {
                when {
                    // Loading is tested first, so ScreenLoad(true, "timeout") shows only Loading,
                    // not the error.
                    state.loading -> Text("Loading")
                    // With loading false and error "timeout", this shows "Could not load:
                    // timeout"; content is drawn only when loading is false and error is null.
                    state.error != null -> Text("Could not load: " + state.error)
                    else -> composable(content)?.invoke()
                }
            }
        }
}

/**
 * PublicationContent's two lambdas: made with eight callbacks it is the content (the publication's title, description
 * and actions: [PublicationBody]); made with the change mask too it is the restart lambda that runs PublicationContent again.
 */
class MainScreenPreviewContentInner private constructor(
    private val uiState: PublicationUiState, private val onClickOpen: ResourceSource, private val onClickDownload: ResourceSource,
    private val onClickAssign: ResourceSource, private val onClickApp: ResultCallback, private val onClickBookmark: ResourceSource,
    private val onClickLicense: ResultCallback, private val onClickAlternativeLangVersion: ResultCallback, private val changed: Int?,
) : (Any?, Any?) -> Unit {
    /** The content. */
    constructor(uiState: PublicationUiState, onClickOpen: ResourceSource, onClickApp: ResultCallback, onClickDownload: ResourceSource,
                onClickBookmark: ResourceSource, onClickAssign: ResourceSource, onClickLicense: ResultCallback, onClickAlternativeLangVersion: ResultCallback) :
        this(uiState, onClickOpen, onClickDownload, onClickAssign, onClickApp, onClickBookmark, onClickLicense, onClickAlternativeLangVersion, null)

    /** The restart lambda. */
    constructor(uiState: PublicationUiState, onClickOpen: ResourceSource, onClickDownload: ResourceSource, onClickAssign: ResourceSource,
                onClickApp: ResultCallback, onClickBookmark: ResourceSource, onClickLicense: ResultCallback, onClickAlternativeLangVersion: ResultCallback, changed: Int) :
        this(uiState, onClickOpen, onClickDownload, onClickAssign, onClickApp, onClickBookmark, onClickLicense, onClickAlternativeLangVersion, changed as Int?)

    /**
     * The role is chosen by changed. A non-null mask means restart: PublicationContent runs again
     * with bit 0 set, so 4 becomes 5 and 5 stays 5. A null mask means content: PublicationBody is
     * drawn with each ResourceSource or ResultCallback wrapped as a lambda. The two public
     * constructors take the callbacks in different orders, so each caller must follow the order of
     * the constructor it uses.
     */
    override fun invoke(composer: Any?, flags: Any?) {
        // Accepts either the UiComposer wrapper or a raw Compose Composer; anything else fails the
        // cast with ClassCastException.
        val real = if (composer is UiComposer) composer.real else composer as androidx.compose.runtime.Composer
        if (changed != null) PublicationContent(uiState, onClickOpen, onClickDownload, onClickAssign, onClickApp, onClickBookmark, onClickLicense,
            onClickAlternativeLangVersion, real, changed or 1)
        else UiComposer.of(real).compose {
            PublicationBody(uiState, { onClickOpen.invoke() }, { onClickDownload.invoke() }, { onClickBookmark.invoke() }, { onClickAssign.invoke() },
                { onClickLicense.invoke(it) }, { onClickAlternativeLangVersion.invoke(it) })
        }
    }
}

/** PublicationActions' restart lambda: runs it again for its view model. */
class PublicationRestart(@JvmField val kind: Byte, private val changed: Int, private val viewModel: Any) : (Any?, Any?) -> Unit {
    override fun invoke(composer: Any?, flags: Any?) {
        // viewModel is held as Any and cast back here, so a wrong type fails only when the restart
        // runs, not at construction; changed or 1 sets the low bit, so 6 becomes 7.
        PublicationActions(viewModel as PublicationViewModel, if (composer is UiComposer) composer.real else composer as androidx.compose.runtime.Composer, changed or 1)
    }
}

/** A resource's content: its bytes and its media type. */
interface ResourceContent {
    /**
     * readBytes suspends and so needs a coroutine, while getType is a plain call.
     */
    suspend fun readBytes(): ByteArray
    fun getType(): String
}

/** A resource as a stream: [status], media [type], the stream and its length in bytes. */
class ResourceStreamResult(@JvmField val status: Int, @JvmField val type: String, @JvmField val stream: java.io.InputStream, @JvmField val length: Long)

/**
 * typePattern is anchored only at the start: find on "text/html; charset=utf-8" matches
 * "text/html", while matchEntire rejects the whole string. Word characters, dots, plus and hyphen
 * are allowed, so "application/epub+zip" matches.
 */
object ContentTypes {
    /** A media type: type/subtype. */
    @JvmField val typePattern = Regex("^[\\w.+-]+/[\\w.+-]+")
}

/*
 * The catalogue feed header's parts (ShareActionsKt): its state, the link filter, the button labels and icons, its
 * restart lambda.
 */

/**
 * What the feed header shows: the feed ([connectedAccount]: a PagingState of the OPDS ItemList) with its icon and
 * description, its title while the catalogue picks items ([question]), the share/copy buttons ([showActions]) and,
 * for a feed its viewer may change ([showColumns]), assign and delete.
 */
class FeedHeaderState(@JvmField val question: CatalogFeed?, @JvmField val showColumns: Boolean, @JvmField val connectedAccount: Any?,
                      @JvmField val showActions: Boolean)

/**
 * A null rel is treated as empty, so such a link never matches instead of throwing.
 */
object MediaFilters {
    /** Whether [link] has the relation [rel]. */
    @JvmStatic fun matches(link: FeedLink, rel: String) = rel in link.rel.orEmpty()
}

/**
 * Fixed constants used as the header buttons' text.
 */
object ButtonLabels {
    @JvmField val share = "Share"
    @JvmField val copy = "Copy link"
    @JvmField val assign = "Assign"
    @JvmField val delete = "Delete"
}

/**
 * Builds a 24dp by 24dp vector with a 24-unit viewport, so one path unit is one dp, and fills its
 * single path solid black. lazy defers parsing the path string to the first access; later accesses
 * reuse the same IconResource.
 */
private fun icon(name: String, path: String): Lazy<IconResource> = lazy {
    IconResource(androidx.compose.ui.graphics.vector.ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f)
        .addPath(androidx.compose.ui.graphics.vector.addPathNodes(path), fill = androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color.Black)).build())
}

/** The header's icons: plain shapes (no icon library in the build). */
object IconSet {
    /**
     * Three circles of radius 2, centred at (6,12), (18,6) and (18,18), joined by two thin
     * parallelograms from the left circle to the right ones.
     */
    @JvmField val share = icon("share", "M4,12a2,2 0 1,0 4,0a2,2 0 1,0 -4,0z M16,6a2,2 0 1,0 4,0a2,2 0 1,0 -4,0z M16,18a2,2 0 1,0 4,0a2,2 0 1,0 -4,0z M7,11.5L17,6.5L17,7.5L7,12.5z M7,11.5L17,16.5L17,17.5L7,12.5z")
    /**
     * A front sheet from (8,8), 11 wide and 12 tall, and behind it an L-shaped outline drawn as
     * the top and left edges of a second sheet.
     */
    @JvmField val copy = icon("copy", "M8,8h11v12h-11z M5,4h11v2h-9v10h-2z")
}
/**
 * A single 14 by 16 rectangle with its corner at (5,4).
 */
object AssignIcons { @JvmField val assign = icon("assign", "M5,4h14v16h-14z") }
/**
 * A tapered body from y 7 to 20 under a short lid bar from (9,4) to (15,6).
 */
object DeleteIcons { @JvmField val delete = icon("delete", "M6,7h12l-1,13h-10z M9,4h6v2h-6z") }

/** renderActionButtons' restart lambda. */
class ActionButtonsRestarter(private val state: FeedHeaderState, private val onShare: ResourceProvider, private val onCopy: ResourceProvider,
                             private val onDelete: ResourceProvider, private val onAssign: ResourceProvider, private val changed: Int) : (Any?, Any?) -> Unit {
    /**
     * The same captured state and four callbacks are passed again, with changed or 1 setting the
     * low bit; UiComposer.of wraps whatever composer arrives.
     */
    override fun invoke(composer: Any?, flags: Any?) =
        ShareActionsKt.renderActionButtons(state, onShare, onCopy, onDelete, onAssign, UiComposer.of(composer), changed or 1)
}

/** A list of fixed size whose items are set by index (copyList). */
interface IndexedList {
    fun newInstance(): IndexedList
    fun size(): Int
    operator fun get(index: Int): Any?
    operator fun set(index: Int, value: Any?)
}
