// Plain stand-ins (own code written from the callers) for the Compose runtime's change-list and
// slot-table internals that StackOperation, PushOp, MovableContentOp, PairMapper, ListInsertAction
// and OffsetApplier copy: the real Operation, OperationArgContainer, SlotWriter, Anchor and
// RememberManager are internal or sealed in the runtime, so nothing here extends them. The executor
// that runs these ops is in no file; each type keeps only what its callers read and write.
package unnamed

/** A change-list operation: how many int and object arguments it takes. The copies spell the step
 *  `a` (StackOperation), `execute` (PushOp, MovableContentOp) or `transform` (Easing2). */
abstract class Operation @JvmOverloads constructor(
    @JvmField val ints: Int, @JvmField val objects: Int, @JvmField val flags: Int = 0,
) {
    open fun a(args: OperationArgs, applier: ValueSink, slots: SlotWriter, remember: RememberTracker, errors: ExecutionContext?) {
        throw UnsupportedOperationException("${javaClass.simpleName} has no step spelled a")
    }

    open fun execute(args: ExecutionContext, applier: ValueSink, writer: ApplyWriter, scopes: ScopeStack, tracker: Tracker) {
        throw UnsupportedOperationException("${javaClass.simpleName} has no step spelled execute")
    }

    /** The anchor an op's arguments point at; the base op points at none. */
    open fun anchorOf(args: OperationArgs): Anchor? = null
}

/** Operation under the name PairMapper extends: its step is spelled transform. */
abstract class Easing2(ints: Int, objects: Int, flags: Int) : Operation(ints, objects, flags) {
    abstract fun transform(args: OperationArgs, applier: ValueSink, slots: SlotWriter, remember: RememberTracker, errors: ExecutionContext?)

    override fun a(args: OperationArgs, applier: ValueSink, slots: SlotWriter, remember: RememberTracker, errors: ExecutionContext?) =
        transform(args, applier, slots, remember, errors)
}

/** An op's arguments: ints and objects by position. */
open class OperationArgs(@JvmField val intArgs: IntArray, @JvmField val objectArgs: Array<Any?>) {
    fun getInt(index: Int): Int = intArgs[index]
    fun intAt(index: Int): Int = getInt(index)
    fun getObject(index: Int): Any? = objectArgs[index]
}

/** The arguments as PushOp and MovableContentOp read them (get by position); also the error
 *  context StackOperation is handed. */
open class ExecutionContext(intArgs: IntArray, objectArgs: Array<Any?>) : OperationArgs(intArgs, objectArgs) {
    fun get(index: Int): Any? = getObject(index)
}

/** A position in the slot table that survives inserts and removals. */
class Anchor(@JvmField var location: Int) {
}

/** The slot table writer: a node and slots per group. */
open class SlotWriter {
    @JvmField var currentGroup: Int = 0
    private val nodes = HashMap<Int, Any?>()
    private val slots = HashMap<Int, MutableList<Any?>>()

    /**
     * Returns the stored location unchanged, so a negative location stays negative here, while the
     * Compose runtime's SlotWriter counts a negative anchor location back from the end of the
     * table and adds its size.
     */
    fun anchorIndex(anchor: Anchor): Int = anchor.location
    fun updateNode(group: Int, node: Any?) { nodes[group] = node }
    fun node(group: Int): Any? = nodes[group]

    /** Sets slot [index] of [group]; returns what was there. */
    fun setSlot(group: Int, index: Int, value: Any?): Any? {
        val list = slots.getOrPut(group) { ArrayList() }
        while (list.size <= index) list.add(null)
        return list.set(index, value)
    }
}

/** The writer PushOp pushes its argument onto. */
open class ApplyWriter {
    @JvmField val stack = ArrayList<Any?>()
    fun push(value: Any?) { stack.add(value) }
}

/** The stack of recompose scopes an op may consult (PushOp and MovableContentOp read none). */
open class ScopeStack
/** What PushOp and MovableContentOp are handed to record effects in (they record none). */
open class Tracker

/** A remembered value that is told when it leaves the composition. */
open class RememberedHolder(@JvmField val value: Any?)

class TrackedList : ArrayList<Any?>()
class ObjectSet : LinkedHashSet<Any?>()

/** The remember manager: values remembered in this pass, values abandoned, values forgotten. */
open class RememberTracker {
    @JvmField var pending: Any? = TrackedList()
    @JvmField var abandoned: Any? = ObjectSet()
    @JvmField val forgotten = ArrayList<RememberedHolder>()
    fun forget(holder: RememberedHolder) { forgotten.add(holder) }
}

/** Movable content and the composition it belongs to. */
open class Movable(@JvmField val content: Any?)
open class Composition {
    @JvmField val released = ArrayList<Anchor>()
    fun release(anchor: Anchor) { released.add(anchor) }
}

object Logs {
    @JvmStatic fun error(message: String) { android.util.Log.e("Compose", message) }
}

