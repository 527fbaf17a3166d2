/*
 * Provides a singleton error handler whose handle method always throws the exception that
 * ExceptionFactory builds from its first argument. The second argument is ignored.
 */
package unnamed;

public final class ExceptionThrower2 implements ErrorHandler {
    public static final ExceptionThrower2 INSTANCE = new ExceptionThrower2();

    static {
        // When the class loads, this registers a nested chain of FieldAnnotation bindings.
        // ArgumentNode(1) is bound, then wrapped with 2, then bound and wrapped with 3, then bound
        // and wrapped with 4, and the outermost binding goes to register.
        TypeRegistry.register(
                TypeRegistry.bind(FieldAnnotation.class,
                        TypeRegistry.wrap(
                                TypeRegistry.bind(FieldAnnotation.class,
                                        TypeRegistry.wrap(
                                                TypeRegistry.bind(FieldAnnotation.class,
                                                        TypeRegistry.wrap(
                                                                TypeRegistry.bind(FieldAnnotation.class, new ArgumentNode(1)),
                                                                2
                                                        )
                                                ),
                                                3
                                        )
                                ),
                                4
                        )
                )
        );
    }

    @Override
    public final void handle(Object a, Object b) {
        // This method never returns normally, so a call to it ends the caller's path.
        throw ExceptionFactory.create(a);
    }
}
