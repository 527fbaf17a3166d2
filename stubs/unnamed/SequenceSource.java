// Stands in for the merged Kotlin lambda that yields the values of a node list (kind 5) as an Iterable.
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class SequenceSource implements Iterable {
    public final NodeList nodes;
    public final byte kind;

    public SequenceSource(NodeList nodes, byte kind) {
        this.nodes = nodes;
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        ArrayList values = new ArrayList();
        for (int i = 0; i < nodes.size(); i++) values.add(nodes.valueAt(i));
        return values.iterator();
    }
}
