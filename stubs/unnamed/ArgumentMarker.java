package unnamed;

// An innermost tag of an annotation property map under an invented name; see Factory.
public final class ArgumentMarker extends Factory {
    public ArgumentMarker(int tag) {
        super(tag);
    }
}
