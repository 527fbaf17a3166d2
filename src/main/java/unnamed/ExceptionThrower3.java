package unnamed;

public final class ExceptionThrower3 implements ErrorHandler {
    public static final ExceptionThrower3 INSTANCE = new ExceptionThrower3();

    static {
        TypeNesting.seal(TypeNesting.wrap(Tracked.class, TypeNesting.atDepth(TypeNesting.wrap(Tracked.class, TypeNesting.atDepth(TypeNesting.wrap(Tracked.class, new TypeRoot(1)), 2)), 3)));
    }

    @Override
    public final void handle(Object value, Object context) {
        throw Outlines.unexpected(value);
    }
}
