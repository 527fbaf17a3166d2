/*
 * A stateless error handler singleton that rethrows whatever it is given as an exception built by
 * ExceptionFactory, ignoring the context. Loading the class also registers one nested UnapplyEntry
 * binding.
 */
package unnamed;

public final class ThrowingInvoker implements ErrorHandler {
    public static final ThrowingInvoker INSTANCE = new ThrowingInvoker();

    static {
        Class<TargetType> $reified$type = TargetType.class;
        Class<TargetType> $reified$type2 = TargetType.class;
        // Built from the inside out: TargetType is bound to ArgumentMarker(1), wrapped with index
        // 2, bound again, wrapped with index 3, bound a third time and registered once, when the
        // class is initialised.
        UnapplyEntry.register(UnapplyEntry.bind(TargetType.class,
                UnapplyEntry.withIndex(UnapplyEntry.bind($reified$type2,
                        UnapplyEntry.withIndex(UnapplyEntry.bind($reified$type, new ArgumentMarker(1)), 2)), 3)));
    }

    /**
     * Never returns normally; the context argument plays no part in the thrown exception.
     */
    @Override
    public final void handle(Object exception, Object context) {
        throw ExceptionFactory.create(exception);
    }
}
