/*
 * Backs the report filter screen and passes results between screens. The filter model keeps its
 * edits in FilterState, a MutableStateFlow wrapper, and sends BackEvents through its EventSink.
 * ResultBus carries each screen result as a ResultEvent on a shared flow that keeps the latest one
 * for late collectors.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The report filter screen's model: [uiState] the filter being edited, [events] what the screen is
 * asked to do (go back once the filter is applied). Applying it is ActionTask2 case 20.
 */
class ReportFilterViewModel(savedStateHandle: SavedStateHandle) : ScopeLauncher(savedStateHandle) {
    /**
     * Starts with an empty filter: no period and no title.
     */
    @JvmField val uiState = FilterState(FilterUiState(ReportFilter(null, null, null)))
    @JvmField val events = EventSink()

    /** The callable reference the Apply button runs: ActionTask2 [taskId] bound to this model. */
    fun action(taskId: Int, name: String) = ActionTask2(0, this, ReportFilterViewModel::class.java, name, "$name()V", 0, taskId.toByte())
}

/** The filter screen's state, read with getValue() by the actions and collected by the screen through [flow]. */
class FilterState(initial: FilterUiState) {
    /**
     * The screen collects this flow; setValue swaps the whole state, so setting an equal state
     * emits nothing new.
     */
    @JvmField val flow = MutableStateFlow(initial)
    fun getValue(): FilterUiState = flow.value
    fun setValue(state: FilterUiState) { flow.value = state }
}

/** [filter] the report filter as edited so far. */
data class FilterUiState(val filter: ReportFilter?)

/** A report filter: the period from [start] to [end] (ISO dates) and its [title]. */
data class ReportFilter(val start: String?, val end: String?, val title: String?)

/** Asks the screen to go back. */
class BackEvent

/** Posts [event] as an [EventMessage] (all its other arguments left to their defaults). */
fun EventSink.post(event: BackEvent) = post(EventMessage(event, false, null, null, 62))

/** A result handed from one screen to whoever waits for it under [key], at [time] (ms), with [data]. */
data class ResultEvent(val key: String, val time: Long, val data: Any?)

/** The app-wide bus that carries screens' results (a Koin single). */
class ResultBus {
    @JvmField val results = ResultChannel()
}

/** The results posted so far; the latest is kept for a reader that comes later. */
class ResultChannel {
    /**
     * Replays the latest result to each new collector and buffers 16 more for slow ones; once that
     * buffer is full, tryEmit returns false and post discards the event without suspending.
     */
    val flow = MutableSharedFlow<ResultEvent>(replay = 1, extraBufferCapacity = 16)
    fun post(event: ResultEvent) { flow.tryEmit(event) }
}
