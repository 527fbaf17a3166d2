// Stands in for Kotlin collection helpers; hands on to kotlin.collections.CollectionsKt.
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class CollectionHelpers {
    public static Object firstOrNull(List list) { return CollectionsKt.firstOrNull(list); }
}
