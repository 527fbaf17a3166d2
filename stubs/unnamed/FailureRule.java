package unnamed;

// An innermost tag of an annotation property map under an invented name; see Factory.
public final class FailureRule extends Factory {
    public FailureRule(int tag) {
        super(tag);
    }
}
