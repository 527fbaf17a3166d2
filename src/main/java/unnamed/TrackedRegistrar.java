/*
 * When the class first initialises, registers a two-level chained Tracked type; its handler always
 * throws what ExceptionFactory creates from arg1.
 */
package unnamed;

public final class TrackedRegistrar implements ErrorHandler {
	public static final TrackedRegistrar INSTANCE = new TrackedRegistrar();

	static {
		TypeRegistry.register(TypeRegistry.typeOfChained(
				Tracked.class,
				TypeRegistry.chainParam(TypeRegistry.typeOfChained(Tracked.class, new ChainedTypeToken(1)), 2)));
	}

	@Override
	public void invoke(Object arg1, Object arg2) {
		throw ExceptionFactory.create(arg1);
	}
}
