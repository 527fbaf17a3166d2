/*
 * Callback that receives an ObservedState together with an int of flags.
 */
package unnamed;

public interface StateChangeListener {
   void onStateChanged(ObservedState state, int flags);
}
