/*
 * A picker's value, read on demand; callers must handle null.
 */
package unnamed;

/** A picker's current selection as a number (epoch milliseconds or a count); null when none. */
public interface NumberSource {
    Number get();
}
