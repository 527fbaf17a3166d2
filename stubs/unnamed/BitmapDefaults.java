package unnamed;

import android.graphics.Bitmap;

// Stands in for Coil's default bitmap config.
public final class BitmapDefaults {
    public static final Bitmap.Config CONFIG = Bitmap.Config.ARGB_8888;
}
