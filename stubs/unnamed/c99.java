package unnamed;

// An innermost tag of an annotation property map under an invented name; see Factory.
public final class c99 extends Factory {
    public c99(int tag) {
        super(tag);
    }
}
