/*
 * Three constraint kinds. Their ordinals follow declaration order, so reordering them changes the
 * ordinals.
 */
package unnamed;

public enum NetworkConstraint {
    NETWORK_UNMETERED,
    DEVICE_IDLE,
    DEVICE_CHARGING
}
