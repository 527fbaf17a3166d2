/*
 * Tests whether an entry matches, and reports whether the matcher is empty.
 */
package unnamed;

public interface ItemMatcher {
    boolean matches(ItemEntry entry);

    boolean isEmpty();
}
