package unnamed;

/**
 * The singleton {@link ErrorHandler} which always throws an error built from its first argument.
 */
public final class ThrowingHandler implements ErrorHandler {

    /**
     * The singleton instance of this error handler.
     */
    public static final ThrowingHandler INSTANCE = new ThrowingHandler();

    static {
        // The static block runs once, when the class is first loaded, so the type chain is
        // registered only once.
        Class<TagAnnotation> type = TagAnnotation.class;
        TypeChains.register(
                TypeChains.chain(
                        TagAnnotation.class,
                        TypeChains.withOrder(
                                TypeChains.chain(type, new TagValue(1)),
                                2)));
        TypeRegistry.register(TypeRegistry.nestArgs(Tracked.class, new ChainedTypeToken(1)));
    }

    @Override
    public final void handle(
            Object error,
            Object mode
    ) {
        // Never returns normally; mode is ignored and only error shapes the exception thrown.
        throw ExceptionFactory.create(error);
    }
}
