// The project's own parts that the school2 files call and no first-commit file holds (ConstantHolder, DefaultConfig,
// TextContentLambda, UiStateObserverCoroutine.kt, ConditionalContentAction), written minimally from their calls.
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.Continuation

// --- Composable singletons whose bodies are in no file (ConstantHolder, DefaultConfig, ComposeStatusHelper) ---

/**
 * A composable lambda body that shows the arguments it is called with (all but the composer and the changed flags),
 * one text each: the plain body of a composable singleton whose first body is in no file.
 */
open class ArgumentsView : Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?>, Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Casts the composer to UiComposer, so any other composer object fails with ClassCastException
     * before anything is shown. Each argument becomes one Text in a Column, in call order, through
     * toString, so a null argument shows as the text "null".
     */
    private fun show(composer: Any?, args: List<Any?>): Any {
        (composer as UiComposer).compose { Column { args.forEach { Text(it.toString()) } } }
        // The result is Unit whatever was shown, and the Function2, Function3 and Function4
        // overloads all hand that back to their caller.
        return Unit
    }

    /**
     * The last two parameters of every overload are the composer and the changed flags, and only
     * the arguments before them are shown, so invoke(composer, 0) shows an empty Column.
     */
    override fun invoke(composer: Any?, changed: Any?) = show(composer, emptyList())
    override fun invoke(a: Any?, composer: Any?, changed: Any?) = show(composer, listOf(a))
    /**
     * For example invoke("x", 3, composer, 0) shows two lines, "x" then "3".
     */
    override fun invoke(a: Any?, b: Any?, composer: Any?, changed: Any?) = show(composer, listOf(a, b))
}

/** ConstantHolder's composable singleton body. */
object VisibilityThresholds { @JvmField val instance = ArgumentsView() }

/** DefaultConfig's composable singleton body. */
object OptionFactory { @JvmField val DEFAULT = ArgumentsView() }

/** ComposeStatusHelper's composable singleton bodies, by kind (21-23). */
class SingletonBody(@JvmField val kind: Byte) : ArgumentsView()

// --- TextContentLambda's profiles: the label of how a person relates (its own types; the invites area's ProfileInfo is
// another thing) ---

/** A person's profile as TextContentLambda labels it. */
sealed class RelatedProfile

/** A profile with its own relation (a role). */
class RelationProfile(@JvmField val relation: Role) : RelatedProfile()

/** A profile linked in a [linkType] way; one not linked via a parent is labelled by its [source]'s label resource. */
class LinkedProfile(@JvmField val linkType: AddMode, @JvmField val source: AccountData) : RelatedProfile()

/** A profile with neither: labelled as a parent. */
class PlainProfile : RelatedProfile()

/** A relation's label: the role's string resource. */
object RelationLabels { @JvmStatic fun labelFor(relation: Role): AccountData = RoleResources.labelRes(relation) }

/** A link source's label: the label resource the profile carries (which sources exist is in no file). */
object SourceLabels { @JvmStatic fun labelFor(source: AccountData): AccountData = source }

// --- UiStateObserverCoroutine.kt: a screen view model watching its session's state and queries for its route ---

/** The route of one item's screen. */
interface ItemRoute { val id: String }

/** The selection a screen holds; [id] names the selected thing. */
class SelectionState(@JvmField val id: String?)

/** Where a screen keeps its selection state. */
class SelectionHolder(@JvmField val state: StateFlow<Any?>)

/** Watches one route's state. */
interface StateSource2 { fun watch(id: String): Flow<Any?> }

/** Watches one route's query results. */
interface QuerySource { fun watchQuery(options: QueryOptions, id: String): Flow<Any?> }

/** What a session scope holds: its state and query sources. */
interface SessionComponent {
    fun stateSource(): StateSource2
    fun querySource(): QuerySource
}

/** An item picked for a route. */
data class ItemEvent(val routeId: String, val itemId: String)

/**
 * A screen's view model: the session scope it reads through, its route, its selection and its one-off events. The
 * latest watched state and query result are kept in [sessionState] and [queryState]; resolving a selection to an item
 * is the screen's own.
 */
abstract class ScreenViewModel(
    val sessionScope: StateFlow<Any?>, val route: ItemRoute, val selection: SelectionHolder, val events: EventSink,
) : ViewModel() {
    /**
     * Both start as null and hold only the latest value written. A StateFlow drops a write equal
     * to its current value, so collectors never see a repeat.
     */
    val sessionState = MutableStateFlow<Any?>(null)
    val queryState = MutableStateFlow<Any?>(null)

    /** The id of the item that the selection [selectionId] stands for, or null. */
    abstract suspend fun resolveSelection(selectionId: String?): String?
}

/** Hands each watched state to the view model ([completion] is the caller's continuation, unused). */
class SessionStateCollector(private val vm: ScreenViewModel, completion: Continuation<*>?) : FlowCollector<Any?> {
    /**
     * Each emitted state replaces the previous one in sessionState. Nothing is buffered, so a slow
     * reader of sessionState sees only the newest.
     */
    override suspend fun emit(value: Any?) { vm.sessionState.value = value }
}

/** A view model's collector, by kind: 11 keeps each query result. */
class StateActionHandler(private val vm: ScreenViewModel, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = when (kind) {
        // Kind 11 writes each query result into queryState, and the latest result replaces the one
        // before it.
        11 -> vm.queryState.value = value
        else -> error("StateActionHandler kind $kind: its body is in no file")
    }
}

