/*
 * Enrols people in classes and persists enrolments. ShareViewModel.enrol launches the enrol step
 * and logs failures with the person's guid and the class uid. RemoteSchoolData writes enrolments
 * to the database, then to the server, and queues them when sending fails. UidGenerator makes
 * increasing ids that carry a table id.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import io.github.aakira.napier.Napier

/** The school's data sources that the class screens reach. */
interface SchoolDataSource {
    fun enrollmentDataSource(): EnrollmentDataSource
}

/** Where a school's enrolments are kept. */
interface EnrollmentDataSource {
    suspend fun store(list: List<Enrollment>)
}

/** Makes the uids of new records. */
class UidGeneratorProvider(@JvmField val generator: UidGenerator)

/** Unique ids: the time in milliseconds, then a counter, then the table id (so two tables never share one). */
class UidGenerator {
    private var last = 0L

    /**
     * Synchronized so two threads never get the same id.
     */
    @Synchronized
    fun nextId(tableId: Int): Long {
        // Milliseconds shifted left by 8 leave room for 256 ids per millisecond; within the same
        // millisecond, or if the clock goes back, last+1 wins. Example: at 1000 ms the first call
        // gives 256000, and the next call in that millisecond gives 256001.
        last = maxOf(last + 1, System.currentTimeMillis() shl 8)
        // Multiplying by 100 frees the last two decimal digits: 256001 with table 7 gives
        // 25600107, and a tableId from 0 to 99 fits there.
        return last * 100 + tableId
    }
}

/** Runs after a student is enrolled in a class (by the class's uid). */
fun interface StudentEnrolledHandler {
    suspend fun handle(classUid: String)
}

/** The class a person is being enrolled in. */
data class EnrolClassRoute(val uid: String)

/**
 * The view model that enrols a chosen person in a class with a role (MultiStepSuspendLambda kind 0
 * is its enrol action); the services come lazily from the account's scope.
 */
class ShareViewModel(
    savedStateHandle: SavedStateHandle,
    @JvmField val route: EnrolClassRoute,
    @JvmField val schoolDataSource: Lazy<SchoolDataSource>,
    @JvmField val uidGeneratorProvider: Lazy<UidGeneratorProvider>,
    @JvmField val studentEnrolledHandler: Lazy<StudentEnrolledHandler>,
) : ScopeLauncher(savedStateHandle) {
    /** Enrols [person] in the route's class with [role]. */
    fun enrol(person: Person, role: ShareItem) = ScopeLauncher.launch(this,
        { Napier.e("could not enrol ${person.guid} in ${route.uid}", it) }, { MultiStepSuspendLambda(0, role, this@ShareViewModel, person).invoke() }, 3)
}

/** Something that holds others back while it runs a call; release lets them go on. */
fun interface MutationTracker {
    fun release()
}

/**
 * The account's school data: an enrolment is stored in the school database first, then sent to the
 * school's server ([EnrollmentRepository]); lists come from the database as pages (QueryBuilder kind 2).
 */
class RemoteSchoolData(@JvmField val repository: EnrollmentRepository, @JvmField val local: EnrollmentLocalDataSource,
    @JvmField val writeQueue: RemoteWriteQueue? = null) : SchoolDataSource, EnrollmentDataSource {
    override fun enrollmentDataSource(): EnrollmentDataSource = this
    /** If the school cannot be reached, the enrolments wait in [writeQueue] for the drain worker. */
    override suspend fun store(list: List<Enrollment>) {
        // Stored locally first, so the rows stay in the database even when the send below fails.
        local.store(list)
        try {
            repository.saveEnrollments(list)
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine still stops; with no queue, the failure
            // reaches the caller after the local write has already happened.
            if (e is kotlinx.coroutines.CancellationException || writeQueue == null) throw e
            Napier.w("enrolments queued: could not send them now", e)
            writeQueue.enqueue("enrollment", "POST", kotlinx.serialization.json.Json.encodeToString(
                kotlinx.serialization.builtins.ListSerializer(EnrollmentSerializer), list))
        }
    }

    /** The enrolments that the params select and the signed-in person may see, as pages. */
    fun enrollmentPages(params: EnrollmentListParams): PageSourceFactory = QueryBuilder(local, params, 2)
}
