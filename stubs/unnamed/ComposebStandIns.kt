// Stand-ins for the Compose library internals that the compose-area library copies (ScreenFragment,
// ResetStateAction, KeyEventHandler, EventUtils, ActivityCallbacks, PopupAction, ToggleAction ...) name.
// Where the real type is public and open they extend it (Modifier.Node, DelegatingNode, the real Key
// codes, composition locals); where it is internal, sealed or value-class-mangled they are plain
// types written from their callers, with only the members those call. Merged lambdas whose bodies are
// in no file throw, naming their kind.
package unnamed

import android.content.res.Configuration
import android.os.Handler
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.RippleDefaults
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.currentValueOf
import kotlinx.coroutines.CoroutineDispatcher

// ---- modifier nodes (ScreenFragment and the node copies) ----

/** Compose's Modifier.Node under the copies' name. */
abstract class ModifierNode2 : Modifier.Node()

/** A node told when its screen is set up and torn down. */
interface ScreenLifecycle {
    fun onSetup(screenLifecycle: ScreenSetup)
    fun onTeardown()
}

/** The setup step handed to a ScreenLifecycle. */
fun interface ScreenSetup {
    fun setUp()
}

/** Merged lambda: kind 0 runs the setup it was given. */
class SetupAction(@JvmField val setup: ScreenSetup, @JvmField val kind: Byte) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        if (kind.toInt() == 0) { setup.setUp(); return Unit }
        throw IllegalStateException("SetupAction kind $kind is in no file")
    }
}

/** Runs a block for a node on a dispatcher, in the node's coroutine context. */
object Scheduler {
    @JvmStatic
    fun dispatch(node: Modifier.Node, dispatcher: CoroutineDispatcher, block: Function1<Any?, Any?>) {
        dispatcher.dispatch(node.coroutineScope.coroutineContext, Runnable { block.invoke(node) })
    }
}

// ---- ResetStateAction ----

/** The selected range a TrackingNode keeps, with its not-yet-applied flag. */
class RangeTracker {
    @JvmField var pending: Boolean = false
    @JvmField var start: Long = 0
    @JvmField var end: Long = 0
}

abstract class TrackingNode : ModifierNode2() {
    val tracker = RangeTracker()
}

/** The current callback, read from a state. */
class CallbackState(initial: ActionInvoker?) {
    private val state = androidx.compose.runtime.mutableStateOf(initial)
    fun current(): ActionInvoker? = state.value
    fun set(callback: ActionInvoker?) { state.value = callback }
}

class CallbackStateHolder(@JvmField val callbackState: CallbackState)

// ---- keys (KeyEventHandler, EventUtils) ----

/** Compose key codes: the real Key packing of a platform key code. */
object KeyCodes {
    @JvmStatic fun toKey(nativeKeyCode: Int): Long = Key(nativeKeyCode).keyCode
}

object KeyMapper {
    @JvmStatic fun toKey(nativeKeyCode: Int): Long = KeyCodes.toKey(nativeKeyCode)
}

object KeyMatcher {
    /** The key that dismisses (Escape). */
    @JvmField val DISMISS_KEY: Long = Key.Escape.keyCode

    @JvmStatic fun matches(key: Long, other: Long): Boolean = Key(key) == Key(other)
}

/** An enabled flag with the action it guards. */
interface KeyAction : Runnable {
    fun isEnabled(): Boolean
}

/** A key event as the handlers receive it: the platform event. */
class KeyEventHolder(@JvmField val event: android.view.KeyEvent)

// ---- EventUtils' node tree ----

class NodeContext(@JvmField val names: List<String>)

abstract class LayoutNode(@JvmField val context: NodeContext) {
    abstract fun getChild(index: Int): LayoutNode
    abstract fun describe(): Any
}

abstract class NodeGroup(context: NodeContext, @JvmField val children: Map<Any?, Any?>) : LayoutNode(context)

/** Merged formatter lambda: kind 13 shows a group's value (a node by its description). */
class NodeValueFormatter(@JvmField val kind: Byte) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        if (kind.toInt() == 13) return if (p1 is LayoutNode) p1.describe().toString() else p1.toString()
        throw IllegalStateException("NodeValueFormatter kind $kind is in no file")
    }
}

