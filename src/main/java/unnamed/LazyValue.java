/*
 * Exposes a value together with whether it is ready yet.
 */
package unnamed;

public interface LazyValue<T> {
    T getValue();

    boolean isReady();
}
