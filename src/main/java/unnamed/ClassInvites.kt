/*
 * Turns new classrooms and their invites into rows in the school database. ClassStore's
 * classroomWriter stores each Classroom as an active ClassEntity keyed by IriMapper's hash of its
 * id. Its memberWriter stores each ItemModel as a ClassInviteEntity keyed by its code, then copies
 * direct teacher and student codes onto the matching class and queues that class for the school.
 * memberWriter only finds classes already written, so classes must go through classroomWriter
 * first.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import java.security.SecureRandom
import world.respect.datalayer.db.RespectSchoolDatabase

/** A class as created by a teacher. */
data class Classroom(val id: String, val title: String, val description: String? = null)

/** How an invite joins: the person themself (DIRECT) or a child through their parent (VIA_PARENT). */
enum class ShareMode { DIRECT, VIA_PARENT }

enum class RecordStatus(val flag: Int) { ACTIVE(1), ARCHIVED(2), DELETED(3) }

/** A class's invite: the code that joins a person to the class with a role, directly or via a parent. */
data class ItemModel(
    val uid: String,
    val code: String,
    val updatedAt: Instant,
    val lastModified: Instant,
    val stored: Instant,
    val status: RecordStatus,
    val classUid: String,
    val role: ShareItem,
    val mode: ShareMode,
) {
    companion object {
        /** An invite's uid: one per class, role and mode. */
        fun build(classUid: String, role: ShareItem, mode: ShareMode) = "$classUid-${role.name}-${mode.name}"
    }
}

/** Random codes from an alphabet (a secure random source). */
object RandomStrings {
    private val random = SecureRandom()
    /**
     * Each character is picked independently by a uniform index. A length of 0 gives an empty
     * string, and an empty alphabet makes nextInt throw IllegalArgumentException.
     */
    fun of(length: Int, alphabet: String) = String(CharArray(length) { alphabet[random.nextInt(alphabet.length)] })
}

/** Writes records of one kind. */
fun interface RecordWriter<T> {
    suspend fun write(list: List<T>): Any?
}

/** Where new classes and their invites go. */
interface FeedFlow {
    fun classroomWriter(): RecordWriter<Classroom>
    fun memberWriter(): RecordWriter<ItemModel>
}

/** A stored invite (Room), keyed by its code. */
@Entity
data class ClassInviteEntity(
    @PrimaryKey val ciCode: String,
    val ciUid: String,
    val ciClassUid: String,
    val ciRole: Int,
    val ciViaParent: Boolean,
    val ciStatus: Int,
    val ciLastModified: Long,
    val ciStored: Long,
)

@Dao
interface ClassInviteDao {
    @Upsert
    suspend fun upsert(list: List<ClassInviteEntity>)

    /**
     * Status 1 is RecordStatus.ACTIVE's flag, so archived or deleted invites are not found by
     * their code.
     */
    @Query("SELECT * FROM ClassInviteEntity WHERE ciCode = :code AND ciStatus = 1")
    suspend fun findByCode(code: String): ClassInviteEntity?
}

/**
 * The school database as FeedFlow: a class becomes a ClassEntity; its invites are stored by code, and the
 * direct teacher and student codes also go on the class (cTeacherInviteGuid, cStudentInviteGuid), which is then
 * queued in [writeQueue] for the school.
 */
class ClassStore(@JvmField val db: RespectSchoolDatabase, @JvmField val ids: IriMapper, @JvmField val writeQueue: RemoteWriteQueue) : FeedFlow {
    override fun classroomWriter() = RecordWriter<Classroom> { list ->
        val now = TimeInstant.fromEpochMilliseconds(Clock.System.now().toEpochMilliseconds())
        list.forEach { db.getClassEntityDao().upsert(ClassEntity(it.id, ids.hash(it.id), it.title, ClassStatus.ACTIVE, it.description, now, now, null, null)) }
    }

    override fun memberWriter() = RecordWriter<ItemModel> { list ->
        db.classInviteDao().upsert(list.map {
            // ciViaParent is true only for VIA_PARENT; the role and status are stored as their
            // flags.
            ClassInviteEntity(it.code, it.uid, it.classUid, it.role.flag.toInt(), it.mode == ShareMode.VIA_PARENT, it.status.flag,
                it.lastModified.toEpochMilliseconds(), it.stored.toEpochMilliseconds())
        })
        for ((classUid, invites) in list.groupBy { it.classUid }) {
            // Invites for a class not yet stored still get their ClassInviteEntity rows but set no
            // code on any class.
            val details = db.getClassEntityDao().findByGuidHash(ids.hash(classUid)) ?: continue
            // Only DIRECT invites count; when there are several for one role, the first in list
            // order wins.
            fun code(role: ShareItem) = invites.firstOrNull { it.role == role && it.mode == ShareMode.DIRECT }?.code
            // A role with no direct invite in this batch keeps the code already on the class. For
            // example, a batch holding only a student code leaves cTeacherInviteGuid as it was.
            val updated = details.classEntity.copy(
                cTeacherInviteGuid = code(ShareItem.TEACHER) ?: details.classEntity.cTeacherInviteGuid,
                cStudentInviteGuid = code(ShareItem.STUDENT) ?: details.classEntity.cStudentInviteGuid)
            db.getClassEntityDao().upsert(updated)
            writeQueue.enqueueClasses(listOf(updated))
        }
        list
    }
}
