// A composable lambda under another name: see ComposableContent.
package unnamed;

public class SpringSpec extends ComposeSlot {
    SpringSpec(Object real) { super(real); }

    public SpringSpec(int key, boolean tracked, Object block) { super(key, tracked, block); }
}
