/*
 * Holds one shared p21 value, built once at class load from hi.n0.
 */
package unnamed;

public abstract class AppPreviewHolder {
    public static final p21 theme;

    static {
        hi block = hi.n0;
        theme = new p21(-1759434350, false, block);
    }
}
