// A composable lambda under another name: see ComposableContent.
package unnamed;

public class ComposableLambda extends SpringSpec {
    ComposableLambda(Object real) { super(real); }

    public ComposableLambda(int key, boolean tracked, Object block) { super(key, tracked, block); }
}
