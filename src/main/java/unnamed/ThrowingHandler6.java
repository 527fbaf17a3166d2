/*
 * An ErrorHandler whose fail always throws the exception that ExceptionFactory builds from
 * typeName; the second argument is ignored.
 */
package unnamed;

public final class ThrowingHandler6 implements ErrorHandler {
    public static final ThrowingHandler6 instance = new ThrowingHandler6();
    
    static {
        Class<Marker> markerClass = Marker.class;
        // Loading the class registers Marker four times, first with IntTag 1 and then with tags 2,
        // 3 and 4 through withTag, and freezes the result.
        TypeRegistry.freeze(TypeRegistry.register(markerClass, TypeRegistry.withTag(TypeRegistry.register(markerClass, TypeRegistry.withTag(TypeRegistry.register(markerClass, TypeRegistry.withTag(TypeRegistry.register(markerClass, new IntTag(1)), 2)), 3)), 4)));
    }
    
    @Override
    public final void fail(Object typeName, Object eitherFuture) {
        throw ExceptionFactory.createException(typeName);
    }
}
