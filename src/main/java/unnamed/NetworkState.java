/*
 * An immutable snapshot of five network-condition flags, with value equality and a readable
 * toString.
 */
package unnamed;

public final class NetworkState {

    public final boolean isConnected;

    public final boolean isValidated;

    public final boolean isMetered;

    public final boolean isNotRoaming;

    public final boolean isBlocked;

    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming, boolean isBlocked) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
        this.isBlocked = isBlocked;
    }

    /**
     * Two states are equal only when all five flags match, so two states that differ only in
     * isBlocked are unequal.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NetworkState)) return false;
        NetworkState that = (NetworkState) other;
        if (this.isConnected != that.isConnected) return false;
        if (this.isValidated != that.isValidated) return false;
        if (this.isMetered != that.isMetered) return false;
        if (this.isNotRoaming != that.isNotRoaming) return false;
        return this.isBlocked == that.isBlocked;
    }

    public int hashCode() {
        // The flags are folded with the multiplier 31 using Boolean.hashCode, which gives 1231 for
        // true and 1237 for false. For example, all-false folds 1237, 39584, 1228341, 38079808 to
        // 1180475285, which stays within int range.
        int result = Boolean.hashCode(this.isConnected);
        result = 31 * result + Boolean.hashCode(this.isValidated);
        result = 31 * result + Boolean.hashCode(this.isMetered);
        result = 31 * result + Boolean.hashCode(this.isNotRoaming);
        result = 31 * result + Boolean.hashCode(this.isBlocked);
        return result;
    }

    public String toString() {
        return "NetworkState(isConnected=" + this.isConnected + ", isValidated=" + this.isValidated + ", isMetered=" + this.isMetered + ", isNotRoaming=" + this.isNotRoaming + ", isBlocked=" + this.isBlocked + ")";
    }
}
