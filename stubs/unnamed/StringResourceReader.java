// Stands in for Compose Multiplatform resources' stringResource composables: a string resource's
// text in the current language (values-hi, values-ne or the default file), with format arguments;
// hands on to org.jetbrains.compose.resources.StringResourcesKt in the real composition.
package unnamed;

import org.jetbrains.compose.resources.StringResourcesKt;

public final class StringResourceReader {
    private StringResourceReader() {
    }

    public static String stringResource(AccountData resource, UiComposer composer, int changed) {
        return StringResourcesKt.stringResource(resource.resource, composer.real, changed);
    }

    public static String formattedStringResource(AccountData resource, Object[] args, UiComposer composer) {
        // changed is always 0, so the composer treats every argument as uncertain.
        return StringResourcesKt.stringResource(resource.resource, args, composer.real, 0);
    }
}
