// Compose's Path() factory under another name: a ShapePath on the library's new Android path.
package unnamed;

import androidx.compose.ui.graphics.AndroidPath_androidKt;

public final class ShapePaths {
    private ShapePaths() {}

    public static ShapePath create() { return new ShapePath(AndroidPath_androidKt.Path()); }
}
