package unnamed;

import java.util.ArrayList;

// Stands in for kotlin's ArrayList(initialCapacity) (java.util.ArrayList) under an invented name: the
// list that collects the set bit indices of the backported-fixes alias bitset.
public final class IndexList extends ArrayList<Integer> {
    public IndexList(int initialCapacity) {
        super(initialCapacity);
    }
}
