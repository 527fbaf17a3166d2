// Stands in for androidx.compose.foundation.layout.WindowInsets as the first-commit insets implement it: each
// side in pixels for a density (and a layout direction).
package unnamed;

public interface EdgeInsets {
    int getTop(Density density);

    int getLeft(Density density, LayoutDirection layoutDirection);

    int getBottom(Density density);

    int getRight(Density density, LayoutDirection layoutDirection);
}
