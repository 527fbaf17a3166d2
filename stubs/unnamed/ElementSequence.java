package unnamed;

// Stands in for kotlin.sequences.Sequence: it is the real interface.
public interface ElementSequence extends kotlin.sequences.Sequence {
}
