package unnamed;

// An innermost tag of an annotation property map under an invented name; see Factory.
public final class TypeSeed extends Factory {
    public TypeSeed(int tag) {
        super(tag);
    }
}
