/*
 * Three number encodings: default, signed and fixed.
 */
package unnamed;

public enum NumberEncoding {
    DEFAULT,
    SIGNED,
    FIXED;

    NumberEncoding() {
    }
}
