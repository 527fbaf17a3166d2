package unnamed;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

// Stands in for kotlin.collections.CollectionsKt.addAll(Collection, Iterable): it hands on to it.
public final class ListAppender {
    private ListAppender() {
    }

    public static boolean addAll(Collection target, Iterable items) {
        return CollectionsKt.addAll(target, items);
    }

    public static boolean appendAll(Collection target, Iterable items) {
        return CollectionsKt.addAll(target, items);
    }
}
