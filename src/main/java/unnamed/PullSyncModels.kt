/*
 * Stores the school's pulled records in Room and reads back their stored modification times, which
 * the pull sync compares. People go to their own tables through ItemSyncRepository. Entries, notes
 * and memberships share SyncRecordEntity and are told apart by srKind 16, 17 and 18. QueryBlock
 * and KeyedQueryBlock read a stored time, WriteBlock upserts a batch, and DbCalls runs either kind
 * of block.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Entity
import androidx.room.Query
import androidx.room.RoomDatabase
import androidx.room.Upsert
import world.respect.datalayer.db.RespectSchoolDatabase

/*
 * What TimedItemsCoroutine (the pull sync's "keep only what is newer" transaction block) works on:
 * kind 0 the school's people (PersonEntity), kinds 1-3 keyed entries, notes and memberships, kept
 * as SyncRecordEntity rows (kind 16, 17, 18) with their JSON content.
 */

/** The scope of the write transaction that the pull sync's blocks run in (Room's). */
typealias TransactionScope = androidx.room.TransactionScope<Unit?>

/** A person as the school lists it: id and updatedAt are its guid and lastModified. */
typealias RemoteItem = RemotePerson

val RemotePerson.id get() = guid
val RemotePerson.updatedAt get() = TimeInstant.fromEpochMilliseconds(lastModified)

data class RemoteEntry(val parentId: String, val key: String, val updatedAt: TimeInstant, val syncedAt: TimeInstant? = null, val content: String? = null)
data class RemoteNote(val id: String, val updatedAt: TimeInstant, val syncedAt: TimeInstant? = null, val content: String? = null)
data class RemoteMembership(val id: String, val updatedAt: TimeInstant, val syncedAt: TimeInstant? = null, val content: String? = null, val status: Int = 0)
data class SyncParent(val id: String)

/**
 * A membership whose id is already hashed into uidNum; WriteBlock stores it as a kind 18 record
 * with parent 0.
 */
data class MembershipEntity(val uidNum: Long, val id: String, val updatedAt: TimeInstant, val syncedAt: TimeInstant?, val content: String?, val status: Int)

/** A synced record of kind 16 (entry of a parent), 17 (note) or 18 (membership). */
@Entity(primaryKeys = ["srKind", "srParentUidNum", "srUidNum"])
data class SyncRecordEntity(
    val srKind: Int, val srParentUidNum: Long, val srUidNum: Long, val srKey: String,
    val srUpdatedAt: Long, val srSyncedAt: Long, val srContent: String?, val srStatus: Int,
)

/**
 * One table serves every kind because each query filters on srKind; all(kind) orders by the stored
 * key text.
 */
@Dao
abstract class SyncRecordDao(val db: RoomDatabase) {
    @Upsert
    abstract suspend fun upsert(list: List<SyncRecordEntity>)

    // Null when no record with that kind, parent hash and own hash is stored.
    @Query("SELECT srUpdatedAt FROM SyncRecordEntity WHERE srKind = :kind AND srParentUidNum = :parentUidNum AND srUidNum = :uidNum")
    abstract suspend fun updatedAt(kind: Int, parentUidNum: Long, uidNum: Long): Long?

    @Query("SELECT * FROM SyncRecordEntity WHERE srKind = :kind ORDER BY srKey")
    abstract suspend fun all(kind: Int): List<SyncRecordEntity>
}

fun RespectSchoolDatabase.itemDao() = getPersonDao()
/**
 * The entry, note and membership DAOs are all the same syncRecordDao; only the kinds passed to its
 * calls keep them apart.
 */
fun RespectSchoolDatabase.entryDao() = syncRecordDao()
fun RespectSchoolDatabase.noteDao() = syncRecordDao()
fun RespectSchoolDatabase.membershipDao() = syncRecordDao()

/** Stores the people that the school lists, each with its roles and related persons (replacing the stored ones). */
class ItemSyncRepository(val database: RespectSchoolDatabase, val hasher: IriMapper) {
    suspend fun store(item: RemoteItem) {
        // The guid hash links the person row to its role and related-person rows.
        val hash = hasher.hash(item.guid)
        database.getPersonDao().upsert(item.toEntity(hasher))
        // Deleting before inserting drops roles that are gone from the remote list, and an empty
        // list leaves none stored. New rows carry id 0.
        database.getPersonRoleDao().deleteByPersonGuidHash(hash)
        database.getPersonRoleDao().upsert(item.roles.map { PersonRoleEntity(0, hash, it.isPrimaryRole, it.roleType, it.beginDate, it.endDate) })
        database.getPersonRelatedPersonDao().deleteByPersonGuidHash(hash)
        database.getPersonRelatedPersonDao().upsert(item.relatedPersonGuids.map { PersonRelatedPersonEntity(0, hash, hasher.hash(it), it) })
    }
}

