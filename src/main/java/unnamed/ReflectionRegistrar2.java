/*
 * ErrorHandler singleton whose handle throws the exception ExceptionFactory builds from its first
 * argument. Loading the class registers one Tracked-annotated ChainedTypeToken chain with tag 2.
 */
package unnamed;

public final class ReflectionRegistrar2 implements ErrorHandler {
    public static final ReflectionRegistrar2 instance = new ReflectionRegistrar2();

    @Override
    public final void handle(Object obj, Object obj2) {
        throw ExceptionFactory.create(obj);
    }

    static {
        TypeRegistry.register(TypeRegistry.annotate(Tracked.class, TypeRegistry.withTag(TypeRegistry.annotate(Tracked.class, new ChainedTypeToken(1)), 2)));
    }
}
