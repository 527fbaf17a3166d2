package unnamed;

// An innermost tag of an annotation property map under an invented name; see Factory.
public final class TrackedFactory extends Factory {
    public TrackedFactory(int tag) {
        super(tag);
    }
}
