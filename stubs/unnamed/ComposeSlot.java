// A composable lambda under another name: see ComposableContent.
package unnamed;

public class ComposeSlot extends ComposableBlock {
    ComposeSlot(Object real) { super(real); }

    public ComposeSlot(int key, boolean tracked, Object block) { super(key, tracked, block); }

    /** The lambda's one-argument call (argument, composer, changed). */
    public Object render(Object arg, Object composer, Object changed) { return invoke(arg, composer, changed); }
}
