/*
 * The project's own parts that three first-commit files call (content area, second pass):
 * - NavigationItemComposable: a playlist section's type ([ItemGroups.typeOf]), the index-bound callbacks it remembers
 *   ([IndexedFunction], [IndexedCallback], [IndexedAction]) and the row it hands them to ([NavigationItemRenderer]).
 * - XapiUrlResolver.kt: the school's xAPI endpoint ([SchoolXapiEndpoints]) and the feed copies it makes.
 * - ResolveActivityAction: the PROCESS_TEXT launcher it runs ([ProcessTextHandlers]).
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.serialization.json.JsonPrimitive

/** What an OPDS group holds: navigation links, or publications. */
enum class ItemType { NAVIGATION, PUBLICATION }

/**
 * typeOf checks only navigation: a group with both navigation links and publications counts as
 * NAVIGATION, and a group with neither counts as PUBLICATION.
 */
object ItemGroups {
    /** A group with navigation links is a navigation section; any other one a publication section. */
    @JvmStatic fun typeOf(group: ItemGroup): ItemType = if (group.navigation.isNotEmpty()) ItemType.NAVIGATION else ItemType.PUBLICATION
}

/** A two-argument callback with the section's [index] bound first: invoke(x) = callback(index, x). */
class IndexedFunction(@JvmField val callback: CoroutineFunction, @JvmField val index: Int, @JvmField val kind: Byte) : ResultCallback {
    /**
     * With index 2, invoke(x) calls callback.invoke(2, x); kind is stored but not read here.
     */
    override fun invoke(p1: Any?): Any? = callback.invoke(index, p1)
}

/** A one-argument callback with the section's [index] bound: invoke() = callback(index). */
class IndexedCallback(@JvmField val callback: ResultCallback, @JvmField val index: Int, @JvmField val kind: Byte) : NoArgAction {
    /**
     * The callback receives the boxed index as its only argument, so each section's button reports
     * its own position.
     */
    override fun invoke(): Any? = callback.invoke(index)
}

/** The section's content composable with its [index] bound: (composer, flags) -> content(index, composer, flags). */
class IndexedAction(@JvmField val kind: Byte, @JvmField val index: Int, @JvmField val content: SuspendActionInvoker) : CoroutineFunction {
    /**
     * Both arguments are forwarded unchanged after the index.
     */
    override fun invoke(a: Any?, b: Any?): Any? = content.invoke(index, a, b)
}

/**
 * One section of a playlist: its title, its entries' titles, whether it can be moved (two or more sections of its
 * type), a button for each of its six callbacks (no file says what each does: they are numbered; the ones taking a
 * value get the section), then the section's own content.
 */
object NavigationItemRenderer {
    @JvmStatic fun render(scope: LayoutScope, group: ItemGroup, index: Int, movable: Boolean, action1: ResultCallback, action2: NoArgAction,
                          action3: NoArgAction, action4: NoArgAction, action5: ResultCallback, action6: ResultCallback,
                          content: CoroutineFunction, composer: Composer, changed: Int) = composer.compose {
        Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
            Text(group.metadata.title, style = MaterialTheme.typography.subtitle1)
            // The label is one-based, so index 0 reads "Section 1", and only movable sections show
            // it.
            if (movable) Text("Section ${index + 1}", style = MaterialTheme.typography.caption)
            // A link without a title shows its href instead.
            group.navigation.forEach { Text(it.title ?: it.href) }
            // A publication's title shows only when its metadata "title" is a JSON primitive; an
            // absent title, or one that is an object or array, shows an empty line.
            group.publications.forEach { Text((it.metadata["title"] as? JsonPrimitive)?.content.orEmpty()) }
            // Buttons are built in callback order; actions 1, 5 and 6 receive the whole group, and
            // the others receive nothing.
            ActionButtons(listOf({ action1.invoke(group) }, { action2.invoke() }, { action3.invoke() }, { action4.invoke() },
                { action5.invoke(group) }, { action6.invoke(group) }))
            // The section content runs last inside the Column, given the current composer wrapped
            // by UiComposer.of and changed flags of 0.
            content.invoke(UiComposer.of(currentComposer), 0)
        }
    }
}

/** What a school's endpoint lookup found: its xAPI endpoint. */
data class SchoolXapiDetails(@JvmField val xapiUrl: String?)

class SchoolXapiLookup(@JvmField val details: SchoolXapiDetails?) {
    fun unwrap(): SchoolXapiDetails? = details
}

/**
 * A school's xAPI endpoint by its URL: the school URL itself, as the account's xAPI services use it (statements and
 * `activities/profile` under it, NetworkModule's XapiRemoteServices).
 */
class SchoolXapiEndpoints {
    /**
     * Never returns null details here: xapiUrl is the string form of the school's URL, unchanged.
     */
    fun load(school: NamedText): SchoolXapiLookup = SchoolXapiLookup(SchoolXapiDetails(school.url.toString()))
}

/** Where ServiceFactory2 (case 5, [XapiUrlResolver]) gets the schools' endpoint lookup. */
class EndpointSource {
    /**
     * Each call builds a new SchoolXapiEndpoints, which keeps no state, so any instance serves any
     * school.
     */
    fun endpoint() = SchoolXapiEndpoints()
}

object FeedCopies {
    /** [feed] with a set bit of [mask] keeping that field (metadata, links, publications, navigation, groups); links may be [LicenseInfo]s. */
    @JvmStatic fun copyOf(feed: ItemList, metadata: ListMetadata?, links: List<*>?, publications: List<Publication>?, navigation: List<FeedLink>?,
                          groups: List<ItemGroup>?, mask: Int): ItemList {
        // Bit i keeps field i of feed, counting from metadata as 0 up to groups as 4.
        fun keep(i: Int) = mask and (1 shl i) != 0
        // A null argument also keeps the feed's field. For example, mask 5 (bits 0 and 2) keeps
        // the feed's metadata and publications and takes links, navigation and groups from the
        // arguments where they are not null. LicenseInfo links are rebuilt as FeedLinks from their
        // href, rel, type and title; other elements are cast to FeedLink.
        return ItemList(
            if (keep(0) || metadata == null) feed.metadata else metadata,
            if (keep(1) || links == null) feed.links else links.map { if (it is LicenseInfo) FeedLink(it.href, it.rel, it.type, it.title) else it as FeedLink },
            if (keep(2) || publications == null) feed.publications else publications,
            if (keep(3) || navigation == null) feed.navigation else navigation,
            if (keep(4) || groups == null) feed.groups else groups,
        )
    }
}

/**
 * Each null argument keeps the existing value, and identifier is stored in its toString() form;
 * copy leaves every other metadata field as it was.
 */
object ItemMetadata {
    /** [metadata] with the values given (not null) as its identifier, type, modified time and description. */
    @JvmStatic fun copyOf(metadata: ListMetadata, identifier: ItemUri?, type: String?, modified: kotlinx.datetime.Instant?, description: String?,
                          @Suppress("UNUSED_PARAMETER") mask: Int) =
        metadata.copy(identifier = identifier?.toString() ?: metadata.identifier, type = type ?: metadata.type,
            modified = modified ?: metadata.modified, description = description ?: metadata.description)
}

/** The launcher of a text selection's PROCESS_TEXT activity: ProcessTextLambda's kind past its two composable ones. */
object ProcessTextHandlers {
    /**
     * Every use shares this one ProcessTextLambda built with kind 2.
     */
    @JvmField val handler = ProcessTextLambda(2)
}
