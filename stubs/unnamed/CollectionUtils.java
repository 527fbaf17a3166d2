// Stands in for Kotlin collection helpers; hands on to kotlin.collections.CollectionsKt.
package unnamed;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    public static boolean addAll(Collection target, Iterable items) { return CollectionsKt.addAll(target, items); }

    public static List toList(Iterable items) { return CollectionsKt.toList(items); }
}
