/*
 * Singleton ErrorHandler whose accept always throws the exception that ExceptionFactory builds
 * from the key; the message argument is ignored.
 */
package unnamed;

public final class ThrowingAdapter implements ErrorHandler {
    public static final ThrowingAdapter INSTANCE = new ThrowingAdapter();

    static {
        // Builds a five-level nested type description when the class is loaded.
        Class<ValueNode> innerClass = ValueNode.class;
        Class<ValueNode> secondClass = ValueNode.class;
        Class<ValueNode> thirdClass = ValueNode.class;
        Class<ValueNode> fourthClass = ValueNode.class;
        // The result of Types.build is not stored. The block runs once, when the class is
        // initialised, and anything it throws makes that initialisation fail.
        Types.build(Types.wrap(ValueNode.class,
                Types.level(Types.wrap(fourthClass, Types.level(Types.wrap(thirdClass, Types.level(Types.wrap(secondClass, Types.level(Types.wrap(innerClass, new LeafType(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void accept(Object key, Object message) {
        throw ExceptionFactory.create(key);
    }
}
