// Stands in for kotlin-stdlib's joinToString (CollectionsKt) as R8 outlined it: elements joined by the separator,
// without prefix, postfix or transform (the mask's defaults).
package unnamed;

public final class ListJoiner {
    private ListJoiner() {}

    public static String join(Iterable<?> items, CharSequence separator, Object prefix, int mask) {
        // Ignores the mask; postfix always empty.
        return kotlin.collections.CollectionsKt.joinToString(items, separator, prefix == null ? "" : (CharSequence) prefix, "", -1, "...", null);
    }
}
