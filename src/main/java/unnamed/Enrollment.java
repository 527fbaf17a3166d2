/*
 * Immutable value holding a uid, status, two timestamps, optional metadata, class and person uids,
 * a role, optional begin and end dates, a removal time, an invite code and an approver uid. The
 * bitmask constructor serves deserialization: it rejects input that lacks a required field and
 * fills absent optional fields with defaults. The plain constructor stores values as given, the
 * flag constructor replaces flagged arguments with the same defaults, and copy keeps flagged
 * fields from an existing instance. Equality, hashing and text output cover all thirteen fields.
 */
package unnamed;

import kotlinx.datetime.Instant;
import kotlinx.datetime.LocalDate;

@KotlinSerializable
public final class Enrollment implements Record {
    public final EnrollmentMetadata metadata;
    public final String inviteCode;
    public final String uid;
    public final EnrollmentStatus status;
    public final String classUid;
    public final Instant stored;
    public final String personUid;
    public final LocalDate endDate;
    public final Instant removedAt;

    public final ShareItem role;
    public final Instant lastModified;
    public final String approvedByPersonUid;
    public final LocalDate beginDate;

    public static final EnrollmentCompanion Companion = new EnrollmentCompanion();

    /**
     * Bit positions in seen follow the parameter order after it: bit 0 uid, 1 status, 2
     * lastModified, 3 stored, 4 metadata, 5 classUid, 6 personUid, 7 role, then 8 to 12 for
     * beginDate through approvedByPersonUid. The mask 0xE1 is 225, which is bits 0, 5, 6 and 7;
     * seen 0xE3 passes and also takes status from its argument, while 0x61 fails because bit 7 is
     * clear.
     */
    public Enrollment(int seen, String uid, EnrollmentStatus status, Instant lastModified, Instant stored, EnrollmentMetadata metadata, String classUid, String personUid, ShareItem role, LocalDate beginDate, LocalDate endDate, Instant removedAt, String inviteCode, String approvedByPersonUid) {

        // uid, classUid, personUid and role are required
        if (225 != (seen & 0xE1)) {
            // Receives the mask, the required mask and the serializer's descriptor to report the
            // absent fields; if it ever returned, the throw null below would still stop
            // construction with a NullPointerException.
            SerializationUtils.throwMissingFields(seen, 225, EnrollmentSerializer.INSTANCE.getDescriptor());
            throw null;
        }

        this.uid = uid;
        // Every optional field follows one rule: a clear bit picks the default (ACTIVE for status,
        // the current time for the two timestamps, null for the rest), and a set bit takes the
        // argument, even when that argument is null.
        if ((seen & 2) == 0) {
            this.status = EnrollmentStatus.ACTIVE;
        } else {
            this.status = status;
        }

        if ((seen & 4) == 0) {
            // Each absent timestamp gets its own call to DefaultSettings.INSTANCE.now().
            this.lastModified = DefaultSettings.INSTANCE.now();
        } else {
            this.lastModified = lastModified;
        }

        if ((seen & 8) == 0) {
            this.stored = DefaultSettings.INSTANCE.now();
        } else {
            this.stored = stored;
        }

        if ((seen & 16) == 0) {
            this.metadata = null;
        } else {
            this.metadata = metadata;
        }

        // The required fields are assigned without a bit test because the mask check above has
        // already confirmed they were present.
        this.classUid = classUid;
        this.personUid = personUid;
        this.role = role;

        if ((seen & 256) == 0) {
            this.beginDate = null;
        } else {
            this.beginDate = beginDate;
        }

        if ((seen & 512) == 0) {
            this.endDate = null;
        } else {
            this.endDate = endDate;
        }

        if ((seen & 1024) == 0) {
            this.removedAt = null;
        } else {
            this.removedAt = removedAt;
        }

        if ((seen & 2048) == 0) {
            this.inviteCode = null;
        } else {
            this.inviteCode = inviteCode;
        }

        if ((seen & 4096) == 0) {
            this.approvedByPersonUid = null;
        } else {
            this.approvedByPersonUid = approvedByPersonUid;
        }
    }

    // a set bit in flags keeps the source's value instead of the given one
    public static Enrollment copy(Enrollment source, EnrollmentStatus status, Instant lastModified, Instant stored, ShareItem role, LocalDate beginDate, LocalDate endDate, Instant removedAt, int flags) {
        // Only status, the two timestamps, role, both dates and removedAt can change; uid,
        // metadata, classUid, personUid, inviteCode and approvedByPersonUid always come from
        // source. For example, flags 2 keeps source.status and takes every other passed value, and
        // flags 1934 (2+4+8+128+256+512+1024) returns a copy equal to source.
        return new Enrollment(
                source.uid,
                (flags & 2) != 0 ? source.status : status,
                (flags & 4) != 0 ? source.lastModified : lastModified,
                (flags & 8) != 0 ? source.stored : stored,
                source.metadata,
                source.classUid,
                source.personUid,
                (flags & 128) != 0 ? source.role : role,
                (flags & 256) != 0 ? source.beginDate : beginDate,
                (flags & 512) != 0 ? source.endDate : endDate,
                (flags & 1024) != 0 ? source.removedAt : removedAt,
                source.inviteCode,
                source.approvedByPersonUid);
    }

