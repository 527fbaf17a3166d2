/*
 * Reuses ContentShape's padded date title unchanged, through a separate shared singleton instance.
 */
package unnamed;

/** The themed date picker's title (see ContentShape), a composable singleton of its own. */
public final class ContentColor extends ContentShape {
    public static final ContentColor instance = new ContentColor();

    ContentColor() {}
}
