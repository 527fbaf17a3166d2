/*
 * One callback whose body is chosen by kind; each branch reads the current value of the shared
 * ObservedState when invoked, not when built, and returns UnitValue.INSTANCE.
 */
package unnamed;

public final class StateLambda implements ResultCallback {

    // Selects which callback body invoke() runs.
    public final byte kind;
    public final ObservedState state;

    /**
     * The HostState argument is accepted but not kept; only kind and state are stored, as in the
     * other constructor.
     */
    public StateLambda(byte kind, HostState delegate, ObservedState state) {
        this.kind = kind;
        this.state = state;
    }

    public StateLambda(ObservedState state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg) {
        byte kind = this.kind;
        Object result;

        // Kind 0 fills the draw scope with the packed color from the state unless it equals
        // PackedColor.UNSET, in which case nothing is drawn.
        if (kind == 0) {
            PaintScope drawScope = (PaintScope) arg;
            long color = ((PackedColor) this.state.getValue()).packed;
            if (!LongBits.same(color, PackedColor.UNSET)) {
                PaintScope.fill(drawScope, color, 0L, 0.0f, null, 126);
            }
            result = UnitValue.INSTANCE;
        } else if (kind == 1) {
            // Kind 1 pushes the state's number, converted to float, into the sink; any kind above
            // 5 runs this same body.
            FloatSink floatSetter = (FloatSink) arg;
            floatSetter.set(((Number) this.state.getValue()).floatValue());
            result = UnitValue.INSTANCE;
        } else if (kind == 2) {
            ProgressEvent progress = (ProgressEvent) arg;
            // Calling getClass on the argument makes a null event throw NullPointerException
            // before the handler is read.
            progress.getClass();
            EventHandler handler = ((HandlerHolder) this.state.getValue()).handler;
            // With no handler in the state the event is dropped silently; kinds 3 to 5 follow the
            // same rule with their own dispatch arguments.
            if (handler != null) {
                EventHandler.dispatch(handler, null, progress, null, 5);
            }
            result = UnitValue.INSTANCE;
        } else if (kind == 3) {
            BoxKind box = (BoxKind) arg;
            box.getClass();
            EventHandler handler = ((HandlerHolder) this.state.getValue()).handler;
            if (handler != null) {
                EventHandler.dispatch(handler, null, null, box.name(), 3);
            }
            result = UnitValue.INSTANCE;
        } else if (kind == 4) {
            String label = (String) arg;
            label.getClass();
            EventHandler handler = ((HandlerHolder) this.state.getValue()).handler;
            if (handler != null) {
                EventHandler.dispatch(handler, null, null, label, 3);
            }
            result = UnitValue.INSTANCE;
        } else if (kind == 5) {
            IconKind icon = (IconKind) arg;
            icon.getClass();
            EventHandler handler = ((HandlerHolder) this.state.getValue()).handler;
            if (handler != null) {
                EventHandler.dispatch(handler, icon, null, null, 6);
            }
            result = UnitValue.INSTANCE;
        } else {
            FloatSink floatSetter = (FloatSink) arg;
            floatSetter.set(((Number) this.state.getValue()).floatValue());
            result = UnitValue.INSTANCE;
        }

        return result;
    }
}
