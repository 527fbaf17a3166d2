// Stands in for kotlin.sequences.TransformingSequence (internal, its fields private): a Sequence
// that maps each element of `source` through `mapping`; MappingIterator reads the two fields.
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class MappingSource implements Sequence {
    public final Sequence source;
    public final Function1 mapping;

    public MappingSource(Sequence source, Function1 mapping) {
        this.source = source;
        this.mapping = mapping;
    }

    @Override
    public Iterator iterator() { return new MappingIterator(this); }
}
