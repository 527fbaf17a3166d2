package unnamed;

// An innermost tag of an annotation property map under an invented name; see Factory.
public final class IntTag extends Factory {
    public IntTag(int tag) {
        super(tag);
    }
}
