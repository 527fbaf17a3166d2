/*
 * An error handler singleton whose handle always throws the exception built from its first
 * argument and ignores the second. Loading the class also registers a type.
 */
package unnamed;

public final class ThrowingComparator implements ErrorHandler {
    public static final ThrowingComparator INSTANCE = new ThrowingComparator();

    @Override
    public final void handle(Object value, Object extra) {
        throw ExceptionFactory.of(value);
    }

    static {
        TypeRegistry.register(TypeRegistry.create(Tracked.class, TypeRegistry.project(TypeRegistry.create(Tracked.class, new ChainedTypeToken(1)), 2)));
    }
}
