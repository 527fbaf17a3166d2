package unnamed;

// Stands in for Kotlin's MatchGroup (the matched text).
public final class Group {
    /**
     * Kotlin's MatchGroup also carries the match's range; this stub keeps only the text.
     */
    public final String value;

    public Group(String value) {
        this.value = value;
    }
}
