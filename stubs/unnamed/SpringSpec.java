// A composable lambda under another name: see ComposableContent.
package unnamed;

public class SpringSpec extends ComposeSlot {
    SpringSpec(Object real) { super(real); }

    public SpringSpec(int key, boolean tracked, Object block) { super(key, tracked, block); }

    /** The lambda's five-parameter call (p1..p5, composer, changed): the real lambda's invoke. */
    public Object apply(Object p1, Object p2, Object p3, Object p4, Object p5, Object composer, int changed) {
        return invoke(p1, p2, p3, p4, p5, composer, changed);
    }
}
