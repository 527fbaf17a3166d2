/*
 * Callback interface receiving one EventData per onEvent call.
 */
package unnamed;

public interface EventCallback {
    void onEvent(EventData event);
}
