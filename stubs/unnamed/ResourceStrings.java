// Stands in for Compose Multiplatform resources' stringResource composable under another name: see
// StringResourceReader.
package unnamed;

public final class ResourceStrings {
    private ResourceStrings() {
    }

    /** A title already given as text (an option's title), as the callers pass it to Text. */
    public static String stringResource(String text) {
        return text;
    }

    public static String getString(AccountData resource, UiComposer composer, int changed) {
        return StringResourceReader.stringResource(resource, composer, changed);
    }
}
