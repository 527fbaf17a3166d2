/*
 * A single shared error handler: accept throws the exception that ExceptionFactory builds from its
 * first argument and ignores the second. Loading the class registers a type chain and a binding
 * for HandledType.
 */
package unnamed;

public final class ThrowingConsumer implements ErrorHandler {

    public static final ThrowingConsumer INSTANCE = new ThrowingConsumer();

    static {
        Class<ChainElement> firstClass = ChainElement.class;
        Class<ChainElement> secondClass = ChainElement.class;
        TypeChains.seal(TypeChains.link(ChainElement.class, TypeChains.nest(TypeChains.link(secondClass, TypeChains.nest(TypeChains.link(firstClass, new ChainSeed(1)), 2)), 3)));
        Bindings.register(Bindings.bind(HandledType.class, new HandledTypeTag(1)));
    }

    @Override
    public final void accept(Object first, Object second) {
        throw ExceptionFactory.create(first);
    }
}
