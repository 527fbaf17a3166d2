// Stands in for the androidx.collection SparseArray get extension.
package unnamed;

public final class NodeLists {
    public static Object get(NodeList list, int key) { return list.get(key); }
}
