/*
 * Singleton ErrorHandler whose accept throws the exception that ExceptionFactory.create builds
 * from the value; loading the class registers a nested Tracked description with TypeRegistry.
 */
package unnamed;

public final class TypeTagB implements ErrorHandler {
    public static final TypeTagB INSTANCE = new TypeTagB();

    // registers the three-level nested type description when the class loads
    static {
        ChainedTypeToken chainedTypeToken = new ChainedTypeToken(1);
        TypeRegistry.register(TypeRegistry.enclose(Tracked.class, TypeRegistry.atLevel(TypeRegistry.enclose(Tracked.class, TypeRegistry.atLevel(TypeRegistry.enclose(Tracked.class, chainedTypeToken), 2)), 3)));
    }

    @Override
    public final void accept(Object value, Object extra) {
        // extra is ignored, and the call never returns normally.
        throw ExceptionFactory.create(value);
    }
}
