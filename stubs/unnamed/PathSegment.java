// The vector path node under another name: see PathNode.
package unnamed;

public abstract class PathSegment extends PathNode {
    protected PathSegment(int flags) { super(flags); }
}
