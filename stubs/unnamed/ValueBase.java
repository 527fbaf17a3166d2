// The vector path node under another name: see PathNode.
package unnamed;

public abstract class ValueBase extends LayoutAnchor {
    protected ValueBase(int flags) { super(flags); }
}
