/*
 * ErrorHandler singleton whose handle throws the exception ExceptionFactory builds from its first
 * argument. Loading the class registers one TypeRegistry entry built from five nested Tracked
 * annotations around a ChainedTypeToken, with tags 2 through 5.
 */
package unnamed;

public final class TypeRegistrar implements ErrorHandler {
    public static final TypeRegistrar instance = new TypeRegistrar();

    @Override
    public final void handle(Object obj, Object obj2) {
        throw ExceptionFactory.create(obj);
    }

    static {
        TypeRegistry.register(TypeRegistry.annotate(Tracked.class, TypeRegistry.withTag(TypeRegistry.annotate(Tracked.class, TypeRegistry.withTag(TypeRegistry.annotate(Tracked.class, TypeRegistry.withTag(TypeRegistry.annotate(Tracked.class, TypeRegistry.withTag(TypeRegistry.annotate(Tracked.class, new ChainedTypeToken(1)), 2)), 3)), 4)), 5)));
    }
}
