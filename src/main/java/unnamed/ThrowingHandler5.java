package unnamed;

/**
 * Stateless error handler used through its single INSTANCE, whose reject throws on every call.
 */
public final class ThrowingHandler5 implements ErrorHandler {

    public static final ThrowingHandler5 INSTANCE = new ThrowingHandler5();

    static {
        // Class initialization nests four TypeRegistry.bind calls on RegisteredType, the innermost
        // seeded with TypeSeed(1) and depths 2, 3 and 4 outward, then seals the result.
        Class<RegisteredType> innerType = RegisteredType.class;
        Class<RegisteredType> middleType = RegisteredType.class;
        Class<RegisteredType> outerType = RegisteredType.class;
        TypeRegistry.seal(TypeRegistry.bind(RegisteredType.class, TypeRegistry.depth(TypeRegistry.bind(outerType,
                TypeRegistry.depth(TypeRegistry.bind(middleType, TypeRegistry.depth(TypeRegistry.bind(innerType,
                        new TypeSeed(1)), 2)), 3)), 4)));
    }

    @Override
    public final void reject(Object key, Object value) {
        throw ExceptionFactory.unexpected(key);
    }
}
