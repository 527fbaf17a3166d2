/*
 * Enum with two constants, Min then Max, at ordinals 0 and 1.
 */
package unnamed;

public enum MinMaxMode {
    Min,
    Max;

    MinMaxMode() {
    }
}
