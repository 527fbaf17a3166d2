// Stands in for the merged formatter lambda that GraphNode.toString passes to joinToString: each neighbour by its rank.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ByteFormatter implements Function1 {
    public final byte kind;

    public ByteFormatter(byte kind) { this.kind = kind; }

    @Override
    public Object invoke(Object node) { return String.valueOf(((GraphNode) node).rank); }
}
