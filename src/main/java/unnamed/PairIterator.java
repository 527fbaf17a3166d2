/*
 * Walks a flat array two slots at a time, yielding each pair as a PairEntry tied to source.
 */
package unnamed;

public final class PairIterator extends ArrayIteratorBase {
    public final PairSource source;

    public PairIterator(PairSource source) {
        this.source = source;
    }

    @Override
    public final Object next() {
        // Example: index 4 reads slots 4 and 5 and leaves index at 6.
        int i = index;
        index = i + 2;
        return new PairEntry(this.source, array[i], array[i + 1]);
    }
}
