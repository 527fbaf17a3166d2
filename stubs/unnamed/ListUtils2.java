package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

// Stands in for kotlin.collections helpers under a second invented class (first/firstOrNull, plus,
// take, toList, toSet, toLongArray (also as normalize), joinToString with its default-argument mask); each hands on
// to kotlin-stdlib.
public final class ListUtils2 {
    private ListUtils2() {
    }

    public static Object first(List list) { return CollectionsKt.first(list); }

    public static Object firstOrNull(List list) { return CollectionsKt.firstOrNull(list); }

    public static List plus(Collection a, Iterable b) { return CollectionsKt.plus(a, b); }

    public static List take(Iterable items, int n) { return CollectionsKt.take(items, n); }

    public static List toList(Iterable items) { return CollectionsKt.toList(items); }

    public static Set toSet(Iterable items) { return CollectionsKt.toSet(items); }

    public static long[] toLongArray(Collection items) { return CollectionsKt.toLongArray(items); }

    public static long[] normalize(Collection items) { return CollectionsKt.toLongArray(items); }

    // mask bits 0, 1, 2, 5 mark separator, prefix, postfix and transform as left at their defaults.
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionsKt.joinToString(items, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }

    public static String joinValues(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return joinToString(items, separator, prefix, postfix, transform, mask);
    }
}
