/*
 * Wraps one AccountData resource as a value: two instances are equal, and hash alike, exactly when
 * their resources are, so they can be compared or kept in state.
 */
package unnamed;

/** A UI text given by a string resource (screen titles, labels, filter-chip options). */
public final class AccountInfo {
    public final AccountData resource;

    public AccountInfo(AccountData resource) {
        this.resource = resource;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AccountInfo && resource.equals(((AccountInfo) other).resource);
    }

    @Override
    public int hashCode() {
        return resource.hashCode();
    }

    @Override
    public String toString() {
        return "AccountInfo(resource=" + resource + ")";
    }
}
