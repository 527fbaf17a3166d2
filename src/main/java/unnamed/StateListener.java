/*
 * Callback receiving integer state changes and a release notification.
 */
package unnamed;

public interface StateListener {

    void onStateChange(int state);

    void onRelease();
}
