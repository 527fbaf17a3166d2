package unnamed;

// An innermost tag of an annotation property map under an invented name; see Factory.
public final class ArgumentNode extends Factory {
    public ArgumentNode(int tag) {
        super(tag);
    }
}