class EntrySyncRepository(val database: RespectSchoolDatabase, val hasher: StringHasher, val parent: SyncParent)
class NoteSyncRepository(val database: RespectSchoolDatabase, val hasher: StringHasher)
class MembershipSyncRepository(val database: RespectSchoolDatabase, val hasher: StringHasher)

object EntryMapper {
    /**
     * Parent and key are hashed into the primary key, while srKey keeps the key text for sorting;
     * a missing syncedAt is stored as 0.
     */
    fun toEntity(e: RemoteEntry, hasher: StringHasher) = SyncRecordEntity(16, hasher.hash(e.parentId), hasher.hash(e.key), e.key,
        e.updatedAt.toEpochMillis(), e.syncedAt?.toEpochMillis() ?: 0, e.content, 0)
}

object NoteMapper {
    /**
     * Notes have no parent, so srParentUidNum is 0 and the id is kept as srKey.
     */
    fun toEntity(note: RemoteNote, hasher: StringHasher) =
        SyncRecordEntity(17, 0, hasher.hash(note.id), note.id, note.updatedAt.toEpochMillis(), note.syncedAt?.toEpochMillis() ?: 0, note.content, 0)
}

/** Runs a block on the database (Room's connection), typed by what the block reads. */
object DbCalls {
    /**
     * The cast is unchecked because T is erased, so a wrong T only fails where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> perform(db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean, block: DbBlock): T =
        runQuery(db, readOnly, inTransaction, block) as T

    suspend fun perform(db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean, block: WriteBlock) {
        runQuery(db, readOnly, inTransaction, block)
    }
}

/** The stored last-modified time (epoch ms) of a row by its uid number: kind 2 a class, 4 a person, 6 a note, 8 a membership. */
class QueryBlock(val kind: Byte, val uidNum: Long) : DbBlock {
    override suspend fun run(db: RoomDatabase): Long? = (db as RespectSchoolDatabase).let {
        // Every kind but 2, 4 and 6 reads a membership; kind 6 with uidNum 42 reads the note
        // record (17, parent 0, 42). A row that isn't stored gives null.
        when (kind.toInt()) {
            // The class's TimeInstant is turned into epoch ms to match the other kinds.
            2 -> it.getClassEntityDao().findByGuidHash(uidNum)?.classEntity?.cLastModified?.toEpochMillis()
            4 -> it.getPersonDao().findByGuidHash(uidNum)?.person?.lastModified
            6 -> it.syncRecordDao().updatedAt(17, 0, uidNum)
            else -> it.syncRecordDao().updatedAt(18, 0, uidNum)
        }
    }
}

/** The stored last-modified time of a parent's entry by its key. */
class KeyedQueryBlock(val parentUidNum: Long, val key: String, val kind: Int) : DbBlock {
    /**
     * The key is hashed with a new StringHasher, which must hash the same way as the one that
     * stored the entry.
     */
    override suspend fun run(db: RoomDatabase): Long? =
        (db as RespectSchoolDatabase).syncRecordDao().updatedAt(16, parentUidNum, StringHasher().hash(key))
}

/** Upserts synced records: kind 16 entries (with their parent), 17 notes, 18 memberships. */
class WriteBlock(val dao: SyncRecordDao, val entities: List<Any>, val kind: Int) : DbBlock {
    /**
     * Memberships are turned into kind 18 records here; any other item must already be a
     * SyncRecordEntity and is upserted as it is.
     */
    override suspend fun run(db: RoomDatabase) = dao.upsert(entities.map { entity ->
        when (entity) {
            is MembershipEntity -> SyncRecordEntity(18, 0, entity.uidNum, entity.id, entity.updatedAt.toEpochMillis(),
                entity.syncedAt?.toEpochMillis() ?: 0, entity.content, entity.status)
            else -> entity as SyncRecordEntity
        }
    })
}
