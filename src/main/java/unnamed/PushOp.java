/*
 * Operation with one object argument, which execute pushes onto the apply writer. The shared
 * Default instance has no integer arguments.
 */
package unnamed;

public final class PushOp extends Operation {
    public static final PushOp Default = new PushOp(0, 1, 1);

    @Override
    public final void execute(ExecutionContext executionContext, ValueSink valueSink, ApplyWriter applyWriter, ScopeStack scopeStack, Tracker tracker) {
        applyWriter.push(executionContext.get(0));
    }

    public PushOp(int intArgs, int objectArgs, int flags) {
        super(intArgs, objectArgs, flags);
    }
}