/**
 * Suspends for as long as the flow keeps emitting and returns only when the flow completes. It
 * throws when the collector or the flow fails, or when the caller is cancelled.
 */
object FlowUtils { suspend fun collectWith(flow: Flow<Any?>, collector: FlowCollector<Any?>) = flow.collect(collector) }

/**
 * Does the same collection as FlowUtils.collectWith, written as an extension on the flow.
 */
suspend fun Flow<Any?>.collectInto(collector: FlowCollector<Any?>) = collect(collector)

/** Sends an event to the screen. */
fun EventSink.dispatch(message: EventMessage) = send(message)

// --- ComposeStatusHelper's status row (showTimeStatus): a status's title, subtitle, progress and relative time ---

/** A text with its translations (language tag to text). */
class LocalizedText(@JvmField val translations: Map<String, String>?, @JvmField val text: String?)

/** A progress's details: the done ratio (0..1). */
class ProgressDetails(@JvmField val ratio: Number?)

/** A status's progress. */
class StatusProgress(@JvmField val details: ProgressDetails?)

/** An error's message. */
class ErrorInfo(@JvmField val message: String?)

/** What the status row shows: a title (translations), the error a title falls back to, a subtitle, progress and a time. */
class StatusState(
    @JvmField val title: Map<String, String>?, @JvmField val error: ErrorInfo?, @JvmField val subtitle: LocalizedText,
    @JvmField val progress: StatusProgress?, @JvmField val scheduledTime: EpochInstant?,
)

object StatusLookup {
    // These are plain reads of the status fields. A status with no title or no error yields null,
    // which callers must handle.
    @JvmStatic fun titleMap(status: StatusState) = status.title
    @JvmStatic fun errorInfo(status: StatusState) = status.error
}

/** A translations map's text in the current language (else English, else any); null for none. */
object Translations {
    /**
     * An empty map returns null without building a LangMap. Otherwise every key and value is
     * turned into a string through a template, so a null entry becomes "null", and LangMap picks
     * the text. For example, {en=Done} reaches LangMap as a String-to-String map.
     */
    @JvmStatic fun resolve(translations: Map<*, *>, composer: UiComposer): String? =
        if (translations.isEmpty()) null else LangMap(translations.entries.associate { (k, v) -> "$k" to "$v" }).text()
}

/** The status row's strings, from the build's providers: "In progress" (the progress line's label) and "Yesterday". */
object StatusStrings {
    /**
     * lazy runs each provider on first access only. In Kotlin's default synchronized mode it runs
     * once even when several threads read it together, and later reads return the cached value.
     */
    @JvmField val progressLabel: Lazy<Any?> = lazy { StringResourceSupplier2(8.toByte()).invoke() }
    @JvmField val yesterday: Lazy<Any?> = lazy { ResourceAndSerializerFactory(2.toByte()).create() }
}

/** What a status row's click hands the status to. */
interface ItemClickCallback : ResultCallback

/** A status row's click (kind 4): the status handed to the callback. */
class StatusActions(@JvmField val callback: ItemClickCallback, @JvmField val status: StatusState, @JvmField val kind: Byte) : ResourceSource {
    /**
     * The callback's own result is returned unchanged, so the click's caller sees whatever the
     * callback gives back.
     */
    override fun invoke(): Any? = callback.invoke(status)
}

/** A list row's text slot (kinds 18, 19: the title, the time): the text, if any. */
class TextSlot(@JvmField val text: String?, @JvmField val kind: Byte) : CoroutineFunction {
    /**
     * A null text composes nothing in the slot, and the call still returns Unit.
     */
    override fun invoke(composer: Any?, changed: Any?): Any {
        (composer as UiComposer).compose { text?.let { Text(it) } }
        return Unit
    }
}

/** A list row's two-line slot (kind 3: the subtitle, the progress line): each line there is. */
class TwoLineTextSlot(@JvmField val first: String?, @JvmField val second: String?, @JvmField val kind: Byte) : CoroutineFunction {
    /**
     * listOfNotNull drops missing lines. With first = null and second = "40%" only "40%" shows,
     * and two nulls give an empty Column.
     */
    override fun invoke(composer: Any?, changed: Any?): Any {
        (composer as UiComposer).compose { Column { listOfNotNull(first, second).forEach { Text(it) } } }
        return Unit
    }
}

/** A list row's fixed slot (kind 15: the status row's leading slot), whose body is in no file. */
class StaticSlot(@JvmField val kind: Byte) : ArgumentsView()

/** The status row's restart (kind 1): the row again with the same inputs. */
class StatusRowRestart(@JvmField val status: StatusState, @JvmField val modifier: ViewModifier?, @JvmField val callback: ItemClickCallback,
                       @JvmField val changed: Int, @JvmField val kind: Byte) : CoroutineFunction {
    override fun invoke(composer: Any?, changed: Any?): Any {
        // Re-enters showTimeStatus with the status, modifier and callback captured when the block
        // was built. The captured flags pass through ChangedBits.updateChangedFlags and then get
        // bit 0 set with or 1.
        ComposeStatusHelper.showTimeStatus(status, modifier, callback, composer as RecomposeContext, ChangedBits.updateChangedFlags(this.changed) or 1)
        return Unit
    }
}
