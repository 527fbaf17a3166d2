/*
 * Holds one shared TagByte built from the byte 15.
 */
package unnamed;

public abstract class TagConstants {
    public static final TagByte defaultTag = new TagByte((byte)15);
}
