package unnamed

import androidx.room.Dao
import androidx.room.Entity
import androidx.room.Insert
import androidx.room.PrimaryKey
import androidx.room.Query

/**
 * One queued xAPI write made locally, to be sent to the school (the columns that RemoteWriteQueueItem
 * names). Its method and resource are the names the callers use: Action (INSERT = PUT, UPDATE = POST,
 * DELETE) and EntryKind (statement, activity profile, state, agent profile).
 */
@Entity
data class XapiRemoteWriteQueueItemEntity(
    @PrimaryKey(autoGenerate = true) val xrqItemId: Int,
    val xrqMethod: Action,
    val xrqResource: EntryKind,
    val xrqEntityItemId: String,
    val xrqTimeQueued: Long,
    val xrqAttemptCount: Int,
    val xrqTimeWritten: Long,
    val xrqAccountGuid: String,
) {
    val id get() = xrqItemId
    val kind get() = xrqResource
    val action get() = xrqMethod
    val data get() = xrqEntityItemId

    enum class Action {
        INSERT, UPDATE, DELETE;
        companion object { val PUT = INSERT; val POST = UPDATE }
    }

    enum class EntryKind {
        STATEMENT_REF, SERVICE_ACTION, STATE_QUERY, SERVICE_REQUEST;
        companion object { val STATEMENT = STATEMENT_REF; val ACTIVITY_PROFILE = SERVICE_ACTION; val STATE = STATE_QUERY; val AGENT_PROFILE = SERVICE_REQUEST }
    }
}

typealias RemoteWriteMethod = XapiRemoteWriteQueueItemEntity.Action
typealias OperationMethod = XapiRemoteWriteQueueItemEntity.Action
typealias SyncMethod = XapiRemoteWriteQueueItemEntity.Action
typealias RemoteResource = XapiRemoteWriteQueueItemEntity.EntryKind
typealias OperationTarget = XapiRemoteWriteQueueItemEntity.EntryKind
typealias SyncEntity = XapiRemoteWriteQueueItemEntity.EntryKind

/** A write to queue: the resource and its key (the state's query string, the profile's JSON parameters, the statement id). */
class PendingOperation(
    val method: XapiRemoteWriteQueueItemEntity.Action,
    target: XapiRemoteWriteQueueItemEntity.EntryKind? = null,
    key: String? = null,
    entity: XapiRemoteWriteQueueItemEntity.EntryKind? = null,
    payload: String? = null,
    val fields: List<String>? = null,
) {
    val resource = target ?: entity!!
    val itemId = key ?: payload!!
}

@Dao
interface XapiRemoteWriteQueueDao {
    @Insert
    suspend fun insert(items: List<XapiRemoteWriteQueueItemEntity>)

    @Query("SELECT * FROM XapiRemoteWriteQueueItemEntity WHERE xrqAccountGuid = :accountGuid AND xrqTimeWritten = 0 ORDER BY xrqItemId LIMIT :limit")
    suspend fun pending(accountGuid: String, limit: Int): List<XapiRemoteWriteQueueItemEntity>

    @Query("UPDATE XapiRemoteWriteQueueItemEntity SET xrqTimeWritten = :time WHERE xrqItemId IN (:ids)")
    suspend fun markWritten(ids: List<Int>, time: Long)
}

/**
 * An account's xAPI write queue (PendingQueue and EntryStore to its callers, TypedDelegate in AgentProfileSync): queued
 * writes start the drain worker; the drainer fetches a batch and marks what it sent.
 */
class XapiWriteQueue(val dao: XapiRemoteWriteQueueDao, val accountGuid: String, val scheduler: SyncScheduler) {
    suspend fun enqueue(ops: List<PendingOperation>) {
        val now = System.currentTimeMillis()
        dao.insert(ops.map { XapiRemoteWriteQueueItemEntity(0, it.method, it.resource, it.itemId, now, 0, 0, accountGuid) })
        scheduler.drainXapiQueue()
    }

    suspend fun fetch(limit: Int) = dao.pending(accountGuid, limit)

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

    @Query("SELECT * FROM RemoteWriteQueueEntity WHERE rwqTimeWritten = 0 ORDER BY rwqUid")
    suspend fun pending(): List<RemoteWriteQueueEntity>

    @Query("UPDATE RemoteWriteQueueEntity SET rwqTimeWritten = :time WHERE rwqUid = :uid")
    suspend fun markWritten(uid: Long, time: Long)
}
