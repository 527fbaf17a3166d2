/*
 * Node of a directed graph that stores each edge on both ends, so an input link on one node is
 * mirrored as an output link on the other. Each node has an int rank and a mutable NodeState that
 * starts at NONE. Equality and hashing use the rank, the state and the identities of the
 * neighbours.
 */
package unnamed;

import java.util.ArrayList;

public final class GraphNode {
    public final int rank;
    public final ArrayList<GraphNode> inputs;
    public final ArrayList<GraphNode> outputs;
    public NodeState state;

    public GraphNode(int rank) {
        this.rank = rank;
        this.inputs = new ArrayList<>();
        this.outputs = new ArrayList<>();
        this.state = NodeState.NONE;
    }

    /**
     * Adds each node as an input unless it is already there, then asks that node to record this
     * one as an output. That call comes back here, finds the node already listed and stops, so the
     * list must be updated before the recursive call. Duplicates in the arguments are skipped.
     */
    public final void addInputs(GraphNode... nodes) {
        for (GraphNode node : nodes) {
            if (!inputs.contains(node)) {
                inputs.add(node);
                node.addOutputs(this);
            }
        }
    }

    /**
     * Mirror of addInputs: the output is added first, so the addInputs call that comes back sees
     * it and the recursion ends.
     */
    public final void addOutputs(GraphNode... nodes) {
        for (GraphNode node : nodes) {
            if (!outputs.contains(node)) {
                outputs.add(node);
                node.addInputs(this);
            }
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || GraphNode.class != o.getClass()) return false;
        GraphNode graphNode = (GraphNode) o;
        // Neighbour lists are compared by node identity, so equality does not walk into linked
        // nodes.
        return rank == graphNode.rank && sameNodes(inputs, graphNode.inputs) && sameNodes(outputs, graphNode.outputs) && state == graphNode.state;
    }

    private static boolean sameNodes(ArrayList<GraphNode> a, ArrayList<GraphNode> b) {
        if (a.size() != b.size()) return false;
        for (int i = 0; i < a.size(); i++) {
            if (a.get(i) != b.get(i)) return false;
        }
        return true;
    }

    private static int identityHash(ArrayList<GraphNode> list) {
        int h = 1;
        for (GraphNode node : list) {
            h = 31 * h + System.identityHashCode(node);
        }
        return h;
    }

    /**
     * State and both neighbour lists are mutable, so changing them changes the hash; a node must
     * not be altered while it sits in a hash-based set or map.
     */
    @Override
    public final int hashCode() {
        // As in equals, neighbour lists are hashed by node identity.
        int result = rank;
        result = 31 * result + identityHash(inputs);
        result = 31 * result + identityHash(outputs);
        result = 31 * result + state.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("(");
        builder.append(rank);
        builder.append(", p=[");
        builder.append(ListUtils.joinToString(inputs, null, null, null, new ByteFormatter((byte) 19), 31));
        builder.append("], s=[");
        return StringBuilders.appendAndBuild(builder, ListUtils.joinToString(outputs, null, null, null, new ByteFormatter((byte) 20), 31), "])");
    }
}
