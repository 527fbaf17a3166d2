package unnamed;

// An innermost tag of an annotation property map under an invented name; see Factory.
public final class RateControl extends Factory {
    public RateControl(int tag) {
        super(tag);
    }
}
