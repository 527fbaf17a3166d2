// Stands in for Kotlin sequence helpers (kotlin.sequences.SequencesKt): generateSequence, Iterator.asSequence, toList.
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class Sequences {
    public static Sequence generate(Function1 next, Object seed) { return SequencesKt.generateSequence(seed, next); }

    public static Sequence asSequence(Iterator iterator) { return SequencesKt.asSequence(iterator); }

    public static List toSequence(Sequence sequence) { return SequencesKt.toList(sequence); }
}
