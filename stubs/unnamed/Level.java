package unnamed;

// An innermost tag of an annotation property map under an invented name; see Factory.
public final class Level extends Factory {
    public Level(int tag) {
        super(tag);
    }
}
