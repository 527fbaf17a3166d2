/*
 * Fixed table of twelve integers exposed as one shared, writable static array.
 */
package unnamed;

public abstract class StyleableAttrs {
    public static final int[] attrs = {16842948, 16842987, 16842993, 2130969139, 2130969140, 2130969141, 2130969142,
            2130969143, 2130969347, 2130969722, 2130969807, 2130969828};
}
