/*
 * Holds the manage-account route's arguments as a Java value class. Navigation finds its
 * serializer through the static Companion. The mask-taking constructor is the one the serializer
 * calls: it checks that the guid is present and keeps a badge field only when its bit says so.
 * equals, hashCode and toString cover all three fields, as a data class would.
 */
package unnamed;

/**
 * The route of the manage-account screen: the account's person guid, and optionally the username and
 * school URL that a QR badge is to be set for. Serialized by ManageAccountSerializer (in the sealed
 * route type at the holder's index m14).
 */
public final class ManageAccount implements JavaRoute {
    /** The companion that kotlinx.serialization (navigation's route lookup) asks for the serializer. */
    public static final SerializerCompanion Companion = new SerializerCompanion();

    public static final class SerializerCompanion {
        public KSerializer serializer() {
            // Always returns the same serializer instance.
            return ManageAccountSerializer.INSTANCE;
        }
    }

    public final String guid;
    public final String setPersonQrBadgeUsername;
    public final String setPersonQrBadgeUrlStr;

    public ManageAccount(String guid, String setPersonQrBadgeUsername, String setPersonQrBadgeUrlStr) {
        this.guid = guid;
        this.setPersonQrBadgeUsername = setPersonQrBadgeUsername;
        this.setPersonQrBadgeUrlStr = setPersonQrBadgeUrlStr;
    }

    /** The serializer's constructor: bit 1 of the mask (the guid) must be set; the badge fields default to null. */
    public ManageAccount(int mask, String guid, String setPersonQrBadgeUsername, String setPersonQrBadgeUrlStr) {
        // If mask & 1 is 0, the guid is missing and throwMissingFields is called with that mask,
        // so deserializing cannot go on without a guid.
        if ((mask & 1) != 1) SerializationUtils.throwMissingFields(mask, 1, ManageAccountSerializer.INSTANCE.getDescriptor());
        this.guid = guid;
        // Each badge field is kept only when its bit is set. For example, mask 5 (1 + 4) keeps the
        // guid and the URL and leaves the username null, even if one was passed.
        this.setPersonQrBadgeUsername = (mask & 2) == 0 ? null : setPersonQrBadgeUsername;
        this.setPersonQrBadgeUrlStr = (mask & 4) == 0 ? null : setPersonQrBadgeUrlStr;
    }

    @Override
    public boolean equals(Object other) {
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof ManageAccount)) return false;
        ManageAccount that = (ManageAccount) other;
        // The guid is compared with its own equals, and the nullable badge fields with
        // Objects.equals, so two nulls count as equal.
        return guid.equals(that.guid) && java.util.Objects.equals(setPersonQrBadgeUsername, that.setPersonQrBadgeUsername)
                && java.util.Objects.equals(setPersonQrBadgeUrlStr, that.setPersonQrBadgeUrlStr);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal routes have equal hashes.
        return java.util.Objects.hash(guid, setPersonQrBadgeUsername, setPersonQrBadgeUrlStr);
    }

    @Override
    public String toString() {
        return "ManageAccount(guid=" + guid + ", setPersonQrBadgeUsername=" + setPersonQrBadgeUsername + ", setPersonQrBadgeUrlStr=" + setPersonQrBadgeUrlStr + ")";
    }
}
