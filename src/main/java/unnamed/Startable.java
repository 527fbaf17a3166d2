/*
 * Declares paired start and stop operations with no arguments or results.
 */
package unnamed;

public interface Startable {
    void start();

    void stop();
}
