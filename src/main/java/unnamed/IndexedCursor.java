/*
 * Contract for a cursor over indexed items, exposing counts, capacity, position, item and key
 * lookup, reset and range moves.
 */
package unnamed;

public interface IndexedCursor {

    int count();

    int capacity();

    int position();

    Object itemAt(int index);

    boolean isValid();

    void reset();

    void moveRange(int from, int to, int count);

    int getIndex();

    Object getKey();

    long keyAt(int index);

    int remaining();
}
