/*
 * Operation with no integer arguments and four object arguments. Its execute releases the anchor
 * held in slot 2 on the composition held in slot 1, logs that state for movable content could not
 * be resolved, and then fails a precondition.
 */
package unnamed;

public final class MovableContentOp extends Operation {
    public static final MovableContentOp Default = new MovableContentOp(0, 4, 1);

    @Override
    public final void execute(ExecutionContext executionContext, ValueSink valueSink, ApplyWriter applyWriter, ScopeStack scopeStack, Tracker tracker) {
        Anchor anchor = (Anchor) executionContext.get(2);
        Anchor anchor2 = (Anchor) executionContext.get(3);
        Composition composition = (Composition) executionContext.get(1);
        Movable movable = (Movable) executionContext.get(0);
        composition.release(anchor);
        Logs.error("Could not resolve state for movable content");
        Preconditions.fail();
    }

    public MovableContentOp(int intArgs, int objectArgs, int flags) {
        super(intArgs, objectArgs, flags);
    }
}
