// Stands in for a library observer that is started, stopped and disposed.
package unnamed;

public interface Disposable {
    void start();

    void stop();

    void dispose();
}
