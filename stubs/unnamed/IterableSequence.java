// Stands in for the Kotlin Sequence over an Iterable; is a kotlin.sequences.Sequence.
package unnamed;

import java.util.Iterator;
import kotlin.sequences.Sequence;

public final class IterableSequence implements Sequence {
    public final Iterable source;

    public IterableSequence(Iterable source) { this.source = source; }

    @Override
    public Iterator iterator() { return source.iterator(); }
}
