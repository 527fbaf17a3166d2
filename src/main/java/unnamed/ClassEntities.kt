/*
 * Stores school classes with Room: ClassEntity rows keyed by a guid hash, per-role
 * ClassPermissionEntity rows, and school-wide grants. Converters keep instants as epoch
 * milliseconds and statuses as their flag. ClassEntityDao writes each table by upsert and reads a
 * class together with its permissions: ClassEntityQuery runs on the connection Room hands out, and
 * RelationCollector fills the permission lists with one extra query keyed by the class hashes.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.RoomDatabase
import androidx.room.TypeConverter
import androidx.room.Upsert
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.Flow

/**
 * StatusConverters stores the flag, not the ordinal, so reordering the constants leaves stored
 * rows valid, but changing a flag does not.
 */
enum class ClassStatus(val flag: Int) { ACTIVE(1), ARCHIVED(2), DELETED(3) }

/** A class of the school, keyed by the hash of its guid. */
@Entity
data class ClassEntity(
    val cGuid: String,
    @PrimaryKey val cGuidHash: Long,
    val cTitle: String,
    val cStatus: ClassStatus,
    val cDescription: String?,
    val cLastModified: TimeInstant,
    val cStored: TimeInstant,
    val cTeacherInviteGuid: String?,
    val cStudentInviteGuid: String?,
)

/** What the members of a class with a given enrolment role may do in it (bit flags). */
@Entity
data class ClassPermissionEntity(
    @PrimaryKey(autoGenerate = true) val cpeUid: Long,
    val cpeClassUidNum: Long,
    val cpeToEnrollmentRole: Int,
    val cpePermissions: Long,
    val cpeLastModified: Long,
    val cpeStored: Long,
)

/** What everyone with a given role may do in the whole school (bit flags). */
@Entity
data class SchoolPermissionGrantEntity(
    @PrimaryKey(autoGenerate = true) val spgUid: Long,
    val spgToRole: Int,
    val spgPermissions: Long,
    val spgStatusEnum: Int,
    val spgLastModified: Long,
    val spgStored: Long,
)

/** A class with its permission rows. */
data class ClassEntityDetails(val classEntity: ClassEntity, val permissions: List<ClassPermissionEntity>)

object InstantConverters {
    /**
     * A null column stays null in both directions, so nullable instant columns round-trip.
     */
    @TypeConverter @JvmStatic
    fun fromEpochMillis(millis: Long?): TimeInstant? = millis?.let { TimeInstant.fromEpochMilliseconds(it) }

    @TypeConverter @JvmStatic
    fun toEpochMillis(instant: TimeInstant?): Long? = instant?.toEpochMilliseconds()
}

object StatusConverters {
    /**
     * An Int with no matching flag, such as 0 or 4, makes first throw NoSuchElementException.
     */
    @TypeConverter @JvmStatic
    fun toClassStatus(flag: Int): ClassStatus = ClassStatus.entries.first { it.flag == flag }

    @TypeConverter @JvmStatic
    fun fromClassStatus(status: ClassStatus): Int = status.flag
}

/** Fills each class's list (keyed by cGuidHash) with its ClassPermissionEntity rows. */
class RelationCollector {
    fun collect(connection: DbConnection, map: LongKeyMap<MutableList<ClassPermissionEntity>>) {
        // An empty map would build "IN ()", which SQLite rejects, so it returns before preparing
        // anything.
        if (map.isEmpty()) return
        val sql = StringBuilder("SELECT * FROM ClassPermissionEntity WHERE cpeClassUidNum IN (")
        // Adds one placeholder per key: three classes give "... IN (?,?,?)".
        androidx.room.util.appendPlaceholders(sql, map.size())
        val stmt = connection.connection.prepare(sql.append(")").toString())
        try {
            // Bind indexes start at 1, so key i goes to placeholder i + 1.
            for (i in 0 until map.size()) stmt.bindLong(i + 1, map.keyAt(i))
            while (stmt.step()) {
                // Columns are read by position in ClassPermissionEntity's declared order (uid,
                // class, role, permissions, last modified, stored), so SELECT * must keep that
                // column order. Column 1 picks the list the row is added to.
                map.get(stmt.getLong(1))?.add(
                    ClassPermissionEntity(stmt.getLong(0), stmt.getLong(1), stmt.getLong(2).toInt(), stmt.getLong(3), stmt.getLong(4), stmt.getLong(5))
                )
            }
        } finally {
            // Closing in finally releases the statement even when a bind or step fails.
            stmt.close()
        }
    }
}

@Dao
abstract class ClassEntityDao(val db: RoomDatabase) {
    @Upsert
    abstract suspend fun upsert(entity: ClassEntity)

    @Upsert
    abstract suspend fun upsertPermissions(list: List<ClassPermissionEntity>)

    @Upsert
    abstract suspend fun upsertGrants(list: List<SchoolPermissionGrantEntity>)

    /** The class with this guid hash and its permissions (ClassEntityQuery runs on Room's connection). */
    suspend fun findByGuidHash(guidHash: Long): ClassEntityDetails? =
        performSuspending(db, true, true) { ClassEntityQuery(guidHash, RelationCollector(), 1).invoke(DbConnection(it)) as ClassEntityDetails? }

    /**
     * Room re-runs the query whenever either named table changes, so a new permission row also
     * re-emits the class.
     */
    fun findByGuidHashAsFlow(guidHash: Long): Flow<ClassEntityDetails?> =
        createFlow(db, true, arrayOf("ClassPermissionEntity", "ClassEntity")) {
            ClassEntityQuery(guidHash, RelationCollector(), 0).invoke(DbConnection(it)) as ClassEntityDetails?
        }
}
