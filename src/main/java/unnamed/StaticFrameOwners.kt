/*
 * Static entry points that suspend-function frames call back into. Each object's @JvmStatic method
 * takes its arguments and, last, the Continuation frame, the shape a suspend function has when
 * called from Java, so Java code can call it as a plain static method. Every one of them ends in
 * noBody, which throws UnsupportedOperationException carrying the name it was given. Because
 * noBody returns Nothing, it can stand as each method's Any? result with no cast. The two fun
 * interfaces are single-method owners a frame holds as an instance, taking a value and the frame.
 * The remaining interfaces declare no members and serve only as types.
 */
package unnamed

import kotlin.coroutines.Continuation

// The owners of compiled suspend-function frames (Continuation2 subclasses) whose functions are in
// no first-commit file. Static owners: the frame re-enters the function with null arguments and
// itself, the frame carrying the saved state; with no body anywhere, each says so when called.
// Below them the types of the locals those frames keep across a suspension (only ever set by the
// missing bodies, so they declare nothing).
private fun noBody(name: String): Nothing =
    throw UnsupportedOperationException("$name: the suspend function's body is in no first-commit file")

object SuspendFunctions { @JvmStatic fun reenter(a: Any?, b: Any?, c: Any?, frame: Continuation<*>): Any? = noBody("SuspendFunctions.reenter") }
object SuspendHelpers { @JvmStatic fun resumeSuspend(a: Any?, frame: Continuation<*>): Any? = noBody("SuspendHelpers.resumeSuspend") }
object LoadFunctions { @JvmStatic fun load(a: Any?, b: Any?, c: Any?, frame: Continuation<*>): Any? = noBody("LoadFunctions.load") }
object FetchSupport { @JvmStatic fun fetch(a: Any?, b: Long, c: Any?, frame: Continuation<*>): Any? = noBody("FetchSupport.fetch") }
object CollectionsJvm { @JvmStatic fun bufferWithCollapse(a: Any?, frame: Continuation<*>): Any? = noBody("CollectionsJvm.bufferWithCollapse") }
object CoroutineHelper { @JvmStatic fun collect(frame: Continuation<*>): Any? = noBody("CoroutineHelper.collect") }
// NamedContinuation's owner (the first commit calls it FlowCollector, the name of the real kotlinx type).
object FlowCollects { @JvmStatic fun collect(a: Any?, b: Any?, frame: Continuation<*>): Any? = noBody("FlowCollector.collect") }
object AppendableWriter {
    @JvmStatic fun writeSuspending(a: Any?, b: Any?, c: Long, d: Boolean, e: Boolean, frame: Continuation<*>): Any? = noBody("AppendableWriter.writeSuspending")
}

// Instance owners: SuspendContinuation's block and ContinuationImpl22's this$0.
fun interface SuspendBlock { fun run(value: Any?, frame: Continuation<*>): Any? }
fun interface ProcessOwner { fun process(value: Any?, frame: Continuation<*>): Any? }

interface CollectorState
interface EmitterState
interface PendingRef
interface Loader
interface FetchScope
interface HeldValue
interface HeldResult
