// Stands in for Compose Multiplatform resources' stringResource composable under another name: see
// StringResourceReader.
package unnamed;

public final class ResourceStrings {
    private ResourceStrings() {
    }

    public static String getString(AccountData resource, UiComposer composer, int changed) {
        return StringResourceReader.stringResource(resource, composer, changed);
    }
}
