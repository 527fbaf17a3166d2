/*
 * Holds the accept-invite route's three values and gives them value semantics, with equals,
 * hashCode and toString all built from the URL, the code and the back flag. Callers use the
 * three-argument constructor. The serializer uses the mask constructor after decoding, which
 * checks the required fields and fills the default for canGoBack.
 */
package unnamed;

/**
 * The route of the accept-invite screen: the school's URL and the invite code that the user entered
 * (or that a referral link carried); canGoBack (default true) says whether the screen offers back.
 * Serialized by AcceptInviteSerializer (its companion is SerializerHolder5).
 */
public final class AcceptInvite implements JavaRoute {
    public static final SerializerHolder5 Companion = new SerializerHolder5();
    public final String schoolUrlStr;
    public final String code;
    public final boolean canGoBack;

    public AcceptInvite(String schoolUrlStr, String code, boolean canGoBack) {
        this.schoolUrlStr = schoolUrlStr;
        this.code = code;
        this.canGoBack = canGoBack;
    }

    /** The serializer's constructor: bits 1 and 2 of the mask (the URL and code) must be set. */
    public AcceptInvite(int mask, String schoolUrlStr, String code, boolean canGoBack) {
        // For example, mask 1 (only the URL was read) gives 1 & 3 = 1, so decoding stops here
        // instead of building a route with a null code.
        if ((mask & 3) != 3) MissingFields.throwMissingFields(mask, 3, AcceptInviteSerializer.INSTANCE.getDescriptor());
        this.schoolUrlStr = schoolUrlStr;
        this.code = code;
        // Bit 4 says whether canGoBack was in the input: mask 3 gives 3 & 4 = 0, so the flag
        // becomes true whatever value was passed.
        this.canGoBack = (mask & 4) == 0 || canGoBack;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AcceptInvite)) return false;
        AcceptInvite that = (AcceptInvite) other;
        return schoolUrlStr.equals(that.schoolUrlStr) && code.equals(that.code) && canGoBack == that.canGoBack;
    }

    @Override
    public int hashCode() {
        return (schoolUrlStr.hashCode() * 31 + code.hashCode()) * 31 + Boolean.hashCode(canGoBack);
    }

    @Override
    public String toString() {
        return "AcceptInvite(schoolUrlStr=" + schoolUrlStr + ", code=" + code + ", canGoBack=" + canGoBack + ")";
    }
}
