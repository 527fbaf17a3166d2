package unnamed;

// An innermost tag of an annotation property map under an invented name; see Factory.
public final class ChainNode extends Factory {
    public ChainNode(int tag) {
        super(tag);
    }
}
