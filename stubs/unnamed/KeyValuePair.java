// Stands in for kotlin.Pair (final there) as Java callers build it: first and second.
package unnamed;

public final class KeyValuePair {
    private final Object first;
    private final Object second;

    public KeyValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public Object getFirst() { return first; }
    public Object getSecond() { return second; }
    public kotlin.Pair toPair() { return new kotlin.Pair(first, second); }
}
