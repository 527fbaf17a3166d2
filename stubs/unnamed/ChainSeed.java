package unnamed;

// An innermost tag of an annotation property map under an invented name; see Factory.
public final class ChainSeed extends Factory {
    public ChainSeed(int tag) {
        super(tag);
    }
}
