package unnamed;

public final class ThrowingConsumer implements ErrorHandler {
    public static final ThrowingConsumer INSTANCE = new ThrowingConsumer();

    static {
        // Runs once when this class is first loaded, before INSTANCE can be used.
        Bindings.register(Bindings.bind(HandledType.class, new HandlerFactory(1)));
    }

    @Override
    public final void accept(Object o, Object o1) {
        // Never returns normally; the second argument is ignored.
        throw ExceptionFactory.create(o);
    }
}
