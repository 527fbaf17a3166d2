/*
 * When the class first initialises, registers a three-level repeated Versioned type with
 * parameters 1, 2 and 3; its handler ignores arg2 and always throws what ExceptionFactory makes
 * from arg1.
 */
package unnamed;

public final class VersionedRegistrar implements ErrorHandler {
	public static final VersionedRegistrar INSTANCE = new VersionedRegistrar();

	static {
		TypeRegistry.register(TypeRegistry.typeOfRepeated(
				Versioned.class,
				TypeRegistry.paramOfChained(
						TypeRegistry.typeOfRepeated(
								Versioned.class,
								TypeRegistry.paramOfChained(TypeRegistry.typeOfRepeated(Versioned.class, new VersionTag(1)), 2)), 3)));
	}

	@Override
	public void invoke(Object arg1, Object arg2) {
		throw ExceptionFactory.create(arg1);
	}
}
