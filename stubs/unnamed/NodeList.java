// Stands in for the androidx.collection SparseArrayCompat of a graph nodes by id; is the real sparse array.
package unnamed;

public class NodeList extends androidx.collection.SparseArrayCompat {}
