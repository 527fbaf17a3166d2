/*
 * Error handler whose handle throws whatever Outlines.unexpected builds from the given value, for
 * every value. Loading the class first seals, through TypeNesting, a Tracked type wrapped four
 * levels deep.
 */
package unnamed;

public final class NestedExceptionThrower implements ErrorHandler {
    public static final NestedExceptionThrower INSTANCE = new NestedExceptionThrower();

    static {
        TypeNesting.seal(TypeNesting.wrap(Tracked.class, TypeNesting.atDepth(TypeNesting.wrap(Tracked.class, TypeNesting.atDepth(TypeNesting.wrap(Tracked.class, TypeNesting.atDepth(TypeNesting.wrap(Tracked.class, new TypeRoot(1)), 2)), 3)), 4)));
    }

    @Override
    public final void handle(Object value, Object context) {
        throw Outlines.unexpected(value);
    }
}
