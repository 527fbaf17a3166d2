package unnamed;

/**
 * A {@link Handler} which unconditionally throws the exception built from the original value.
 */
public final class ThrowingHandler8 implements Handler {

	public static final ThrowingHandler8 INSTANCE = new ThrowingHandler8();

	// Registers the chained Marker bindings.
	static {
		var types = TypeRegistry.bind(Marker.class,
				TypeRegistry.order(TypeRegistry.bind(Marker.class,
						TypeRegistry.order(TypeRegistry.bind(Marker.class,
								TypeRegistry.order(TypeRegistry.bind(Marker.class,
										TypeRegistry.order(TypeRegistry.bind(Marker.class, new ChainNode(1)), 2)),
										3)), 4)), 5));
		TypeRegistry.register(types);
	}

	@Override
	public void reject(Object original, Object input) {
		// The input argument is ignored; the exception is always built from the original value, so
		// this method never returns normally.
		throw ExceptionFactory.create(original);
	}
}
