/*
 * ErrorHandler that always throws ExceptionFactory.wrap(value); loading the class also registers
 * MessageType bound to FieldNumber(1).
 */
package unnamed;

public final class FailingConsumer implements ErrorHandler {
    public static final FailingConsumer INSTANCE = new FailingConsumer();

    static {
        TypeRegistry.register(TypeRegistry.bind(MessageType.class, new FieldNumber(1)));
    }

    @Override
    public final void accept(Object value, Object context) {
        throw ExceptionFactory.wrap(value);
    }
}
