package unnamed;

// An innermost tag of an annotation property map under an invented name; see Factory.
public final class TagValue extends Factory {
    public TagValue(int tag) {
        super(tag);
    }
}
