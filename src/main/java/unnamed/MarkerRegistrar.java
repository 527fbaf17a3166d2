/*
 * When the class first initialises, registers a three-level nested Marker type; as an error
 * handler it always throws what ExceptionFactory builds from arg1.
 */
package unnamed;

public final class MarkerRegistrar implements ErrorHandler {
	public static final MarkerRegistrar INSTANCE = new MarkerRegistrar();

	static {
		TypeRegistry.register(TypeRegistry.typeOf(
				Marker.class,
				TypeRegistry.paramOf(TypeRegistry.typeOf(
						Marker.class,
						TypeRegistry.paramOf(TypeRegistry.typeOf(Marker.class, new IntTag(1)), 2)), 3)));
	}

	@Override
	public void invoke(Object arg1, Object arg2) {
		throw ExceptionFactory.create(arg1);
	}
}
