// Stands in for Compose Multiplatform resources' stringResource composable under another name: see
// StringResourceReader.
package unnamed;

public final class ComposeText {
    private ComposeText() {
    }

    public static String resolve(AccountData resource, UiComposer composer, int changed) {
        return StringResourceReader.stringResource(resource, composer, changed);
    }
}
