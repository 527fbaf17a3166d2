// Stands in for a library packed layout value; two keys match when their packed values are equal.
package unnamed;

public final class LayoutKey {
    public final long value;

    public LayoutKey(long value) { this.value = value; }

    public static boolean matchesLayout(long a, long b) { return a == b; }
}
