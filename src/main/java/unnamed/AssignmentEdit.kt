/*
 * Connects the assignment edit screen to the account's xAPI statement store. AssignViewModel runs
 * step 13 of MultiStepCoroutine when it is created and puts the loaded statement in its state
 * flow; onClickSave runs step 14 with the edited record. The store extensions let those steps call
 * suspend load and save with an explicit continuation. LoadStates and MapperLambda reduce a load
 * result to its first statement.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import world.respect.content.Bookmarks
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.uuid.ExperimentalUuidApi

/*
 * The assignment edit (MultiStepCoroutine steps 13 and 14): an assignment is its "assign" statement in the account's
 * xAPI statement store (ActivityRecord = HttpStatement, ActivityRecordQuery = StatementQuery); step 13 loads the latest
 * one, step 14 stores an edited copy under a new id and goes on to the assignment.
 */

/** An assignment's record: its "assign" statement. */
typealias ActivityRecord = HttpStatement

/** The statements with [verb] about [activity] (StatementQuery's other filters left open; no caller sets [first]). */
@OptIn(ExperimentalUuidApi::class)
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ActivityRecordQuery(first: Any?, agent: AgentRef?, verb: String?, activity: String?, relatedActivities: Boolean, since: Instant?, until: Instant?, mask: Int) =
    StatementQuery(agent = agent, verb = verb, activity = activity, relatedActivities = relatedActivities, since = since, until = until)

/** The account's data: its statement store through [recordSource] (Bookmarks.store()). */
class DataLayer(private val koin: Koin) {
    // Builds a new Bookmarks on every call, each wrapping the same Koin.
    fun recordSource() = Bookmarks(koin)
}

/** The statement store's load and save as the compiled steps call them, with an explicit continuation; a refused save throws. */
@Suppress("UNCHECKED_CAST")
fun XapiStatementStore.query(query: StatementQuery, options: LoadParams, continuation: Any?): Any? =
    suspend { load(query, options) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

/**
 * A save result that is a DataErrorResult is turned into a thrown error; any other result
 * completes with Unit.
 */
@OptIn(ExperimentalUuidApi::class)
@Suppress("UNCHECKED_CAST")
fun XapiStatementStore.insert(records: List<HttpStatement>, continuation: Any?): Any? =
    suspend { (save(records) as? DataErrorResult)?.let { throw it.error }; Unit }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

/** A lazy's value under its getter's name. */
fun <T> Lazy<T>.getValue(): T = value

/** A load state's data mapped ([map]: a ready state's data through the mapper, other states as they are), or its data ([unwrap]). */
object LoadStates {
    /**
     * Only a DataReadyState is mapped, and it keeps its metaInfo; every other state is returned as
     * the same object.
     */
    @JvmStatic fun map(state: LoadState<*>, mapper: (Any?) -> Any?): LoadState<*> = if (state is DataReadyState<*>) DataReadyState(mapper(state.data), state.metaInfo) else state
    @JvmStatic fun unwrap(state: LoadState<*>): Any? = state.dataOrNull()
}

/** [kind] 16: a statement result's first (latest) statement. */
class MapperLambda(@Suppress("UNUSED_PARAMETER") kind: Byte) : (Any?) -> Any? {
    /**
     * Throws ClassCastException for anything that is not a StatementResult, and gives null when it
     * has no statements.
     */
    override fun invoke(result: Any?): Any? = (result as StatementResult).statements.firstOrNull()
}

/** The assignment edit's arguments: the assignment's activity id, and the key a caller waits for the result under (none: go on to the assignment). */
data class AssignmentEdit(val uid: String, val resultKey: String? = null)

/** The assignment shown once its edit is saved. */
data class AssignmentDestination(val uid: String)

/** Edits one assignment: [assignment] is its latest record (step 13); [onClickSave] stores the edited one (step 14). */
class AssignViewModel(@JvmField val args: AssignmentEdit) : ScopeLauncher(SavedStateHandle()) {
    val assignmentUid get() = args.uid
    /**
     * Lazy, so the GlobalContext lookup happens on first use rather than at construction; Koin
     * must be started by then.
     */
    val dataLayer = lazy { DataLayer(GlobalContext.get()) }
    /**
     * Stays null until step 13 finishes, and stays null if that step finds no statement.
     */
    val assignment = MutableStateFlow<HttpStatement?>(null)

    /**
     * Launched in viewModelScope, so the load is cancelled together with the view model;
     * QueryOptions() gives the step default load options.
     */
    init {
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch { assignment.value = (MultiStepCoroutine(this@AssignViewModel, null, 13.toByte()) as suspend (LoadParams) -> Any?).invoke(QueryOptions()) as HttpStatement? }
    }

    @Suppress("UNCHECKED_CAST")
    fun onClickSave(record: HttpStatement) = viewModelScope.launch {
        (MultiStepCoroutine(this@AssignViewModel, record, null, 14.toByte()) as suspend CoroutineScope.() -> Unit).invoke(this)
    }
}
