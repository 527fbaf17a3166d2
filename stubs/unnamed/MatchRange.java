package unnamed;

// Stands in for the IntRange of a regex match: first and last (inclusive) index.
public final class MatchRange {
    public final int start;
    public final int end;

    public MatchRange(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
