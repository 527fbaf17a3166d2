/*
 * A stateless singleton two-argument function that ignores both arguments and returns Unit;
 * DEFAULT is the same object as INSTANCE.
 */
package unnamed;

/** The empty composable lambda: composes nothing. */
public final class EmptyContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public static final EmptyContent INSTANCE = new EmptyContent(), DEFAULT = INSTANCE;

    private EmptyContent() {}

    @Override
    public Object invoke(Object composer, Object changed) {
        return kotlin.Unit.INSTANCE;
    }
}
