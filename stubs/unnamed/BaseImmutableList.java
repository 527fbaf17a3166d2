// Stands in for Guava ImmutableList statics: the empty iterator and a list over the first n slots of an array.
package unnamed;

public abstract class BaseImmutableList extends ImmutableList {
    public static final IndexedIterator EMPTY_ITERATOR = new IndexedIterator(new Object[0], (byte) 0);

    public static BaseImmutableList ofArray(int length, Object[] elements) {
        return length == 0 ? ImmutableObjectArrayList.EMPTY : new ImmutableObjectArrayList(length, elements);
    }
}
