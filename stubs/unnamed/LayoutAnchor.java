// The vector path node under another name: see PathNode.
package unnamed;

public abstract class LayoutAnchor extends PathCommand {
    protected LayoutAnchor(int flags) { super(flags); }
}
