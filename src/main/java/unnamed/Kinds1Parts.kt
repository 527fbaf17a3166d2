/*
 * Thin adapters let code that holds values untyped use StateFlow, MutableStateFlow,
 * SharedPreferences, the String serializer and Koin scopes. Two runners start suspend work on a
 * continuation the caller supplies. ActivityTask and ErrorReporting wrap the work in a suspend
 * block and start it with startCoroutineUninterceptedOrReturn. The block therefore runs on the
 * caller's thread until it first suspends, and the call returns either the suspended marker or the
 * result.
 */
package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.builtins.serializer
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/*
 * Small joins the moved MultiStepCoroutine steps call: step 5's activity task (below); step 4 (forgetting a stored account): the state flows read and
 * swapped under the getter names it uses, the settings written by key, the string serializer, the closing of a
 * Koin scope and the comparison of school URLs.
 */

/** The flow's current value (StateFlow.value under its getter's name). */
fun StateFlow<*>.getValue(): Any? = value

/** MutableStateFlow.compareAndSet for values the caller holds untyped. */
@Suppress("UNCHECKED_CAST")
fun MutableStateFlow<*>.compareAndSet(expect: Any?, update: Any?): Boolean = (this as MutableStateFlow<Any?>).compareAndSet(expect, update)

/** Stores [value] under [key] at once. */
fun SharedPreferences.putString(key: String, value: String) = edit().putString(key, value).apply()

/** kotlinx.serialization's String serializer. */
object StringSerializerRef { @JvmField val INSTANCE = String.serializer() }

/** Closes a Koin scope (the real one, or one the app's scope stand-ins wrap); the caller holds the scope's monitor. */
class ScopeAction(private val scope: Any, @Suppress("UNUSED_PARAMETER") kind: Byte) : Runnable {
    /**
     * A ResolverScope is unwrapped to the scope it holds, and anything else must be a Koin Scope
     * or the cast throws. The kind is ignored.
     */
    override fun run() = when (scope) {
        is ResolverScope -> scope.scope.close()
        else -> (scope as org.koin.core.scope.Scope).close()
    }
}

/** School URLs compared as the account scopes name them. */
object UrlChecks { @JvmStatic fun sameUrl(a: String, b: String) = a == b }

/**
 * Work that needs the activity the biometric prompt shows on (the credential manager's passkey calls):
 * MultiStepCoroutine step 5 runs it with [BiometricHelper.host]; its outcome stays in [result].
 */
class ActivityTask(private val block: suspend (world.respect.MainActivity) -> Any?) {
    /**
     * Stays null until the block returns. If the block throws, the value is left unchanged and the
     * exception goes to the continuation.
     */
    @JvmField var result: Any? = null

    /** Runs the work on [activity] with an explicit continuation (as the compiled step calls it). */
    fun run(activity: world.respect.MainActivity, continuation: Continuation<Any?>): Any? =
        suspend { result = block(activity) }.startCoroutineUninterceptedOrReturn(continuation)
}

/** A view model's action on one record; [kind] 3: the publication's bookmarks voided (MultiStepCoroutine step 17). */
class ScopedAction(private val viewModel: Any, private val record: Any?, @Suppress("UNUSED_PARAMETER") continuation: Any?, private val kind: Byte) {
    suspend fun run() = when (kind.toInt()) {
        // Only kind 3 exists, and its record must be the String that removeBookmark takes.
        3 -> (viewModel as world.respect.content.PublicationViewModel).removeBookmark(record as String)
        else -> throw IllegalStateException("ScopedAction kind $kind is in no file")
    }
}

/** Runs an action; its failure (not a cancellation) is logged with the message and handed to the view model's error sink. */
object ErrorReporting {
    @JvmStatic
    fun runReported(sink: (Throwable) -> Unit, message: String, action: ScopedAction, continuation: Continuation<Any?>): Any? = suspend {
        try {
            action.run()
        } catch (e: Exception) {
            // A cancellation is rethrown so that cancelling the coroutine is never logged or
            // reported as a failure.
            if (e is kotlinx.coroutines.CancellationException) throw e
            io.github.aakira.napier.Napier.e(message, e)
            // Once the failure is handed to the sink, the block completes normally. Only Exception
            // is caught, so an Error still propagates.
            sink(e)
        }
    }.startCoroutineUninterceptedOrReturn(continuation)
}
