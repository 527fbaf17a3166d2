/*
 * Holds one shared ComposableContent built once at class load from a fixed key, false and
 * OptionFactory.DEFAULT.
 */
package unnamed;

public abstract class DefaultConfig {
    public static final ComposableContent DEFAULT_OPTIONS = new ComposableContent(246153618, false, OptionFactory.DEFAULT);
}
