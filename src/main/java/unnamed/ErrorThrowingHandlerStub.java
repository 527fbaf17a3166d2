/*
 * A singleton error handler whose fail always throws an exception built from the receiver and
 * drops the message. Class loading also registers a ranked Marker binding.
 */
package unnamed;

public final class ErrorThrowingHandlerStub implements ErrorHandler {
    public static final ErrorThrowingHandlerStub instance;

    @Override
    public final void fail(Object receiver, Object message) {
        throw ExceptionFactory.create(receiver);
    }

    static {
        ErrorThrowingHandlerStub handler = new ErrorThrowingHandlerStub();
        instance = handler;
        Class keyClass = Marker.class;
        // Registers Marker bound to a rank-2 binding of IntTag 1, one nesting level fewer than the
        // chain in ErrorThrowingHandler3.
        TypeRegistry.register(
                TypeRegistry.bind(
                        Marker.class,
                        TypeRegistry.withRank(
                                TypeRegistry.bind(keyClass, new IntTag(1)),
                                2)
                )
        );
    }
}