// ---- ActivityCallbacks ----

/** A cache that memory pressure empties. */
class ResourceCache {
    @JvmField val entries = HashMap<Any?, Any?>()
    fun trim() = entries.clear()
}

class MemoryTracker {
    @JvmField val cache = ResourceCache()
}

class WindowFocusState {
    @JvmField val windowFocus = MutableValueState(false)
}

/** The view host whose caches and window focus ActivityCallbacks keeps. */
abstract class ActivityHost {
    @JvmField val imageCache = ResourceCache()
    @JvmField val tracker = MemoryTracker()
    @JvmField val focusState = WindowFocusState()
    abstract fun handleConfiguration(configuration: Configuration)
}

// ---- PopupAction ----

/** An IntSize as its packed long. */
class PackedSize(@JvmField val packed: Long)

/** The popup window host. */
abstract class PopupHost {
    abstract fun updateLayout(parent: androidx.compose.ui.layout.LayoutCoordinates)
    abstract fun setPopupContentSize_fhxjrPA(size: PackedSize?)
    abstract fun refresh()
    abstract fun getHandler(): Handler?
}

/** Merged runnable: kind 5 runs the source. */
class SourceTask(@JvmField val source: ResourceSource, @JvmField val kind: Byte) : Runnable {
    override fun run() {
        if (kind.toInt() == 5) { source.invoke(); return }
        throw IllegalStateException("SourceTask kind $kind is in no file")
    }
}

// ---- ToggleAction (the ripple node that follows the ripple configuration) ----

object RippleKeys {
    @JvmField val KEY = staticCompositionLocalOf<RippleConfiguration?> { null }
}

object Locals {
    /** The view configuration (long-press timeout) and the haptic feedback. */
    @JvmField val timing = androidx.compose.ui.platform.LocalViewConfiguration
    @JvmField val feedback = androidx.compose.ui.platform.LocalHapticFeedback

    @JvmStatic fun get(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<*>): Any? =
        node.currentValueOf(local)
}

object OverlayDefaults {
    @JvmField val STYLE: RippleAlpha = RippleDefaults.RippleAlpha
}

object NoResult

/** The ripple node added while a configuration is present. */
class Overlay(
    @JvmField val density: Density?,
    @JvmField val bounded: Boolean,
    @JvmField val radius: Float,
    @JvmField val color: OverlayListener,
    @JvmField val alpha: ResourceSource,
) : Modifier.Node()

/** Merged colour lambda of the ripple host; kind 0's body is in no file. */
class OverlayListener(@JvmField val host: MapHost, @JvmField val kind: Byte) : ResourceSource {
    override fun invoke(): Any? = throw IllegalStateException("OverlayListener kind $kind is in no file")
}

/** The node that hosts a ripple overlay as a delegate. */
abstract class MapHost : DelegatingNode(), CompositionLocalConsumerModifierNode {
    @JvmField var overlay: Overlay? = null
    @JvmField var density: Density? = null
    @JvmField var enabled: Boolean = false
    @JvmField var elevation: Float = 0f
    fun addOverlay(node: Overlay) { delegate(node) }
    fun removeOverlay(node: Overlay) { undelegate(node) }
}

// ---- IntrinsicSizeMeasurer (a layout modifier's intrinsics by its own measure pass) ----
// The real LayoutModifier's measure is value-class-mangled, so these are plain types.

/** Compose's Modifier.Element under the copies' name. */
interface ModifierElement : Modifier.Element

interface IntrinsicMeasureScope {
    val layoutDirection: LayoutDirection
}

interface MeasureScope : IntrinsicMeasureScope {
    /** A result of the size whose placement runs the block (Compose's MeasureScope.layout). */
    fun layout(width: Int, height: Int, alignmentLines: Map<Any?, Int>, placement: PlacementBlock): MeasureResult =
        SizedResult(width, height, alignmentLines, placement)
}

interface MeasureResult {
    val width: Int
    val height: Int
}

