// Stands in for androidx.compose.ui.Alignment.Companion: the alignments under the names the callers use.
package unnamed;

import androidx.compose.ui.Alignment;

public final class Alignments {
    private static final Alignment.Companion A = Alignment.Companion;
    public static final VerticalAlignment CENTER = new VerticalAlignment(A.getCenter()), center = CENTER;
    public static final VerticalAlignment TOP_START = new VerticalAlignment(A.getTopStart());
    public static final VerticalAlignment centerStart = new VerticalAlignment(A.getCenterStart());
    /**
     * Compose types Start and CenterHorizontally as Alignment.Horizontal, yet here they are
     * wrapped as VerticalAlignment.
     */
    public static final VerticalAlignment start = new VerticalAlignment(A.getStart());
    public static final VerticalAlignment CENTER_HORIZONTALLY = new VerticalAlignment(A.getCenterHorizontally()),
            centerHorizontally = CENTER_HORIZONTALLY, COLUMN_HORIZONTAL = CENTER_HORIZONTALLY;
    public static final VerticalAlignment centerVertically = new VerticalAlignment(A.getCenterVertically()),
            ROW_VERTICAL = centerVertically;

    private Alignments() {}
}
