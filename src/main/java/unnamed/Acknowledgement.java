/*
 * A serializable route value that carries an optional school URL string and an optional invite
 * code, with equality, hashing and text output built from those two fields alone.
 */
package unnamed;

@KotlinSerializable
public final class Acknowledgement implements JavaRoute {
    public static final AcknowledgementCompanion Companion = new AcknowledgementCompanion();
    public final String inviteCode;
    public final String schoolUrlStr;

    /**
     * Bit 1 of seenMask marks the URL as present and bit 2 marks the invite code; a field whose
     * bit is clear is stored as null, whatever argument was passed.
     */
    public Acknowledgement(String schoolUrlStr, int seenMask, String inviteCode) {
        if ((seenMask & 1) == 0) {
            this.schoolUrlStr = null;
            // Nulling the parameter as well keeps the parse below from running on a URL that was
            // not stored; for example, seenMask 2 with a non-null URL gives a null schoolUrlStr
            // and no parse.
            schoolUrlStr = null;
        } else {
            this.schoolUrlStr = schoolUrlStr;
        }
        if ((seenMask & 2) == 0) {
            this.inviteCode = null;
        } else {
            this.inviteCode = inviteCode;
        }
        if (schoolUrlStr != null) {
            // Runs only for a stored URL; the parsed value is not kept in any field.
            UrlParser.parse(schoolUrlStr);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Acknowledgement)) {
            return false;
        }
        Acknowledgement acknowledgement = (Acknowledgement) obj;
        return Intrinsics.areEqual(this.schoolUrlStr, acknowledgement.schoolUrlStr) && Intrinsics.areEqual(this.inviteCode, acknowledgement.inviteCode);
    }

    @Override
    public final int hashCode() {
        String url = this.schoolUrlStr;
        // The hash is 31 times the URL hash plus the code hash, and a null field counts as 0, so
        // an empty instance hashes to 0.
        int hashCode = (url == null ? 0 : url.hashCode()) * 31;
        String code = this.inviteCode;
        return hashCode + (code != null ? code.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return ExceptionFactory.concat("Acknowledgement(schoolUrlStr=", this.schoolUrlStr, ", inviteCode=", this.inviteCode, ")");
    }

    public Acknowledgement() {
        this.schoolUrlStr = null;
        this.inviteCode = null;
    }
}
