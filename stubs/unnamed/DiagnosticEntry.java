package unnamed;

// An innermost tag of an annotation property map under an invented name; see Factory.
public final class DiagnosticEntry extends Factory {
    public DiagnosticEntry(int tag) {
        super(tag);
    }
}
