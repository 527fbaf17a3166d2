// The composer under its shortest name (see UiComposer): the class the wrappers are made of, so that every name the
// callers cast to fits; the one-letter methods are the composer's own calls under other names.
package unnamed;

public class yn2 extends RecomposeContext {
    yn2(androidx.compose.runtime.Composer real) { super(real); }

    public boolean f(Object value) { return changed(value); }
    public boolean h(Object value) { return changed(value); }
    public boolean d(int value) { return changed(value); }
    public boolean O(int flags, boolean changed) { return shouldExecute(flags, changed); }
    public void X(int key) { startReplaceGroup(key); }
    public void Z(int key) { startRestartGroup(key); }
    public Object L() { return rememberedValue(); }
    public void i0(Object value) { updateRememberedValue(value); }
    public void p(boolean node) { end(node); }
    public void R() { skipToGroupEnd(); }
    public ts5 r() { return endRestartGroup(); }
}
