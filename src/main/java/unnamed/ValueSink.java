/*
 * Receives indexed edits to a sequence; writeEntry invokes entry with getValue2's result and the
 * key, and reset does nothing by default.
 */
package unnamed;

public interface ValueSink {

    default void reset() {
    }

    default void writeEntry(
            CoroutineFunction entry,
            Object key
    ) {
        entry.invoke(getValue2(), key);
    }

    void put(int index, Object offset);

    void add(Object item);

    void clear();

    void move(int fromItem, int toItem, int itemCount);

    void remove(int index, int count);

    void flush();

    void set(int index, Object item);

    Object getValue2();
}
