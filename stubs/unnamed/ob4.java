// Stands in for androidx.collection MutableLongSet (the empty set LongArrays builds); wraps the real set.
package unnamed;

import androidx.collection.MutableLongSet;

public final class ob4 {
    public final MutableLongSet set;

    public ob4(int capacity) { this.set = new MutableLongSet(capacity); }
}
