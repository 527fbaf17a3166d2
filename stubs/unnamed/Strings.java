// Stands in for outlined Kotlin string templates (concat: "" + a + b + c) and, for string
// resources, Compose Multiplatform resources' stringResource (resolve: see StringResourceReader).
package unnamed;

public final class Strings {
    private Strings() {
    }

    public static String concat(Object a, Object b, Object c) {
        return "" + a + b + c;
    }

    public static String resolve(AccountData resource, UiComposer composer, int changed) {
        return StringResourceReader.stringResource(resource, composer, changed);
    }
}
