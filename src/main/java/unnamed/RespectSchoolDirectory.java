/*
 * Models a serializable school directory entry with an invite prefix, a base URL and an optional
 * name. The first constructor takes a bitmask of the fields that were seen. Bits 1 and 2 must both
 * be set, and bit 4 decides whether name is kept. The three-argument constructor sets the fields
 * directly, and the one-argument form uses an empty prefix and a null name.
 */
package unnamed;

@KotlinSerializable
public final class RespectSchoolDirectory {
    public static final RespectSchoolDirectoryCompanion Companion = new RespectSchoolDirectoryCompanion();
    public final String invitePrefix;
    public final NamedText baseUrl;
    public final String name;

    public RespectSchoolDirectory(int seenFields, String prefix, NamedText baseUrl, String name) {
        // invitePrefix and baseUrl are required
        if (3 != (seenFields & 3)) {
            // For example, seenFields 5 has bit 2 clear, so 5 & 3 is 1 and the missing field is
            // reported. The throw null that follows ensures the constructor never goes on with
            // partial fields.
            SerializationChecks.throwMissingFields(seenFields, 3, RespectSchoolDirectorySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.invitePrefix = prefix;
        this.baseUrl = baseUrl;
        // With bit 4 clear, the name argument is ignored. For example, a mask of 3 gives a null
        // name even if a string was passed.
        if ((seenFields & 4) == 0) {
            this.name = null;
            return;
        }
        this.name = name;
    }

    public RespectSchoolDirectory(String prefix, NamedText baseUrl, String name) {
        this.invitePrefix = prefix;
        this.baseUrl = baseUrl;
        this.name = name;
    }

    public RespectSchoolDirectory(NamedText baseUrl) {
        this("", baseUrl, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RespectSchoolDirectory)) {
            return false;
        } else {
            RespectSchoolDirectory respectSchoolDirectory = (RespectSchoolDirectory) other;
            if (!EqualityUtils.areEqual(this.invitePrefix, respectSchoolDirectory.invitePrefix)) {
                return false;
            } else {
                // Fields are compared in the order prefix, base URL, then name, and the comparison
                // stops at the first mismatch.
                return !EqualityUtils.areEqual(this.baseUrl, respectSchoolDirectory.baseUrl) ? false : EqualityUtils.areEqual(this.name, respectSchoolDirectory.name);
            }
        }
    }

    @Override
    public int hashCode() {
        // invitePrefix is hashed without a null check, so hashing needs a non-null prefix, while a
        // null name contributes 0.
        int result = this.invitePrefix.hashCode();
        // The base URL's hash comes from its inner value rather than from the NamedText object.
        result = HashCombiner.combine(result * 31, this.baseUrl.value, 31);
        String nameValue = this.name;
        return result + (nameValue == null ? 0 : nameValue.hashCode());
    }

    @Override
    public String toString() {
        return StringUtils.appendClose(
                (new StringBuilder()).append("RespectSchoolDirectory(invitePrefix=").append(this.invitePrefix).append(", baseUrl=").append(this.baseUrl).append(", name="),
                this.name, ")"
        );
    }
}
