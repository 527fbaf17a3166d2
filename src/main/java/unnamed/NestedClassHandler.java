/*
 * An error handler singleton whose handle method always throws. Loading the class also registers a
 * nested type chain.
 */
package unnamed;

public final class NestedClassHandler implements ErrorHandler {
    public static final NestedClassHandler INSTANCE = new NestedClassHandler();

    @Override // unnamed.ErrorHandler
    public final void handle(Object value, Object context) {
        // Never returns normally; the exception is built from value, and context is ignored.
        throw ExceptionFactory.create(value);
    }

    static {
        // Eight nestChain levels on NestedTracked wrap a LeafTypeToken(1), with withDepth applied
        // at depths 2 through 8 from the inside out; this runs once, at class load.
        TypeRegistry.register(TypeRegistry.nestChain(NestedTracked.class, TypeRegistry.withDepth(TypeRegistry.nestChain(NestedTracked.class, TypeRegistry.withDepth(TypeRegistry.nestChain(NestedTracked.class, TypeRegistry.withDepth(TypeRegistry.nestChain(NestedTracked.class, TypeRegistry.withDepth(TypeRegistry.nestChain(NestedTracked.class, TypeRegistry.withDepth(TypeRegistry.nestChain(NestedTracked.class, TypeRegistry.withDepth(TypeRegistry.nestChain(NestedTracked.class, TypeRegistry.withDepth(TypeRegistry.nestChain(NestedTracked.class, new LeafTypeToken(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)));
    }
}
