package unnamed;

// An innermost tag of an annotation property map under an invented name; see Factory.
public final class ChainedTokenTwo extends Factory {
    public ChainedTokenTwo(int tag) {
        super(tag);
    }
}
