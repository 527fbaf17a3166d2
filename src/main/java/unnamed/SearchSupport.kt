/*
 * Supports a search field. onQuery hands the text to a SwitchLambda case, and search runs the
 * service query off the main thread. The result is wrapped as Success, or the exception as
 * OnFailed, and that outcome goes to a second SwitchLambda, which was built with busy. loadResults
 * replaces the shown results. Both copy helpers keep a field whose mask bit is set and otherwise
 * take the given value.
 */
package unnamed

import io.github.aakira.napier.Napier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Search pieces that SwitchLambda (cases 10, 11) and MultiActionSuspendLambda (kind 26) name, written from their use. */

/** A search's outcome (case 10): [Success], [OnFailed] or [Idle]. */
interface AsyncResult

class ResultPayload(@JvmField val value: Any?)

class Success(@JvmField val payload: ResultPayload) : AsyncResult

object Idle : AsyncResult

/** Reports an outcome that case 10 does not know. */
object ErrorReporter {
    @JvmStatic fun report() { Napier.w("search: unknown outcome") }
}

/** The message a failed search shows. */
object ErrorMapper {
    @JvmStatic fun wrap(error: Exception): String = ErrorTexts.of(error)
}

/** The search screen's error and whether it waits; copy's mask keeps bit 1: error, bit 2: waiting. */
data class AuthErrorState(@JvmField val error: String?, @JvmField val waiting: Boolean) {
    companion object {
        @JvmStatic fun copy(s: AuthErrorState, error: String?, waiting: Boolean, mask: Int) =
            AuthErrorState(if (mask and 1 != 0) s.error else error, if (mask and 2 != 0) s.waiting else waiting)
    }
}

/** Results shown and whether the prompt still shows; copy's mask keeps bit 1: results, bit 2: prompt. */
data class SearchState(@JvmField val results: List<Any?>, @JvmField val prompt: Boolean) {
    companion object {
        @JvmStatic fun copy(s: SearchState, results: List<Any?>?, prompt: Boolean, mask: Int) =
            SearchState(if (mask and 1 != 0) s.results else results.orEmpty(), if (mask and 2 != 0) s.prompt else prompt)
    }
}

/** A text field's search: [onQuery] runs case 11, which launches kind 26, whose search settles in case 10. */
class SearchViewModel(private val service: SearchService, private val scope: CoroutineScope) {
    @JvmField val state = MutableFlowState(SearchState(emptyList(), true))
    @JvmField val uiState = MutableFlowState(AuthErrorState(null, false))
    @JvmField val busy = MutableValueState(false)

    fun onQuery(text: String) { SwitchLambda(scope, this, 11.toByte()).invoke(text) }

    fun search(query: String) {
        // busy is set before the launch, so it is already true while the query runs and until the
        // settle lambda gets the outcome.
        busy.value = true
        // The settle lambda is built once, with this view model and busy, before the coroutine
        // starts.
        val settle = SwitchLambda(this, busy, 10.toByte())
        scope.launch {
            val outcome = try {
                // Only the service call runs on Dispatchers.Default; the outcome is built and
                // settled back on the scope's dispatcher.
                Success(ResultPayload(withContext(Dispatchers.Default) { service.search(query) }))
            } catch (e: Exception) { OnFailed(e) }
            settle.invoke(outcome)
        }
    }

    fun loadResults(value: Any?) {
        // Mask 2 keeps the current prompt flag, so the false argument is not applied here. Only
        // the results are replaced, and a value that is not a List gives an empty list.
        state.value = SearchState.copy(state.value as SearchState, (value as? List<*>).orEmpty(), false, 2)
    }
}