// OffsetApplier's roles (a merged class): an Applier over another (NodeApplier; the build's
// ValueSink spells the applier's members otherwise), an offset mapping over another (IndexMap is
// the real OffsetMapping), a duration-based vectorized animation spec (OffsetHolder: duration and
// delay, value and velocity at a play time), and a byte buffer decoded to a string.

/** The node applier under the member names OffsetApplier forwards. */
interface NodeApplier {
    fun getCurrent(): Any?
    fun down(node: Any?)
    fun up()
    fun insertTopDown(index: Int, instance: Any?)
    fun insertBottomUp(index: Int, instance: Any?)
    fun remove(index: Int, count: Int)
    fun move(from: Int, to: Int, count: Int)
    fun clear()
    fun apply(block: CoroutineFunction, value: Any?) { block.invoke(getCurrent(), value) }
}

interface IndexMap : androidx.compose.ui.text.input.OffsetMapping

/** A duration-based animation spec: its duration and delay, value and velocity at a play time. */
interface OffsetHolder {
    fun getOffset(): Int
    fun getDepth(): Int
    fun valueAt(playTime: Long, initial: VectorValue, target: VectorValue, velocity: VectorValue): VectorValue
    fun velocityAt(playTime: Long, initial: VectorValue, target: VectorValue, velocity: VectorValue): VectorValue
}

/** An animation vector (the real AnimationVector's constructor is internal: this wraps one). */
class VectorValue(@JvmField val real: androidx.compose.animation.core.AnimationVector)

/** An easing curve: it is the real Easing. */
fun interface EasingCurve : androidx.compose.animation.core.Easing

/** A float tween of a duration after a delay along an easing: the real FloatTweenSpec. */
class TweenCurve(duration: Int, delay: Int, easing: EasingCurve) {
    @JvmField val real = androidx.compose.animation.core.FloatTweenSpec(duration, delay, easing)
}

/** A float spec run on every dimension of a vector: the real VectorizedFloatAnimationSpec. */
class NodeStore(curve: TweenCurve) {
    private val real = androidx.compose.animation.core.VectorizedFloatAnimationSpec<androidx.compose.animation.core.AnimationVector>(curve.real)

    fun valueAt(playTime: Long, initial: VectorValue, target: VectorValue, velocity: VectorValue) =
        VectorValue(real.getValueFromNanos(playTime, initial.real, target.real, velocity.real))

    fun velocityAt(playTime: Long, initial: VectorValue, target: VectorValue, velocity: VectorValue) =
        VectorValue(real.getVelocityFromNanos(playTime, initial.real, target.real, velocity.real))
}

/** The lazily made buffer of a byte-buffer OffsetApplier: as many bytes as its offset (capacity). */
class ByteBufferSource(private val owner: OffsetApplier, private val kind: Byte) : ResourceSource {
    override fun create(): Any = ByteArray(owner.offset)
}

object OffsetValidation {
    /** A mapped offset must lie within the transformed text [0, length]. */
    @JvmStatic fun checkTransformed(transformed: Int, transformedLength: Int, original: Int) {
        check(transformed in 0..transformedLength) {
            "OffsetMapping.originalToTransformed returned invalid mapping: $original -> $transformed is not in range of transformed text [0, $transformedLength]"
        }
    }

    @JvmStatic fun checkOriginal(original: Int, originalLength: Int, transformed: Int) {
        check(original in 0..originalLength) {
            "OffsetMapping.transformedToOriginal returned invalid mapping: $transformed -> $original is not in range of original text [0, $originalLength]"
        }
    }
}

object StringCodec {
    /** UTF-8 bytes [start, end) as a string. */
    @JvmStatic fun decode(bytes: ByteArray, start: Int, end: Int): String = String(bytes, start, end - start, Charsets.UTF_8)
}

// ListInsertAction's kind 0: an insertion into a list state's sink, made with the current
// snapshot span set aside (read without being observed) and put back.

/** What a list state inserts into. */
open class ListSink
open class ListState(@JvmField val sink: ListSink)

/** Inserts at positions; count -1 means the default count. */
abstract class ListInserter(@JvmField val count: Int) {
    abstract fun insertAt(index: Int)
}

/** The span current on this thread and the callback that observes reads in it. */
open class Span(private val observer: ResultCallback?) {
    fun callback(): ResultCallback? = observer
}

class SnapshotHolder(@JvmField val previous: Span?)

object SpanDiagnostics {
    private val current = ThreadLocal<Span?>()

    @JvmStatic fun current(): Span? = current.get()

    /** Sets [span] aside: no span is current until restore. */
    @JvmStatic fun snapshot(span: Span?): SnapshotHolder {
        val holder = SnapshotHolder(current.get())
        current.set(null)
        return holder
    }

    @JvmStatic fun restore(span: Span?, holder: SnapshotHolder, callback: ResultCallback?) {
        current.set(holder.previous)
    }
}
