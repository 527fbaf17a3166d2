/*
 * Room row for one enrollment. It holds a uid string with its numeric primary key, a status, two
 * timestamps and optional metadata. It also holds the class and the person, each as a string uid
 * plus a number, and a role. Optional begin and end dates, a removal time, an invite code and the
 * approver complete the row. The constructor rejects null in the required references and leaves
 * the rest nullable. equals compares every field, hashCode folds all seventeen in declaration
 * order, and toString prints them all. Conversion of the non-primitive column types goes through
 * EnrollmentConverters.
 */
package unnamed;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;
import kotlinx.datetime.Instant;
import kotlinx.datetime.LocalDate;

/** A stored enrolment (Room), keyed by the hash of its uid; class, person and approver also by hash. */
@Entity
@TypeConverters(EnrollmentConverters.class)
public final class EnrollmentEntity {

    /**
     * Required; it is paired with eUidNum, and only eUidNum is the primary key, so two rows with
     * equal eUidNum are one row to Room.
     */
    public final String eUid;

    @PrimaryKey
    public final long eUidNum;

    /**
     * Required; equals compares it with == rather than areEqual.
     */
    public final EnrollmentStatus eStatus;

    public final Instant eLastModified;

    public final Instant eStored;

    /**
     * Nullable; hashCode uses its value field and adds 0 when it is null.
     */
    public final EnrollmentMetadata eMetadata;

    /**
     * Required; it is paired with eClassUidNum, and equals checks both separately.
     */
    public final String eClassUid;

    public final long eClassUidNum;

    /**
     * Required; it is paired with ePersonUidNum in the same way.
     */
    public final String ePersonUid;

    public final long ePersonUidNum;

    /**
     * Required; equals compares it with == like eStatus.
     */
    public final ShareItem eRole;

    /**
     * The begin and end dates are both nullable and each adds 0 to hashCode when absent.
     */
    public final LocalDate eBeginDate;

    public final LocalDate eEndDate;

    /**
     * Nullable; hashCode adds 0 when it is null.
     */
    public final Instant eRemovedAt;

    public final String eInviteCode;

    /**
     * This is a primitive, so it always holds a number, while eApprovedByPersonUid beside it may
     * be null.
     */
    public final long eApprovedByPersonUidNum;

    public final String eApprovedByPersonUid;

