package unnamed;

// An innermost tag of an annotation property map under an invented name; see Factory.
public final class LeafType extends Factory {
    public LeafType(int tag) {
        super(tag);
    }
}
