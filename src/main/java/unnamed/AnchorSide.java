/*
 * Three values: BEFORE, NONE and AFTER.
 */
package unnamed;

public enum AnchorSide {
    BEFORE,
    NONE,
    AFTER
}
