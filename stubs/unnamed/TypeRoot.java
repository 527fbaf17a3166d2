package unnamed;

// An innermost tag of an annotation property map under an invented name; see Factory.
public final class TypeRoot extends Factory {
    public TypeRoot(int tag) {
        super(tag);
    }
}
