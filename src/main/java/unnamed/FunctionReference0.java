/*
 * Wraps a reflective call to a named zero-argument method as a ResourceSource, sharing the method
 * lookup in FunctionReference1.call.
 */
package unnamed;

/**
 * A bound reference to a no-argument method of a view model (`viewModel::onClickOpen`), as a click callback:
 * calling it calls the method named [name] on the receiver. The kind byte tells the references apart (13-16).
 */
public final class FunctionReference0 extends SuspendLambdaBase implements ResourceSource {
    public final byte kind;

    public FunctionReference0(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object execute() {
        // An empty argument array makes call pick a method with no parameters.
        return FunctionReference1.call(this, new Object[0]);
    }
}
