/*
 * Singleton ErrorHandler for TokenType. handle always throws ErrorFactory.create's result for its
 * first argument and ignores the second. Class loading registers a nested token chain.
 */
package unnamed;

public final class ThrowingTypeAdapterTwo implements ErrorHandler {
    public static final ThrowingTypeAdapterTwo INSTANCE = new ThrowingTypeAdapterTwo();

    static {
        Class<TokenType> tokenType = TokenType.class;
        Class<TokenType> tokenType1 = TokenType.class;
        Class<TokenType> tokenType2 = TokenType.class;
        Class<TokenType> tokenType3 = TokenType.class;
        Class<TokenType> tokenType4 = TokenType.class;
        Class<TokenType> tokenType5 = TokenType.class;
        // Seven bindToken calls nest through nestToken levels 2 to 7, with the innermost wrapping
        // ChainedTokenTwo(1).
        TypeRegistry.register(TypeRegistry.bindToken(TokenType.class, TypeRegistry.nestToken(TypeRegistry.bindToken(tokenType5, TypeRegistry.nestToken(TypeRegistry.bindToken(tokenType4, TypeRegistry.nestToken(TypeRegistry.bindToken(tokenType3, TypeRegistry.nestToken(TypeRegistry.bindToken(tokenType2, TypeRegistry.nestToken(TypeRegistry.bindToken(tokenType1, TypeRegistry.nestToken(TypeRegistry.bindToken(tokenType, new ChainedTokenTwo(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void handle(Object tokenType, Object binaryIO) {
        throw ErrorFactory.create(tokenType);
    }
}
