package unnamed;

// Stands in for kotlin.Unit (obfuscated name; its INSTANCE field renamed a): a is the real Unit.
public final class nt7 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private nt7() {
    }
}
