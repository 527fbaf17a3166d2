package unnamed;

// An innermost tag of an annotation property map under an invented name; see Factory.
public final class LeafTypeToken extends Factory {
    public LeafTypeToken(int tag) {
        super(tag);
    }
}
