/*
 * Declares three constants, BEFORE, ON and AFTER, with no other behaviour.
 */
package unnamed;

public enum DateComparison {
    BEFORE,
    ON,
    AFTER;

    DateComparison() {
    }
}
