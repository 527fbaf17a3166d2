/*
 * Schedules and runs school sync. A WorkerFactory builds the three workers, and the scheduler
 * enqueues each under its own unique name to run once a network is connected. Setting the active
 * account in shared preferences starts a pull. The pull fetches the school record, then people,
 * permission grants and classes, in that order, each over HTTP with requireOk. Local writes are
 * queued as rows carrying a table, a method and a JSON payload, and the drainer sends them to the
 * server in one flush while holding the repository's mutex.
 */
package unnamed

import android.content.Context
import world.respect.di.accountGuidOf
import world.respect.di.schoolUrlOf
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import io.github.aakira.napier.Napier
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.appendPathSegments
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import androidx.room.immediateTransaction
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.withLock
import androidx.room.useWriterConnection
import world.respect.datalayer.db.RespectSchoolDatabase
import world.respect.datalayer.repository.school.pullsync.RunPullSyncWorker
import world.respect.datalayer.repository.school.writequeue.DrainRemoteWriteQueueWorker
import world.respect.datalayer.repository.school.writequeue.DrainXapiRemoteWriteQueueWorker

/** Builds the three sync workers for WorkManager (each takes only the context and its parameters). */
object RespectWorkerFactory : WorkerFactory() {
    /**
     * Returning null for any other class name lets WorkManager fall back to its default,
     * reflection-based worker creation.
     */
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? =
        when (workerClassName) {
            RunPullSyncWorker::class.java.name -> RunPullSyncWorker(appContext, workerParameters)
            DrainRemoteWriteQueueWorker::class.java.name -> DrainRemoteWriteQueueWorker(appContext, workerParameters)
            DrainXapiRemoteWriteQueueWorker::class.java.name -> DrainXapiRemoteWriteQueueWorker(appContext, workerParameters)
            else -> null
        }
}

/** The app's WorkManager: initialised on first use with the worker factory, unless already set up (as a test host does). */
fun workManagerOf(context: Context): WorkManager = try {
    // getInstance throws IllegalStateException when WorkManager has not been initialised, which
    // sends control to the catch branch.
    WorkManager.getInstance(context)
} catch (e: IllegalStateException) {
    // Initialising with RespectWorkerFactory makes the three workers get built through
    // createWorker above.
    WorkManager.initialize(context, Configuration.Builder().setWorkerFactory(RespectWorkerFactory).build())
    WorkManager.getInstance(context)
}

/** Enqueues the sync workers, once each at a time, when the network is up. */
class SyncScheduler(private val context: Context) {
    fun pullSync() = enqueue("pull-sync", RunPullSyncWorker::class.java)
    fun drainQueue() = enqueue("drain-remote-write-queue", DrainRemoteWriteQueueWorker::class.java)
    fun drainXapiQueue() = enqueue("drain-xapi-remote-write-queue", DrainXapiRemoteWriteQueueWorker::class.java)

    private fun enqueue(name: String, worker: Class<out ListenableWorker>) {
        // These are one-time requests that wait until the device has a connected network.
        val request = OneTimeWorkRequest.Builder(worker)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()).build()
        // Without a WorkManager (none set up and none can be made here) the write stays queued for the next drain that runs.
        val workManager = try { workManagerOf(context) } catch (e: Exception) { return Napier.w("$name not scheduled: no WorkManager", e) }
        // APPEND_OR_REPLACE keeps one chain per name. A request made while an earlier one is
        // pending runs after it, and it replaces the chain when that one has failed or been
        // cancelled. For example, two quick pullSync calls give two pulls in sequence.
        workManager.enqueueUniqueWork(name, ExistingWorkPolicy.APPEND_OR_REPLACE, request)
    }
}

/** The account that the workers sync (its account-scope id "a:<guid>@<school url>"); choosing one starts a pull. */
class ActiveAccount(context: Context, private val scheduler: SyncScheduler) {
    /**
     * A private preferences file holds the current scope id under the key "account".
     */
    private val prefs = context.getSharedPreferences("respect_sync", Context.MODE_PRIVATE)
    var scopeId: String?
        get() = prefs.getString("account", null)
        set(value) {
            // commit writes synchronously, before the pull is scheduled. Setting null clears the
            // key and schedules nothing.
            prefs.edit().putString("account", value).commit()
            if (value != null) scheduler.pullSync()
        }
    /**
     * Both getters re-read the preference on each access and throw NullPointerException when no
     * account is set.
     */
    val accountGuid get() = accountGuidOf(scopeId!!)
    val schoolUrl get() = Url(schoolUrlOf(scopeId!!))
}

/** The school's URL with path segments added. */
fun Url.resolve(vararg segments: String) = URLBuilder(this).appendPathSegments(*segments).build()

/**
 * A non-2xx status throws HttpStatusException with the code and the request URL; a 404 gives the
 * message "HTTP 404 from" followed by that URL. A successful response passes through unchanged, so
 * calls can chain on it.
 */
fun HttpResponse.requireOk(): HttpResponse = if (status.isSuccess()) this else throw HttpStatusException(status.value, call.request.url.toString())

class HttpStatusException(val status: Int, url: String) : IllegalStateException("HTTP $status from $url")

