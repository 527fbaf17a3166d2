/*
 * A singleton error handler whose fail always throws an exception built from the receiver and
 * ignores the message. Its static block creates the instance and registers a nested, ranked
 * binding for Marker with TypeRegistry.
 */
package unnamed;

public final class ErrorThrowingHandler3 implements ErrorHandler {
    public static final ErrorThrowingHandler3 instance;

    @Override
    public final void fail(Object receiver, Object message) {
        throw ExceptionFactory.create(receiver);
    }

    static {
        ErrorThrowingHandler3 handler = new ErrorThrowingHandler3();
        instance = handler;
        Class keyClass = Marker.class;
        // The binding nests three levels deep. IntTag 1 is bound and ranked 2, that result is
        // bound again and ranked 3, and the whole is bound to Marker and registered.
        TypeRegistry.register(
                TypeRegistry.bind(
                        Marker.class,
                        TypeRegistry.withRank(
                                TypeRegistry.bind(
                                        keyClass,
                                        TypeRegistry.withRank(TypeRegistry.bind(keyClass, new IntTag(1)), 2)
                                ),
                                3
                        )
                )
        );
    }
}
