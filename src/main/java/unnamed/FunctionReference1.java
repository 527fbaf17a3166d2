/*
 * Binds a method name and a receiver into a one-argument ResultCallback; invoking it looks up the
 * public method by name and arity through reflection and calls it.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A bound reference to a one-argument method of a view model (`viewModel::onClickApp`), as a callback: calling it
 * with a value calls the method named [name] on the receiver with that value. The kind byte tells them apart (26-28).
 */
public final class FunctionReference1 extends SuspendLambdaBase implements ResultCallback {
    public final byte kind;

    public FunctionReference1(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return call(this, new Object[] {value});
    }

    /** Calls the referenced method (by its name and number of arguments) on the reference's receiver. */
    static Object call(SuspendLambdaBase ref, Object[] args) {
        // getMethods lists public methods only, inherited ones included; the first one whose name
        // and parameter count match is used, whatever its parameter types.
        for (Method m : ref.owner.getMethods()) {
            if (m.getName().equals(ref.name) && m.getParameterCount() == args.length) {
                try {
                    m.invoke(ref.receiver, args);
                    // Unit is returned whatever the method returns, so its result never reaches
                    // the caller.
                    return kotlin.Unit.INSTANCE;
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    // Unchecked exceptions from the method are rethrown unchanged; a checked one
                    // is wrapped in IllegalStateException.
                    if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                    if (cause instanceof Error) throw (Error) cause;
                    throw new IllegalStateException(cause);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        // Reached when no public method matches, for example when one argument is passed but the
        // named method takes two.
        throw new IllegalStateException("No method " + ref.name + " with " + args.length + " arguments in " + ref.owner);
    }
}
