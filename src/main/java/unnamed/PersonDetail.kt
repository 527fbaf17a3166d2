/*
 * Backs the person detail screen. When a data source is given, it starts collecting the person's
 * flow at creation and rewraps each emission as a DetailUiState holding a list of one person, or
 * an empty list. The guid comes from the saved state's "id" entry. Buttons get ActionTask2
 * callables bound to this model through action. Without a source, uiState keeps its initial null
 * content.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.first

/**
 * The person detail screen's model: [args] the person's guid, [uiState] the person as loaded from the
 * account's [PersonDataSource], [events] the destinations the screen's actions ask for, [platform] the
 * context that starts a call. Its actions are ActionTask2's cases 2-5.
 */
class DetailViewModel(savedStateHandle: SavedStateHandle, private val source: PersonDataSource?, context: Context?) :
    ScopeLauncher(savedStateHandle) {
    @JvmField val args = DetailArgs(savedStateHandle.get<String>("id") ?: "")
    @JvmField val uiState = MutableFlowState(DetailUiState(null))
    @JvmField val events = EventSink()
    @JvmField val platform: ContextHolder? = context?.let { ContextHolder(it) }

    init {
        if (source != null) launch(this, null, {
            // Any emission that is not a DataReadyState holding a Person, such as a not-found
            // state, yields an empty list. In that case member() returns null rather than keeping
            // the previously shown person.
            source.observePerson(args.id).collect { loaded ->
                val person = (loaded as? DataReadyState<*>)?.data as? Person
                uiState.value = DetailUiState(PagingState(listOfNotNull(person)))
            }
        }, 0)
    }

    /** The callable reference a button runs: ActionTask2 [taskId] bound to this model. */
    fun action(taskId: Int, name: String) = ActionTask2(0, this, DetailViewModel::class.java, name, "$name()V", 0, taskId.toByte())
}

data class DetailArgs(val id: String)

/** The detail's state: [content] the loaded persons (the one shown first). */
data class DetailUiState(val content: PagingState<List<Person>>?) {
    /**
     * Null when content is null or holds no person.
     */
    fun member(): Person? = content?.data?.firstOrNull()
}

/**
 * Exposes the model's phoneNumber under the name the detail screen reads.
 */
val Person.phone: String? get() = phoneNumber

/** An [EventSink] under the name the actions post with. */
/** What the detail's actions ask for: the person's events (case 2), a call (3), editing the person (5). */
data class Event(val personId: String, val from: String?, val to: String?)
data class Dial(val personId: String)
data class PersonEdit(val personId: String, val name: String?, val role: String?)

/** A String value class's constructor: the value itself. */
object StringFactory {
    @JvmStatic fun create(value: String?): String? = value
}
