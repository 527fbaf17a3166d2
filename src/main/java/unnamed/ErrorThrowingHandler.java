/*
 * Error handler that always throws: throwError raises an exception built from its first argument
 * and ignores the second. Loading the class registers a type token for PersistentDeque.
 */
package unnamed;

public final class ErrorThrowingHandler implements ErrorHandler {

    public static final ErrorThrowingHandler INSTANCE = new ErrorThrowingHandler();

    static {
        Class<PersistentDeque> dequeClass = PersistentDeque.class;
        TypeRegistry.register(TypeRegistry.token(PersistentDeque.class, TypeRegistry.wrap(TypeRegistry.token(dequeClass, new ChainedTypeToken(1)), 2)));
    }

    @Override
    public final void throwError(Object obj, Object obj2) {
        throw ExceptionFactory.create(obj);
    }
}
