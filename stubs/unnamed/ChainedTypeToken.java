package unnamed;

// An innermost tag of an annotation property map under an invented name; see Factory.
public final class ChainedTypeToken extends Factory {
    public ChainedTypeToken(int tag) {
        super(tag);
    }
}
