/*
 * Builds a new AccountInfo around the given resource on every call; the private constructor leaves
 * only the static method.
 */
package unnamed;

/** The UI text of a string resource, as {@link Utils}. */
public final class UiTexts {
    private UiTexts() {
    }

    public static AccountInfo fromResource(AccountData resource) {
        return new AccountInfo(resource);
    }
}
