/*
 * Builds new LinkedHashSets from a set plus or minus elements and never alters the input, so
 * iteration order follows the input and added items go last.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class SetsKt {
    // Removes only the first element equal to obj.
    public static LinkedHashSet minusElement(Set set, Object obj) {
        // getClass() rejects a null set with NullPointerException.
        set.getClass();

        // Sized for the whole input, because at most one element is dropped.
        LinkedHashSet linkedHashSet = new LinkedHashSet(MapUtils.capacityFor(set.size()));
        boolean removed = false;
        for (Object obj2 : set) {
            boolean keep = true;
            if (!removed && EqualityUtils.areEqual(obj2, obj)) {
                removed = true;
                keep = false;
            }
            if (keep) {
                linkedHashSet.add(obj2);
            }
        }
        return linkedHashSet;
    }

    public static Set minus(Set set, Iterable iterable) {
        Collection collection;

        // A non-collection iterable is first copied to a list, so it can be tested for emptiness
        // and searched.
        if (iterable instanceof Collection) {
            collection = (Collection) iterable;
        } else {
            collection = ListUtils2.toList(iterable);
        }
        if (collection.isEmpty()) {
            return ListUtils2.toSet((Iterable) set);
        }
        // A Set argument is filtered with contains, which keeps the input order; other collections
        // go through removeAll on a copy.
        if (collection instanceof Set) {
            Iterable iterable2 = (Iterable) set;
            LinkedHashSet linkedHashSet = new LinkedHashSet();
            for (Object obj : iterable2) {
                if (!((Set) collection).contains(obj)) {
                    linkedHashSet.add(obj);
                }
            }
            return linkedHashSet;
        }
        LinkedHashSet linkedHashSet2 = new LinkedHashSet((Collection) set);
        linkedHashSet2.removeAll(collection);

        return linkedHashSet2;
    }

    public static Set setOf(Object... objArr) {
        LinkedHashSet linkedHashSet = new LinkedHashSet(MapUtils.capacityFor(objArr.length));
        for (Object obj : objArr) {
            linkedHashSet.add(obj);
        }
        return linkedHashSet;
    }

    public static LinkedHashSet plus(Set set, Iterable iterable) {
        set.getClass();
        iterable.getClass();

        Number count;
        if (iterable instanceof Collection) {
            count = Integer.valueOf(((Collection) iterable).size());
        } else {
            count = null;
        }
        // When the size is unknown, twice the set's size is assumed. Example: a 3-element set plus
        // a 2-element list is sized for 5, and plus a plain iterable for 6.
        int expectedSize = count != null ? count.intValue() + set.size() : set.size() * 2;
        LinkedHashSet linkedHashSet = new LinkedHashSet(MapUtils.capacityFor(expectedSize));
        linkedHashSet.addAll((Collection<? extends Object>) set);
        ListAppender.appendAll((Collection<? super Object>) linkedHashSet, iterable);

        return linkedHashSet;
    }

    public static LinkedHashSet plusElement(Set set, Object obj) {
        set.getClass();

        // If obj is already present, the result holds the same elements as set, with obj keeping
        // its original position.
        LinkedHashSet linkedHashSet = new LinkedHashSet(MapUtils.capacityFor(set.size() + 1));
        linkedHashSet.addAll((Collection<? extends Object>) set);
        linkedHashSet.add(obj);
        return linkedHashSet;
    }
}
