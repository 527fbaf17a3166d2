/*
 * A singleton error handler whose handleFailure throws the exception that ExceptionFactory.fail
 * builds for the given key; the log argument is not used.
 */
package unnamed;

public final class ThrowingHandler3 implements ErrorHandler {

    public static final ThrowingHandler3 INSTANCE = new ThrowingHandler3();

    @Override
    public void handleFailure(Object unknownKey, Object log) {
        throw ExceptionFactory.fail(unknownKey);
    }

    static {
        // Builds a three-level nested descriptor of Tracked when the class loads; the result is
        // not stored.
        Class<Tracked> rootClass = Tracked.class;
        Class<Tracked> innerClass = Tracked.class;
        Descriptors.build(Descriptors.of(Tracked.class, Descriptors.nest(Descriptors.of(innerClass, Descriptors.nest(Descriptors.of(rootClass, new ChainedTypeToken(1)), 2)), 3)));
    }
}
