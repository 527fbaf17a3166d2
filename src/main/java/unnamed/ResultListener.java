/*
 * Callback interface with one method receiving a ResultValue.
 */
package unnamed;

public interface ResultListener {
    void onResult(ResultValue result);
}
