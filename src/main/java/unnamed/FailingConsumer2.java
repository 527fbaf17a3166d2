/*
 * Singleton error handler whose accept always throws the exception that ExceptionFactory.create
 * builds from its first argument; the second argument is ignored. Its static block registers a
 * type built by nesting TypeRegistry.create over Tracked.class five times, chained with the
 * numbers 1 (innermost) to 5 (outermost).
 */
package unnamed;

public final class FailingConsumer2 implements ErrorHandler {
    public static final FailingConsumer2 INSTANCE = new FailingConsumer2();

    @Override
    public final void accept(Object target, Object previous) {
        throw ExceptionFactory.create(target);
    }

    static {
        // The registration runs once, when the class is first initialized, for example on first
        // access to INSTANCE.
        TypeRegistry.register(
                TypeRegistry.create(Tracked.class,
                        TypeRegistry.chain(
                                TypeRegistry.create(Tracked.class,
                                        TypeRegistry.chain(
                                                TypeRegistry.create(Tracked.class,
                                                        TypeRegistry.chain(
                                                                TypeRegistry.create(Tracked.class,
                                                                        TypeRegistry.chain(
                                                                                TypeRegistry.create(Tracked.class,
                                                                                        new ChainedTypeToken(1)),
                                                                                2)), 3)), 4)), 5)));
    }
}
