// Stands in for Kotlin asSequence over an Iterable.
package unnamed;

public final class SequenceBuilders {
    public static IterableSequence asSequence(Iterable source) { return new IterableSequence(source); }
}
