/*
 * Something an observer can register with and that can be reset.
 */
package unnamed;

public interface Resettable {
    public void register(Observer observer);

    public void reset();
}
