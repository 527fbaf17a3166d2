package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

// Stands in for kotlin.collections list helpers under one invented class (asList/listOf, toSet,
// first/firstOrNull, plus, toList, fill, copyOf, joinToString with its default-argument mask);
// each hands on to kotlin-stdlib.
public final class ListUtils {
    private ListUtils() {
    }

    public static List asList(Object[] items) { return ArraysKt.asList(items); }

    /**
     * Unlike Kotlin's listOf, an empty array gives an array-backed list, not the shared empty
     * list.
     */
    public static List listOf(Object[] items) { return ArraysKt.asList(items); }

    public static Set asSet(Object[] items) { return ArraysKt.toSet(items); }

    public static Set fromArray(Object[] items) { return ArraysKt.toSet(items); }

    public static Set setOfItems(Object[] items) { return ArraysKt.toSet(items); }

    public static Object[] copyOf(Object[] items) { return items.clone(); }

    public static void fill(Object[] items, Object value) { ArraysKt.fill(items, value, 0, items.length); }

    public static Object first(List list) { return CollectionsKt.first(list); }

    public static Object firstOrNull(List list) { return CollectionsKt.firstOrNull(list); }

    public static List toList(Iterable items) { return CollectionsKt.toList(items); }

    public static List plus(Collection a, Iterable b) { return CollectionsKt.plus(a, b); }

    // mask bits 0, 1, 2 mark separator, prefix and postfix as left at their defaults.
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        // Mask bit 5 is not read here: transform is passed on as given.
        return CollectionsKt.joinToString(items, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix, -1, "...", transform);
    }
}
