/*
 * Serializable route holding a school URL both as the raw string and as a Url parsed from it at
 * construction; equality, hashing and toString use only the string.
 */
package unnamed;

@SerializableType
public final class EnterInviteCode implements JavaRoute {

    public static final EnterInviteCodeCompanion Companion = new EnterInviteCodeCompanion();

    public final String schoolUrlStr;
    public final Url schoolUrl;

    public EnterInviteCode(final int seenFields, final String schoolUrlStr) {
        // Bit 0 of seenFields marks schoolUrlStr as read: seenFields 1 passes, while 0 or 2 masks
        // to 0 and goes to throwMissingFields, with throw null reached only if that call returns.
        if (1 != (seenFields & 1)) {
            MissingFields.throwMissingFields(seenFields, 1, EnterInviteCodeSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.schoolUrlStr = schoolUrlStr;
        this.schoolUrl = UrlParser.parse(schoolUrlStr).build();
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EnterInviteCode)) {
            return false;
        }
        EnterInviteCode that = (EnterInviteCode) other;
        if (!Equality.areEqual(this.schoolUrlStr, that.schoolUrlStr)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.schoolUrlStr.hashCode();
    }

    @Override
    public final String toString() {
        return Strings.concat("EnterInviteCode(schoolUrlStr=", this.schoolUrlStr, ")");
    }

    /**
     * Direct constructor; it parses the URL the same way as the deserializing one.
     */
    public EnterInviteCode(final String schoolUrlStr) {
        this.schoolUrlStr = schoolUrlStr;
        this.schoolUrl = UrlParser.parse(schoolUrlStr).build();
    }
}
