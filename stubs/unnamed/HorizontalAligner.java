// Stands in for androidx.compose.ui.Alignment.Horizontal as the first-commit alignments implement it.
package unnamed;

public interface HorizontalAligner {
    int calculateOffset(int size, int space, LayoutDirection layoutDirection);
}
