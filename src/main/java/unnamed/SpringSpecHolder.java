/*
 * Holds one ComposableContent, created at class load around EmptyContent.DEFAULT.
 */
package unnamed;

public abstract class SpringSpecHolder {
    public static final ComposableContent DEFAULT_SPEC;

    static {
        EmptyContent content = EmptyContent.DEFAULT;
        DEFAULT_SPEC = new ComposableContent(-683514047, false, content);
    }
}
