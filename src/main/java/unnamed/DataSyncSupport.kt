/*
 * Keeps a queue of writes meant for the school server in the school database and sends them later,
 * with each step running inside a Room transaction started through TransactionHelper. A
 * QueueRequestAction inserts one row holding the table, HTTP method and JSON payload. A
 * FlushAction sends the pending rows to the school URL and marks each row once its response passes
 * requireOk. SyncHelper is a Mutex, and FlushRequest carries the HTTP client and, afterwards, the
 * first failure.
 */
package unnamed

import androidx.room.RoomDatabase
import io.ktor.client.HttpClient
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.Url
import io.ktor.http.contentType
import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.Continuation

/*
 * What DataSyncRepository (the school's remote write queue: queue a write, flush the queue to the
 * school server) runs on: the school database's queue table, in Room transactions.
 */

/** A database with the remote write queue (the school database). */
interface SyncDatabase {
    fun remoteWriteQueueDao(): RemoteWriteQueueDao
}

/** The lock of a sync repository: one queue or flush at a time. */
class SyncHelper(val owner: Any, val kind: Byte) : Mutex by Mutex()

/** The local model that a queued write stands for (its JSON is the payload). */
interface RequestPayload

/** Where a flush sends the queued writes; the first failure stops it and is kept here. */
class FlushRequest(val http: HttpClient, val schoolUrl: Url) {
    /**
     * Stays null when every pending row was sent; the rows after a failure stay pending for a
     * later flush.
     */
    var failure: Throwable? = null
}

object SuspendState {
    /**
     * A runInTransaction result equal to this marker means the call suspended and will resume
     * through the continuation it was given.
     */
    @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

/** Runs a block on the sync database from a compiled suspend call (the continuation is passed in). */
object TransactionHelper {
    /**
     * db must really be a RoomDatabase, or the cast throws ClassCastException before anything
     * runs.
     */
    @JvmStatic
    fun runInTransaction(owner: Continuation<*>, db: SyncDatabase, readOnly: Boolean, inTransaction: Boolean, action: DbBlock): Any? =
        DatabaseCalls.runQuery(owner, db as RoomDatabase, readOnly, inTransaction, action)
}

/** Queues one write (kind 0). */
class QueueRequestAction(val table: String, val method: String, val repository: DataSyncRepository, val request: RequestPayload?,
    val payload: String, val kind: Byte) : DbBlock {
    /**
     * Reads the DAO from the repository's database, not from the db argument; the queue time is
     * taken when the row is inserted.
     */
    override suspend fun run(db: RoomDatabase) = repository.database.remoteWriteQueueDao()
        .insert(RemoteWriteQueueEntity(0, table, method, payload, System.currentTimeMillis(), 0))
}

/** Sends each queued write, oldest first, and marks it written; stops at the first failure. */
class FlushAction(val repository: DataSyncRepository, val request: FlushRequest, val kind: Byte) : DbBlock {
    override suspend fun run(db: RoomDatabase) {
        val dao = repository.database.remoteWriteQueueDao()
        for (item in dao.pending()) {
            try {
                request.http.request(request.schoolUrl.resolve(item.rwqTable)) {
                    method = HttpMethod.parse(item.rwqMethod)
                    contentType(ContentType.Application.Json)
                    setBody(item.rwqPayload)
                }.requireOk()
            } catch (e: Exception) {
                request.failure = e
                return
            }
            // Reached only when the request and requireOk finish without throwing, so a failed row
            // is never marked and the next flush sends it again.
            dao.markWritten(item.rwqUid, System.currentTimeMillis())
        }
    }
}
