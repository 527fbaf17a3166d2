package unnamed;

// An innermost tag of an annotation property map under an invented name; see Factory.
public final class HandledTypeTag extends Factory {
    public HandledTypeTag(int tag) {
        super(tag);
    }
}
