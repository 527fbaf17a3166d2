// A composable lambda under another name: see ComposableContent.
package unnamed;

public class ComposableBlock extends ComposableContent {
    ComposableBlock(Object real) { super(real); }

    public ComposableBlock(int key, boolean tracked, Object block) { super(key, tracked, block); }
}
