/*
 * Defines the enrolment's role and status enums, its metadata, the clock for new records and the
 * JSON serializer. The serializer decodes into a surrogate whose fields are all optional, records
 * which fields were present in a bit mask, and hands the mask and values to Enrollment. Encoding
 * copies an Enrollment's fields back into the surrogate.
 */
package unnamed

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject

/** A stored record that knows when it last changed and when this copy was stored. */
interface Record {
    val stored: Instant
    val lastModified: Instant
}

/** The role of a person in a class; flag is the number the database and the permission checks use. */
enum class ShareItem(@JvmField val flag: Byte) {
    /**
     * EnrollmentConverters store these flags; a stored number with no entry here makes toRole
     * throw.
     */
    STUDENT(1), TEACHER(2), PENDING_STUDENT(3), PENDING_TEACHER(4);

    /** The name the school server's `filterByEnrollmentRole` takes. */
    val value: String get() = name
}

/** Whether an enrolment counts (ACTIVE) or was withdrawn. */
enum class EnrollmentStatus(val flag: Int) { ACTIVE(1), ARCHIVED(2), DELETED(3) }

/** Free-form extra fields of an enrolment. */
@Serializable
data class EnrollmentMetadata(@JvmField val value: JsonObject)

/** The clock that stamps new records. */
object DefaultSettings {
    @JvmStatic fun now(): Instant = Clock.System.now()
    /**
     * current and now return the same thing, a fresh system clock reading on each call.
     */
    fun current(): Instant = now()
}

/** Enrollment's Companion: its serializer. */
class EnrollmentCompanion {
    fun serializer(): KSerializer<Enrollment> = EnrollmentSerializer
}

/**
 * The JSON form of [Enrollment] (as the school server sends and takes it): uid, classUid, personUid and
 * role are required; an absent status is ACTIVE and absent times are now (Enrollment's seen-constructor).
 */
object EnrollmentSerializer : KSerializer<Enrollment> {
    @Serializable
    private class Json(
        val uid: String? = null,
        val status: EnrollmentStatus? = null,
        val lastModified: Instant? = null,
        val stored: Instant? = null,
        val metadata: EnrollmentMetadata? = null,
        val classUid: String? = null,
        val personUid: String? = null,
        val role: ShareItem? = null,
        val beginDate: LocalDate? = null,
        val endDate: LocalDate? = null,
        val removedAt: Instant? = null,
        val inviteCode: String? = null,
        val approvedByPersonUid: String? = null,
    )

    /**
     * Every surrogate field defaults to null, so a missing JSON key decodes as null instead of
     * failing.
     */
    private val surrogate = Json.serializer()
    /**
     * The descriptor is the surrogate's, so the JSON shape is exactly its field list.
     */
    override val descriptor: SerialDescriptor = surrogate.descriptor

    override fun deserialize(decoder: Decoder): Enrollment {
        val j = decoder.decodeSerializableValue(surrogate)
        val present = listOf(j.uid, j.status, j.lastModified, j.stored, j.metadata, j.classUid, j.personUid, j.role,
            j.beginDate, j.endDate, j.removedAt, j.inviteCode, j.approvedByPersonUid)
        // Bit i is set when the i-th value above is non-null: uid is bit 0, role bit 7 and
        // approvedByPersonUid bit 12. Example: if only uid, classUid, personUid and role are
        // present, the mask is 1+32+64+128 = 225.
        val seen = present.foldIndexed(0) { i, bits, v -> if (v != null) bits or (1 shl i) else bits }
        return Enrollment(seen, j.uid, j.status, j.lastModified, j.stored, j.metadata, j.classUid, j.personUid, j.role,
            j.beginDate, j.endDate, j.removedAt, j.inviteCode, j.approvedByPersonUid)
    }

    override fun serialize(encoder: Encoder, value: Enrollment) = encoder.encodeSerializableValue(surrogate, Json(
        value.uid, value.status, value.lastModified, value.stored, value.metadata, value.classUid, value.personUid, value.role,
        value.beginDate, value.endDate, value.removedAt, value.inviteCode, value.approvedByPersonUid))
}
