/*
 * Handles every failure by throwing the exception ExceptionFactory builds from it; loading the
 * class registers a FailureRule for HandledFailure with FailureDispatcher.
 */
package unnamed;

public final class ThrowingHandler2 implements ErrorHandler {
    public static final ThrowingHandler2 INSTANCE;

    @Override
    public final void accept(Object failure, Object context) {
        throw ExceptionFactory.create(failure);
    }

    static {
        ThrowingHandler2 throwingHandler2 = new ThrowingHandler2();
        INSTANCE = throwingHandler2;
        FailureDispatcher.register(FailureDispatcher.bind(HandledFailure.class, new FailureRule(1)));
    }
}
