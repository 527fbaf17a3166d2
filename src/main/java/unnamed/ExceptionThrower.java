/*
 * Error handler singleton that registers HandledError when the class loads and turns each handled
 * value into an exception thrown straight back to the caller.
 */
package unnamed;

public final class ExceptionThrower implements ErrorHandler {

    public final static ExceptionThrower INSTANCE = new ExceptionThrower();

    static {
        Class<HandledError> type = HandledError.class;
        Registration.register(Registration.of(HandledError.class, Registration.withArity(Registration.of(type, new IntTag(1)), 2)));
    }

    @Override
    public final void handle(Object value, Object next) { throw CodeHelpers.createException(value); }

}
