/*
 * Room tables and DAOs that queue local writes until they are sent. XapiWriteQueue turns
 * PendingOperations into rows for one account, inserts them and then asks the scheduler to drain.
 * fetch returns that account's rows that are still unsent, and save stamps the given ids with a
 * written time. In both tables a written time of 0 means pending, and any other value takes a row
 * out of the pending queries. The many typealiases are other names for the same entry class and
 * its nested types.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Entity
import androidx.room.Insert
import androidx.room.PrimaryKey
import androidx.room.Query

/** One queued xAPI write made locally, to be sent to the school: the Room entity [RemoteWriteQueueItem]. */
typealias XapiRemoteWriteQueueItemEntity = RemoteWriteQueueItem

typealias RemoteWriteMethod = RemoteWriteQueueItem.Action
typealias OperationMethod = RemoteWriteQueueItem.Action
typealias SyncMethod = RemoteWriteQueueItem.Action
typealias RemoteResource = RemoteWriteQueueItem.EntryKind
typealias OperationTarget = RemoteWriteQueueItem.EntryKind
typealias SyncEntity = RemoteWriteQueueItem.EntryKind

/** A write to queue: the resource and its key (the state's query string, the profile's JSON parameters, the statement id). */
class PendingOperation(
    val method: RemoteWriteMethod,
    target: RemoteResource? = null,
    key: String? = null,
    entity: RemoteResource? = null,
    payload: String? = null,
    val fields: List<String>? = null,
) {
    /**
     * Each pair of arguments fills one value: target wins over entity, and key wins over payload.
     * If both of a pair are null, the !! throws NullPointerException as the object is built.
     */
    val resource = target ?: entity!!
    val itemId = key ?: payload!!
}

@Dao
interface XapiRemoteWriteQueueDao {
    @Insert
    suspend fun insert(items: List<XapiRemoteWriteQueueItemEntity>)

    /**
     * Pending means this account and a written time of 0; limit caps one batch, lowest item id
     * first.
     */
    @Query("SELECT * FROM XapiRemoteWriteQueueItemEntity WHERE xrqAccountGuid = :accountGuid AND xrqTimeWritten = 0 ORDER BY xrqItemId LIMIT :limit")
    suspend fun pending(accountGuid: String, limit: Int): List<XapiRemoteWriteQueueItemEntity>

    @Query("UPDATE XapiRemoteWriteQueueItemEntity SET xrqTimeWritten = :time WHERE xrqItemId IN (:ids)")
    suspend fun markWritten(ids: List<Int>, time: Long)
}

/**
 * An account's xAPI write queue (PendingQueue and EntryStore to its callers): queued
 * writes start the drain worker; the drainer fetches a batch and marks what it sent.
 */
class XapiWriteQueue(val dao: XapiRemoteWriteQueueDao, val accountGuid: String, val scheduler: SyncScheduler) {
    suspend fun enqueue(ops: List<PendingOperation>) {
        // Every item of one call gets the same time.
        val now = System.currentTimeMillis()
        dao.insert(ops.map { XapiRemoteWriteQueueItemEntity(0, it.method, it.resource, it.itemId, now, 0, 0, accountGuid) })
        // Called only after the insert has completed, so a drain started now can see the new rows;
        // an empty list inserts nothing but still asks for a drain.
        scheduler.drainXapiQueue()
    }

    suspend fun fetch(limit: Int) = dao.pending(accountGuid, limit)

    /**
     * Stamping with the current time takes these ids out of pending, whose query requires a
     * written time of 0.
     */
    suspend fun save(ids: List<Int>) = dao.markWritten(ids, System.currentTimeMillis())
}

typealias PendingQueue = XapiWriteQueue
typealias EntryStore = XapiWriteQueue

/** One queued write of school data (a row of a table sent to the school's endpoint of that name). */
@Entity
data class RemoteWriteQueueEntity(
    @PrimaryKey(autoGenerate = true) val rwqUid: Long,
    val rwqTable: String,
    val rwqMethod: String,
    val rwqPayload: String,
    val rwqTimeQueued: Long,
    val rwqTimeWritten: Long,
)

@Dao
interface RemoteWriteQueueDao {
    @Insert
    suspend fun insert(item: RemoteWriteQueueEntity)

    /**
     * Unlike the xAPI queue, this query has no account filter and no limit: every unsent row,
     * lowest uid first.
     */
    @Query("SELECT * FROM RemoteWriteQueueEntity WHERE rwqTimeWritten = 0 ORDER BY rwqUid")
    suspend fun pending(): List<RemoteWriteQueueEntity>

    /**
     * Stamps a single row by uid; a non-zero time removes it from pending.
     */
    @Query("UPDATE RemoteWriteQueueEntity SET rwqTimeWritten = :time WHERE rwqUid = :uid")
    suspend fun markWritten(uid: Long, time: Long)
}
