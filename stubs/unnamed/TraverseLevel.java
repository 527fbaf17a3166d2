package unnamed;

// An innermost tag of an annotation property map under an invented name; see Factory.
public final class TraverseLevel extends Factory {
    public TraverseLevel(int tag) {
        super(tag);
    }
}
