/*
 * Declares Java-side shapes for suspend functions: each method takes a Continuation last and
 * returns Object. Under Kotlin's calling convention for suspend functions, that Object is either
 * the result or the suspension marker. The interfaces with no members only give types to the
 * locals that a suspended frame keeps. AbstractAudioPlayer pairs an abstract suspend member with a
 * static entry that takes the owner explicitly, and WrappedValue carries what that call produces.
 */
package unnamed;

import kotlin.coroutines.Continuation;

// The owners of compiled suspend-function frames (Continuation2 subclasses) whose classes are in
// no first-commit file: each declares only the suspend function that its frame re-enters (null
// arguments and the frame itself, the frame carrying its saved state), and the types of the
// locals that the frame keeps across a suspension.
interface SuspendOwner {
    Object resume(Object value, Continuation frame);

    Object execute(Object first, Object second, Continuation frame);
}

interface SuspendingCall {
    Object invoke(Object value, Continuation frame);
}

interface SuspendingHost {
    Object run(int value, Continuation frame);
}

interface SuspendEntry {
    Object resume(Object value, Continuation frame);
}

interface SuspendFunction {
    Object invoke(Object value, Continuation frame);
}

interface SuspendingOwner {
    Object resume(Continuation frame);
}

interface SuspendingRunner {
    Object run(Continuation frame);
}

interface RetryOwner {
    Object retry(Object value, Continuation frame);
}

interface ResultSource {
    Object produce(Object value, Continuation frame);
}

// ValueContinuation's owner and saved local (the names ValueSource and ValueHolder mean other
// things in other files).
interface ValueFetcher {
    Object fetch(Object value, Continuation frame);
}

interface PendingValue {
}

// WrapSuspendContinuation's owner: an open suspend member returning a kotlin.Result, which Kotlin
// compiles as a static wrap(owner, frame) ($suspendImpl) that calls the member.
abstract class AbstractAudioPlayer {
    /**
     * Subclasses implement this; the static wrap below is the path that callers take into it.
     */
    public abstract Object wrap(Continuation frame);

    /**
     * Takes the receiver as its first argument and only dispatches to the instance method, so a
     * caller holding just the owner and a frame can re-enter it.
     */
    public static Object wrap(AbstractAudioPlayer owner, Continuation frame) {
        return owner.wrap(frame);
    }
}

// The boxed kotlin.Result that WrapSuspendContinuation hands back (Result's constructor is
// private to Java): the value, or a kotlin.Result.Failure.
final class WrappedValue {
    public final Object value;

    WrappedValue(Object value) {
        this.value = value;
    }
}

interface ResumeOwner {
    Object resume(Object value, Continuation frame);
}

interface ItemResolver {
    Object resolveItems(Object value, Continuation frame);
}

interface SuspendingLoader {
    Object load(Object value, Continuation frame);
}

interface OwnerSource {
    Object load(Object value, Continuation frame);
}

interface SuspendCallOwner {
    Object call(Object a, Object b, Object c, Object d, Object e, Continuation frame);
}

interface StateMachine {
    Object resume(Object a, Object b, Object c, Object d, Continuation frame);
}

interface FlowHolder {
}

interface RunState {
}

interface ResumeState {
}

interface OwnerState {
}

interface CallSource {
}

interface CallState {
}

interface RequestInput {
}

interface Owner {
    Object process(Object a, Object b, Continuation frame);

    Object invokeSuspend(Object a, Object b, Continuation frame);
}

interface ResumeBody {
    /**
     * Unlike the others, it takes a primitive int beside the value, so the index travels unboxed.
     */
    Object resume(Object value, int index, Continuation frame);
}

interface OuterScope {
}
