/*
 * All four methods do the same thing, wrapping the resource in a new AccountInfo, so two calls
 * never share one object; the private constructor allows no instances.
 */
package unnamed;

/** The UI text of a string resource ({@link AccountInfo}), as the view models set their app-bar titles and labels. */
public final class Utils {
    private Utils() {
    }

    public static AccountInfo toAccountInfo(AccountData resource) {
        return new AccountInfo(resource);
    }

    public static AccountInfo stringRef(AccountData resource) {
        return new AccountInfo(resource);
    }

    public static AccountInfo resolve(AccountData resource) {
        return new AccountInfo(resource);
    }

    public static AccountInfo toAccountState(AccountData resource) {
        return new AccountInfo(resource);
    }
}
