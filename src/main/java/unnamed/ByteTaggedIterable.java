/*
 * Wraps one iterator as an ElementSequence with a kind byte; every iterator() call returns that
 * same iterator, so it can be walked only once.
 */
package unnamed;

import java.util.Iterator;

public final class ByteTaggedIterable implements ElementSequence {

    public final byte kind;

    public final Iterator source;

    public ByteTaggedIterable(Iterator source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Iterator iterator() {
        byte z = this.kind;
        return (Iterator) this.source;
    }
}
