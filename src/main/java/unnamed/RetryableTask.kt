/*
 * Gives a suspend-style body a single entry point that receives its continuation frame explicitly
 * and hands back its result as Any?.
 */
package unnamed

import kotlin.coroutines.Continuation

// The owner of RetryContinuation2's body, in no first-commit file: the suspend function it runs
// once, called with the lambda as its frame.
interface RetryableTask {
    fun run(frame: Continuation<*>): Any?
}
