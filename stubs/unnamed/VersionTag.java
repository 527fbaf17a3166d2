package unnamed;

// An innermost tag of an annotation property map under an invented name; see Factory.
public final class VersionTag extends Factory {
    public VersionTag(int tag) {
        super(tag);
    }
}
