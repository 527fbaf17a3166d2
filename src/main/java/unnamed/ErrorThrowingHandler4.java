/*
 * Stateless singleton ErrorHandler whose reportError never returns normally: it throws the
 * exception ExceptionFactory.unexpected builds from parent and ignores child.
 */
package unnamed;

public final class ErrorThrowingHandler4 implements ErrorHandler {
    public static final ErrorThrowingHandler4 INSTANCE = new ErrorThrowingHandler4();

    static {
        final Class<WrappedError> cls5 = WrappedError.class;
        final Class<WrappedError> cls4 = WrappedError.class;
        final Class<WrappedError> cls3 = WrappedError.class;
        final Class<WrappedError> cls2 = WrappedError.class;
        // Registers WrappedError wrapped five times around a RateControl(1), the inner layers
        // nested with depths 2 to 5.
        TypeRegistry.register(TypeRegistry.wrap(WrappedError.class, TypeRegistry.nest(TypeRegistry.wrap(cls2, TypeRegistry.nest(TypeRegistry.wrap(cls3, TypeRegistry.nest(TypeRegistry.wrap(cls4, TypeRegistry.nest(TypeRegistry.wrap(cls5, new RateControl(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void reportError(final Object parent, final Object child) {

        throw ExceptionFactory.unexpected(parent);
    }
}
