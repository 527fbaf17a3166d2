package unnamed;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

// Stands in for kotlin.collections helpers under a third invented class (the list builder behind
// buildList, collectionSizeOrDefault, indices, listOf(one), the count/index overflow throws); each
// hands on to kotlin-stdlib.
public final class CollectionsKt2 {
    private CollectionsKt2() {
    }

    public static List newCollector() { return CollectionsKt.createListBuilder(); }

    public static List finish(List builder) { return CollectionsKt.build(builder); }

    public static int collectionSizeOrDefault(Iterable items, int fallback) { return CollectionsKt.collectionSizeOrDefault(items, fallback); }

    public static int sizeOrDefault(Iterable items, int fallback) { return CollectionsKt.collectionSizeOrDefault(items, fallback); }

    public static IntRange indices(Collection items) { return CollectionsKt.getIndices(items); }

    public static List listOf(Object item) { return CollectionsKt.listOf(item); }

    public static void throwCountOverflow() { CollectionsKt.throwCountOverflow(); }

    public static void throwIndexOverflow() { CollectionsKt.throwIndexOverflow(); }
}
