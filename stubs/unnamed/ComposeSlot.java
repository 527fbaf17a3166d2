// A composable lambda under another name: see ComposableContent.
package unnamed;

public class ComposeSlot extends ComposableBlock {
    ComposeSlot(Object real) { super(real); }

    public ComposeSlot(int key, boolean tracked, Object block) { super(key, tracked, block); }
}