interface IntrinsicMeasurable {
    /** Measures with packed constraints. */
    fun measure(constraints: Long): Placeable
    fun minIntrinsicWidth(height: Int): Int
    fun maxIntrinsicWidth(height: Int): Int
    fun minIntrinsicHeight(width: Int): Int
    fun maxIntrinsicHeight(width: Int): Int
}

enum class IntrinsicBound { Min, Max }

enum class IntrinsicDimension { Width, Height }

/** A measurable that answers with the given side and bound of the wrapped one's intrinsics. */
class DefaultIntrinsicMeasurable(
    @JvmField val measurable: IntrinsicMeasurable,
    @JvmField val bound: IntrinsicBound,
    @JvmField val dimension: IntrinsicDimension,
    @JvmField val kind: Byte,
) : IntrinsicMeasurable {
    override fun minIntrinsicWidth(height: Int) = measurable.minIntrinsicWidth(height)
    override fun maxIntrinsicWidth(height: Int) = measurable.maxIntrinsicWidth(height)
    override fun minIntrinsicHeight(width: Int) = measurable.minIntrinsicHeight(width)
    override fun maxIntrinsicHeight(width: Int) = measurable.maxIntrinsicHeight(width)

    /** A placeholder as wide (or high) as the wrapped one's intrinsic for the other side's bound; never placed. */
    override fun measure(constraints: Long): Placeable {
        val c = androidx.compose.ui.unit.Constraints(constraints)
        val max = bound == IntrinsicBound.Max
        return if (dimension == IntrinsicDimension.Width)
            IntrinsicPlaceholder(if (max) maxIntrinsicWidth(c.maxHeight) else minIntrinsicWidth(c.maxHeight), c.maxHeight)
        else
            IntrinsicPlaceholder(c.maxWidth, if (max) maxIntrinsicHeight(c.maxWidth) else minIntrinsicHeight(c.maxWidth))
    }
}

/** A measure scope over an intrinsic scope, with the given layout direction. */
class IntrinsicScopeAdapter(@JvmField val scope: IntrinsicMeasureScope, override val layoutDirection: LayoutDirection) : MeasureScope

// ---- RouteBuilder (a lazy list's interval content) on the real LazyLayoutIntervalContent ----

/** One interval: its key and content-type lambdas and its item content. */
class RouteEntry(
    @JvmField val keyLambda: ResultCallback?,
    @JvmField val typeLambda: ResultCallback,
    @JvmField val item: ComposableLambda,
) : androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent.Interval {
    @Suppress("UNCHECKED_CAST")
    override val key: ((Int) -> Any)? get() = keyLambda as ((Int) -> Any)?

    @Suppress("UNCHECKED_CAST")
    override val type: (Int) -> Any? get() = typeLambda as (Int) -> Any?
}

/** The intervals, on the real MutableIntervalList. */
class EntryList(@JvmField val kind: Byte) {
    @JvmField val list = androidx.compose.foundation.lazy.layout.MutableIntervalList<RouteEntry>()
    fun add(count: Int, entry: RouteEntry) = list.addInterval(count, entry)
}

abstract class RouteContainer : androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent<RouteEntry>() {
    abstract fun getEntries(): EntryList
    override val intervals: androidx.compose.foundation.lazy.layout.IntervalList<RouteEntry> get() = getEntries().list
}

/** The item scope state a builder may carry. */
class ScopeState

/** Merged key lambda: kind 19 answers the fixed key for every index. */
class EntryKeyAction(@JvmField val key: Any, @JvmField val kind: Byte) : ResultCallback {
    override fun invoke(p1: Any?): Any? {
        if (kind.toInt() == 19) return key
        throw IllegalStateException("EntryKeyAction kind $kind is in no file")
    }
}

/** Merged content-type lambda: kind 19 (a single step) has no content type. */
class TypeSelector(@JvmField val kind: Byte) : ResultCallback {
    override fun invoke(p1: Any?): Any? {
        if (kind.toInt() == 19) return null
        throw IllegalStateException("TypeSelector kind $kind is in no file")
    }
}