    /**
     * The getClass() calls throw NullPointerException for a null eUid, eStatus, eLastModified,
     * eStored, eClassUid, ePersonUid or eRole before any field is assigned; the other references
     * are accepted as null.
     */
    public EnrollmentEntity(String eUid, long eUidNum, EnrollmentStatus eStatus, Instant eLastModified, Instant eStored, EnrollmentMetadata eMetadata, String eClassUid, long eClassUidNum, String ePersonUid, long ePersonUidNum, ShareItem eRole, LocalDate eBeginDate, LocalDate eEndDate, Instant eRemovedAt, String eInviteCode, long eApprovedByPersonUidNum, String eApprovedByPersonUid) {
        eUid.getClass();
        eStatus.getClass();
        eLastModified.getClass();
        eStored.getClass();
        eClassUid.getClass();
        ePersonUid.getClass();
        eRole.getClass();
        this.eUid = eUid;
        this.eUidNum = eUidNum;
        this.eStatus = eStatus;
        this.eLastModified = eLastModified;
        this.eStored = eStored;
        this.eMetadata = eMetadata;
        this.eClassUid = eClassUid;
        this.eClassUidNum = eClassUidNum;
        this.ePersonUid = ePersonUid;
        this.ePersonUidNum = ePersonUidNum;
        this.eRole = eRole;
        this.eBeginDate = eBeginDate;
        this.eEndDate = eEndDate;
        this.eRemovedAt = eRemovedAt;
        this.eInviteCode = eInviteCode;
        this.eApprovedByPersonUidNum = eApprovedByPersonUidNum;
        this.eApprovedByPersonUid = eApprovedByPersonUid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnrollmentEntity)) {
            return false;
        }
        EnrollmentEntity enrollmentEntity = (EnrollmentEntity) obj;
        // The longs, eStatus and eRole compare with ==, and the other fields with areEqual, which
        // handles the nullable ones.
        return (EqualityCheck.areEqual(eUid, enrollmentEntity.eUid) && eUidNum == enrollmentEntity.eUidNum && eStatus == enrollmentEntity.eStatus && EqualityCheck.areEqual(eLastModified, enrollmentEntity.eLastModified) && EqualityCheck.areEqual(eStored, enrollmentEntity.eStored) && EqualityCheck.areEqual(eMetadata, enrollmentEntity.eMetadata) && EqualityCheck.areEqual(eClassUid, enrollmentEntity.eClassUid) && eClassUidNum == enrollmentEntity.eClassUidNum && EqualityCheck.areEqual(ePersonUid, enrollmentEntity.ePersonUid) && ePersonUidNum == enrollmentEntity.ePersonUidNum && eRole == enrollmentEntity.eRole && EqualityCheck.areEqual(eBeginDate, enrollmentEntity.eBeginDate) && EqualityCheck.areEqual(eEndDate, enrollmentEntity.eEndDate) && EqualityCheck.areEqual(eRemovedAt, enrollmentEntity.eRemovedAt) && EqualityCheck.areEqual(eInviteCode, enrollmentEntity.eInviteCode) && eApprovedByPersonUidNum == enrollmentEntity.eApprovedByPersonUidNum && EqualityCheck.areEqual(eApprovedByPersonUid, enrollmentEntity.eApprovedByPersonUid));
    }

    @Override
    public final int hashCode() {
        // Each step combines the running value with the next field in declaration order, scaling
        // by 31, so hashCode stays consistent with equals.
        int uidHash = ExceptionFactory.mixLong(eUid.hashCode() * 31, 31, this.eUidNum);
        int statusHash = (eStatus.hashCode() + uidHash) * 31;
        int lastModifiedHash = BuilderUtils.mixObject(this.eLastModified, statusHash, 31);
        int storedHash = BuilderUtils.mixObject(eStored, lastModifiedHash, 31);
        int zero = 0;
        EnrollmentMetadata metadata = this.eMetadata;
        // The nested calls fold metadata (0 if null), eClassUid, eClassUidNum, ePersonUid and
        // ePersonUidNum, in that order.
        int personHash = ExceptionFactory.mixLong(HashCombiner.mixString(ExceptionFactory.mixLong(HashCombiner.mixString((storedHash + (metadata == null ? 0 : metadata.value.hashCode())) * 31, eClassUid, 31), 31, eClassUidNum), this.ePersonUid, 31), 31,
                ePersonUidNum);
        int roleHash = (eRole.hashCode() + personHash) * 31;
        LocalDate beginDate = this.eBeginDate;
        int beginHash = (roleHash + (beginDate == null ? 0 : beginDate.hashCode())) * 31;
        LocalDate endDate = this.eEndDate;
        int endHash = (beginHash + (endDate == null ? 0 : endDate.hashCode())) * 31;
        Instant removedAt = this.eRemovedAt;
        int removedHash = (endHash + (removedAt == null ? 0 : removedAt.hashCode())) * 31;
        String inviteCode = this.eInviteCode;
        int inviteHash = ExceptionFactory.mixLong((removedHash + (inviteCode == null ? 0 : inviteCode.hashCode())) * 31, 31, eApprovedByPersonUidNum);
        String approvedBy = this.eApprovedByPersonUid;
        return inviteHash + (approvedBy != null ? approvedBy.hashCode() : zero);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EnrollmentEntity(eUid=");
        sb.append(this.eUid);
        sb.append(", eUidNum=");
        sb.append(this.eUidNum);
        sb.append(", eStatus=");
        sb.append(this.eStatus);
        sb.append(", eLastModified=");
        sb.append(this.eLastModified);
        sb.append(", eStored=");
        sb.append(this.eStored);
        sb.append(", eMetadata=");
        sb.append(this.eMetadata);
        sb.append(", eClassUid=");
        sb.append(this.eClassUid);
        sb.append(", eClassUidNum=");
        sb.append(this.eClassUidNum);
        sb.append(", ePersonUid=");
        sb.append(this.ePersonUid);
        // This call writes the ePersonUidNum label, the number and the next label, so the eRole
        // label comes from here and the following append adds only the value.
        BuilderUtils.appendLongBetween(sb, ", ePersonUidNum=", this.ePersonUidNum, ", eRole=");
        sb.append(this.eRole);
        sb.append(", eBeginDate=");
        sb.append(this.eBeginDate);
        sb.append(", eEndDate=");
        sb.append(this.eEndDate);
        sb.append(", eRemovedAt=");
        sb.append(this.eRemovedAt);
        sb.append(", eInviteCode=");
        sb.append(this.eInviteCode);
        sb.append(", eApprovedByPersonUidNum=");
        sb.append(this.eApprovedByPersonUidNum);
        sb.append(", eApprovedByPersonUid=");
        sb.append(this.eApprovedByPersonUid);
        sb.append(')');
        return sb.toString();
    }
}
