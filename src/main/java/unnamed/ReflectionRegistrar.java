/*
 * ErrorHandler singleton whose handle throws the exception ExceptionFactory builds from its first
 * argument and ignores the second. Loading the class registers one TypeRegistry entry nested from
 * three Marker annotations with tags 2 and 3.
 */
package unnamed;

public final class ReflectionRegistrar implements ErrorHandler {
    public static final ReflectionRegistrar instance = new ReflectionRegistrar();

    @Override
    public final void handle(Object obj, Object obj2) {
        throw ExceptionFactory.create(obj);
    }

    static {
        // This runs once, when the class is first initialized.
        TypeRegistry.register(TypeRegistry.annotateMarker(Marker.class, TypeRegistry.withMarkerTag(TypeRegistry.annotateMarker(Marker.class, TypeRegistry.withMarkerTag(TypeRegistry.annotateMarker(Marker.class, new IntTag(1)), 2)), 3)));
    }
}
