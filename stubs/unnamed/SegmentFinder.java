// Stands in for compose ui-text's SegmentFinder (androidx.compose.ui.text.android.selection, internal there): finds
// the segment boundary after or before an offset.
package unnamed;

public abstract class SegmentFinder {
    public abstract int following(int offset);

    public abstract int preceding(int offset);
}
