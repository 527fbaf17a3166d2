/*
 * Singleton ErrorHandler whose accept rejects every value by throwing the exception that
 * ExceptionFactory.create builds from it; loading the class registers a nested TypeKey description
 * with TypeRegistry.
 */
package unnamed;

public final class TypeTagA implements ErrorHandler {
    public static final TypeTagA INSTANCE = new TypeTagA();

    // registers the four-level nested type description when the class loads
    static {
        TraverseLevel traverseLevel = new TraverseLevel(1);
        TypeRegistry.register(TypeRegistry.wrap(TypeKey.class, TypeRegistry.atDepth(TypeRegistry.wrap(TypeKey.class, TypeRegistry.atDepth(TypeRegistry.wrap(TypeKey.class, TypeRegistry.atDepth(TypeRegistry.wrap(TypeKey.class, traverseLevel), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object value, Object extra) {
        // extra is ignored, and the call never returns normally.
        throw ExceptionFactory.create(value);
    }
}