object DefaultLambdas {
    /** Content type for items given none. */
    @JvmField val NO_TYPE: ResultCallback = TypeSelector(19)
}

/** Merged item-content wrapper: kind 3 drops the index and runs the scoped content (scope, composer, changed). */
class ContentWrapper(@JvmField val content: SuspendActionInvoker, @JvmField val kind: Byte) :
    Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        if (kind.toInt() == 3) return content.invoke(scope, composer, changed)
        throw IllegalStateException("ContentWrapper kind $kind is in no file")
    }
}

// ---- CacheCloseLambda (the long-press close of a clickable node) ----

object LocalLookup {
    @JvmStatic fun read(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<*>): Any? = node.currentValueOf(local)
}

abstract class CacheOwner : Modifier.Node(), CompositionLocalConsumerModifierNode {
    @JvmField var sourceResource: NoArgFunction? = null
    @JvmField var trimOnClose: Boolean = false
    @JvmField var closed: Boolean = false
    @JvmField var closeJob: kotlinx.coroutines.Job? = null
    @JvmField var closeScope: Any? = null
    @JvmField var closedAlt: Boolean = false
    @JvmField var closeJobAlt: kotlinx.coroutines.Job? = null
    @JvmField var closeScopeAlt: Any? = null
}

// ---- ResolveConflictsCoroutine ----

class BooleanHolder {
    @JvmField var value: Boolean = false
}

class ObjectHolder {
    @JvmField var value: Any? = null
}

// ---- DeviceQuirks ----

/** Merged composable body (composer, changed) of DeviceQuirks' blocks; kinds 1-9 are in no file. */
class BlockBody(@JvmField val kind: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? =
        throw IllegalStateException("BlockBody kind $kind is in no file")
}

/** Where key/value pairs are written. */
fun interface KeyValueWriter {
    fun put(key: String, value: String)
}

// ---- StateLambda ----

/** A Compose colour as its packed bits; UNSET is the real Color.Unspecified. */
class PackedColor(@JvmField val packed: Long) {
    companion object {
        @JvmField val UNSET: Long = androidx.compose.ui.graphics.Color.Unspecified.value.toLong()
    }
}

object LongBits {
    @JvmStatic fun same(a: Long, b: Long): Boolean = a == b
}

/** A draw scope (the real DrawScope) as the drawing lambdas receive it. */
interface PaintScope : androidx.compose.ui.graphics.drawscope.DrawScope {
    companion object {
        /** drawRect with the colour; the other arguments are taken only where `defaults` leaves them set. */
        @JvmStatic
        fun fill(scope: PaintScope, color: Long, topLeft: Long, alpha: Float, style: androidx.compose.ui.graphics.drawscope.DrawStyle?, defaults: Int) {
            scope.drawRect(
                color = androidx.compose.ui.graphics.Color(color.toULong()),
                topLeft = if (defaults and 2 != 0) androidx.compose.ui.geometry.Offset.Zero else androidx.compose.ui.geometry.Offset(Float.fromBits((topLeft ushr 32).toInt()), Float.fromBits(topLeft.toInt())),
                alpha = if (defaults and 8 != 0) 1f else alpha,
                style = if (defaults and 16 != 0 || style == null) androidx.compose.ui.graphics.drawscope.Fill else style,
            )
        }
    }
}

fun interface FloatSink {
    fun set(value: Float)
}

/** The host state a StateLambda may be made with. */
interface HostState

interface ProgressEvent

interface BoxKind {
    fun name(): String
}

interface IconKind

/** Takes an icon, a progress event or a label. */
interface EventHandler {
    fun handle(icon: IconKind?, progress: ProgressEvent?, label: String?)

    companion object {
        /** Bit 0 of `defaults` drops the icon, bit 1 the progress event, bit 2 the label. */
        @JvmStatic
        fun dispatch(handler: EventHandler, icon: IconKind?, progress: ProgressEvent?, label: String?, defaults: Int) =
            handler.handle(if (defaults and 1 != 0) null else icon, if (defaults and 2 != 0) null else progress, if (defaults and 4 != 0) null else label)
    }
}

class HandlerHolder(@JvmField val handler: EventHandler?)
