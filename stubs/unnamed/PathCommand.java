// The vector path node under another name: see PathNode.
package unnamed;

public abstract class PathCommand extends PathSegment {
    protected PathCommand(int flags) { super(flags); }
}
