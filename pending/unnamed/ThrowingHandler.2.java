package unnamed;

/**
 * Every call to handle throws, so it never returns normally.
 */
public final class ThrowingHandler implements ErrorHandler {
    public static final ThrowingHandler INSTANCE = new ThrowingHandler();

    @Override // unnamed.ErrorHandler
    public final void handle(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }

    static {
        // Registration runs once, when the class first loads.
        TypeRegistry.register(TypeRegistry.nestArgs(Tracked.class, new ChainedTypeToken(1)));
    }
}
