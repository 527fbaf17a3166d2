// Stands in for kotlin.Pair (final there) under a second name: first and second.
package unnamed;

public final class ValuePair implements java.io.Serializable {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public Object getFirst() { return first; }
    public Object getSecond() { return second; }
    public kotlin.Pair toPair() { return new kotlin.Pair(first, second); }
    /**
     * Never equals a kotlin.Pair, though two Pairs with equal parts are equal.
     */
    @Override public boolean equals(Object o) { return o instanceof ValuePair && toPair().equals(((ValuePair) o).toPair()); }
    @Override public int hashCode() { return toPair().hashCode(); }
    @Override public String toString() { return toPair().toString(); }
}