/** A person as the school's `person` endpoint lists it. */
@Serializable
data class RemotePerson(
    val guid: String, val status: Int, val personType: Int, val lastModified: Long, val givenName: String,
    val familyName: String, val middleName: String? = null, val gender: Int = 0, val dateOfBirth: Long? = null,
    val phoneNumber: String? = null, val email: String? = null, val username: String? = null, val details: String? = null,
    val roles: List<PersonRole> = emptyList(), val relatedPersonGuids: List<String> = emptyList(),
) {
    // The local key is ids.hash(guid). The first timestamp records when this row was made on the
    // device, while lastModified stays the server's value.
    fun toEntity(ids: IriMapper) = PersonEntity(guid, ids.hash(guid), status, personType, System.currentTimeMillis(), lastModified,
        givenName, familyName, middleName, gender, dateOfBirth, phoneNumber, email, username, details)
}

/** A school-wide permission grant as the school's `permissiongrant` endpoint lists it: what everyone with [toRole] may do. */
@Serializable
data class RemotePermissionGrant(val uid: String, val toRole: Int, val permissions: Long, val status: Int = 1, val lastModified: Long = 0) {
    /**
     * Follows the same pattern: the numeric key is hashed from uid, the server's lastModified is
     * kept, and the local time is recorded last.
     */
    fun toEntity(ids: IriMapper) = SchoolPermissionGrantEntity(ids.hash(uid), toRole, permissions, status, lastModified, System.currentTimeMillis())
}

/**
 * Pulls the school's own record (SchoolSyncContinuation), its people with their roles and related persons (in one write
 * transaction, TimedItemsCoroutine's block), its permission grants and classes
 * (StatementFetchCoroutine's entry sync) into the school database, keeping only those newer than the
 * local copy.
 */
class PullSyncUseCase(val db: RespectSchoolDatabase, val http: HttpClient, val schoolUrl: Url, val ids: IriMapper) {
    suspend operator fun invoke() {
        // coroutineScope returns only when everything SchoolSyncContinuation started in it has
        // finished, so the people fetch waits for the school-record step. A failure there
        // propagates, and nothing below runs.
        coroutineScope { SchoolSyncContinuation(SyncSource(db), SyncRequest(schoolUrl, "school"), SyncScope(http, schoolUrl), null, 0).invoke(this) }
        // Each step fetches, decodes and writes before the next one starts. Any HTTP or decoding
        // failure throws out of invoke and leaves the writes of earlier steps in place.
        val remote: List<RemotePerson> = http.get(schoolUrl.resolve("person")).requireOk().body()
        // All people go through TimedItemsCoroutine in one immediate transaction on the writer
        // connection, so a failure part way rolls the whole batch back.
        db.useWriterConnection { it.immediateTransaction(TimedItemsCoroutine(remote, ItemSyncRepository(db, ids))) }
        val grants: List<RemotePermissionGrant> = http.get(schoolUrl.resolve("permissiongrant")).requireOk().body()
        // Grants get their local key and timestamp and are upserted in one DAO call.
        db.getClassEntityDao().upsertGrants(grants.map { it.toEntity(ids) })
        val classes: List<RemoteClass> = http.get(schoolUrl.resolve("class")).requireOk().body()
        SyncEntryStore(db, ids).storeNewer(classes)
    }
}

/** Queues writes of school data for the school's endpoint named by the table, and starts the drain worker. */
class RemoteWriteQueue(val db: RespectSchoolDatabase, val scheduler: SyncScheduler) {
    val repository = DataSyncRepository(db)

    suspend fun enqueue(table: String, method: String, payload: String) {
        // The write is stored before drainQueue is scheduled, so a drain that runs will find it.
        // When there is no WorkManager, the row simply waits in the queue.
        repository.queueRequest(table, method, null, payload)
        scheduler.drainQueue()
    }

    /** Queues persons saved locally as a POST of [RemotePerson]s (the pull's form), last modified now. */
    suspend fun enqueuePersons(people: List<Person>) = enqueue("person", "POST", Json.encodeToString(ListSerializer(RemotePerson.serializer()), people.map {
        // lastModified is set to the current time rather than taken from the Person, so every
        // queued person counts as changed now.
        RemotePerson(it.guid, it.status, it.personType, System.currentTimeMillis(), it.givenName, it.familyName, it.middleName, it.gender,
            it.dateOfBirth, it.phoneNumber, it.email, it.username, it.details, it.roles, it.relatedPersonGuids)
    }))

    /** Queues classes made on the device as a POST of [RemoteClass]es (the pull's form, with their invite codes). */
    suspend fun enqueueClasses(classes: List<ClassEntity>) = enqueue("class", "POST", Json.encodeToString(ListSerializer(RemoteClass.serializer()), classes.map {
        // cLastModified is converted to epoch milliseconds for RemoteClass.
        RemoteClass(it.cGuid, it.cTitle, it.cLastModified.toEpochMilliseconds(), it.cDescription, it.cTeacherInviteGuid, it.cStudentInviteGuid)
    }))
}

/** Sends each queued write (oldest first) to the school and marks it written (DataSyncRepository.flushQueue); the first failure stops the drain. */
class RemoteWriteQueueDrainer(val db: RespectSchoolDatabase, val http: HttpClient, val schoolUrl: Url) {
    suspend fun drain() {
        val repository = DataSyncRepository(db)
        val request = FlushRequest(http, schoolUrl)
        // The flush runs while holding the repository's mutex, and its failure, if any, is read
        // from FlushRequest afterwards.
        repository.mutex.withLock { repository.flushQueue(request) }
        // Rethrowing after the lock is released lets the caller see the failure while the mutex is
        // already free.
        request.failure?.let { throw it }
    }
}