    /**
     * Stores each argument as given, with no defaults or checks; hashCode later calls methods on
     * uid, status and role, so those three must be non-null for hashing to succeed.
     */
    public Enrollment(
            String uid,
            EnrollmentStatus status,
            Instant lastModified,
            Instant stored,
            EnrollmentMetadata metadata,
            String classUid,
            String personUid,
            ShareItem role,
            LocalDate beginDate,
            LocalDate endDate,
            Instant removedAt,
            String inviteCode,
            String approvedByPersonUid) {
        super();
        this.uid = uid;
        this.status = status;
        this.lastModified = lastModified;
        this.stored = stored;
        this.metadata = metadata;
        this.classUid = classUid;
        this.personUid = personUid;
        this.role = role;
        this.beginDate = beginDate;
        this.endDate = endDate;
        this.removedAt = removedAt;
        this.inviteCode = inviteCode;
        this.approvedByPersonUid = approvedByPersonUid;
    }

    public Enrollment(
            String uid,
            EnrollmentStatus status,
            Instant lastModified,
            Instant stored,
            EnrollmentMetadata metadata,
            String classUid,
            String personUid,
            ShareItem role,
            LocalDate beginDate,
            LocalDate endDate,
            String inviteCode,
            String approvedByPersonUid, int flags) {
        // Unlike copy, a set bit here swaps the argument for the default, and removedAt has no
        // parameter and is always null. For example, flags 272 (16+256) sets metadata and
        // beginDate to null and keeps every other argument.
        this(
                uid,
                (flags & 2) != 0 ? EnrollmentStatus.ACTIVE : status,
                (flags & 4) != 0 ? DefaultSettings.INSTANCE.now() : lastModified,
                (flags & 8) != 0 ? DefaultSettings.INSTANCE.now() : stored,
                (flags & 16) != 0 ? null : metadata,
                classUid, personUid, role,
                (flags & 256) != 0 ? null : beginDate,
                (flags & 512) != 0 ? null : endDate,
                null,
                (flags & 2048) != 0 ? null : inviteCode,
                (flags & 4096) != 0 ? null : approvedByPersonUid);
    }

    @Override
    public final Instant getStored() {
        return this.stored;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Enrollment)) {
            return false;
        } else {
            Enrollment that = (Enrollment) other;
            // Fields are compared in constructor order and the first mismatch returns false;
            // status and role are compared by reference, the rest through EqualityUtils.areEqual.
            if (!EqualityUtils.areEqual(this.uid, that.uid)) {
                return false;
            } else if (status != that.status) {
                return false;
            } else if (!EqualityUtils.areEqual(this.lastModified, that.lastModified)) {
                return false;
            } else if (!EqualityUtils.areEqual(this.stored, that.stored)) {
                return false;
            } else if (!EqualityUtils.areEqual(this.metadata, that.metadata)) {
                return false;
            } else if (!EqualityUtils.areEqual(this.classUid, that.classUid)) {
                return false;
            } else if (!EqualityUtils.areEqual(this.personUid, that.personUid)) {
                return false;
            } else if (this.role != that.role) {
                return false;
            } else if (!EqualityUtils.areEqual(this.beginDate, that.beginDate)) {
                return false;
            } else if (!EqualityUtils.areEqual(this.endDate, that.endDate)) {
                return false;
            } else if (!EqualityUtils.areEqual(this.removedAt, that.removedAt)) {
                return false;
            } else if (!EqualityUtils.areEqual(this.inviteCode, that.inviteCode)) {
                return false;
            } else return EqualityUtils.areEqual(this.approvedByPersonUid, that.approvedByPersonUid);
        }
    }

    @Override
    public final Instant getLastModified() {
        return this.lastModified;
    }

    @Override
    public final int hashCode() {
        // Folds each field into a running value that is multiplied by 31, with null optional
        // fields adding 0; metadata adds the hash of its value field. With uid hash 1 and status
        // hash 2, the first two steps give 31 and then (2 + 31) * 31 = 1023.
        int result = this.uid.hashCode() * 31;
        result = (this.status.hashCode() + result) * 31;
        // StringUtils.hash and HashCombiner.combine take the running value and the multiplier 31,
        // and their results replace the running value.
        result = StringUtils.hash(this.lastModified, result, 31);
        result = StringUtils.hash(this.stored, result, 31);
        result = HashCombiner.combine(HashCombiner.combine((result + (this.metadata == null ? 0 : this.metadata.value.hashCode())) * 31, this.classUid, 31), this.personUid, 31);
        result = (this.role.hashCode() + result) * 31;
        result = (result + (this.beginDate == null ? 0 : this.beginDate.hashCode())) * 31;
        result = (result + (this.endDate == null ? 0 : this.endDate.hashCode())) * 31;
        result = (result + (this.removedAt == null ? 0 : this.removedAt.hashCode())) * 31;
        result = (result + (this.inviteCode == null ? 0 : this.inviteCode.hashCode())) * 31;
        return result + (this.approvedByPersonUid == null ? 0 : this.approvedByPersonUid.hashCode());
    }

    @Override
    public final String toString() {
        // Lists every field in constructor order; Java string concatenation prints a null field as
        // the text null.
        return "Enrollment(uid=" + this.uid + ", status=" + this.status + ", lastModified=" + this.lastModified + ", stored=" + this.stored + ", metadata=" + this.metadata + ", classUid=" + this.classUid + ", personUid=" + this.personUid + ", role=" + this.role + ", beginDate=" + this.beginDate + ", endDate=" + this.endDate + ", removedAt=" + this.removedAt + ", inviteCode=" + this.inviteCode + ", approvedByPersonUid=" + this.approvedByPersonUid + ")";
    }
}
