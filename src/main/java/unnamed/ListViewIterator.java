/*
 * Read-only bidirectional ListIterator over a ReadOnlyList, with a cursor that lies between
 * elements. The size is captured once at construction, and next and previous read through
 * elementAt.
 */
package unnamed;

import java.util.ListIterator;

public final class ListViewIterator extends ReadOnlyIterator implements ListIterator {
    public final int size;
    public int index;
    public final ReadOnlyList list;

    public ListViewIterator(ReadOnlyList list, int index) {
        super((byte) 1);
        int size = list.size();
        // The starting cursor is checked against the size; for a 3-element list, a start of 3
        // makes hasNext false and hasPrevious true.
        IndexChecks.checkPositionIndex(index, size);
        this.size = size;
        this.index = index;
        this.list = list;
    }

    public final Object elementAt(int index) {
        return list.get(index);
    }

    @Override
    public final boolean hasNext() {
        return index < size;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            // next returns the element at the cursor and then advances, so nextIndex afterwards is
            // one higher.
            return elementAt(index++);
        }
        ValidationUtils.noSuchElement();
        return null;
    }

    @Override
    public final boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            // previous moves back first and then reads, so from index 3 it returns element 2 and
            // leaves the cursor at 2.
            return elementAt(--index);
        }
        ValidationUtils.noSuchElement();
        return null;
    }

    @Override
    public final int nextIndex() {
        return index;
    }

    @Override
    public final int previousIndex() {
        return index - 1;
    }

    @Override
    public final void add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object element) {
        throw new UnsupportedOperationException();
    }
}
