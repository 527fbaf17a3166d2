package unnamed;

// An innermost tag of an annotation property map under an invented name; see Factory.
public final class FieldNumber extends Factory {
    public FieldNumber(int tag) {
        super(tag);
    }
}
