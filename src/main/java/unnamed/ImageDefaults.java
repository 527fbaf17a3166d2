/*
 * Shared Key constants, each built around one value, and a getter for the bitmap config entry.
 */
package unnamed;

import android.graphics.Bitmap;

public abstract class ImageDefaults {
    public static final Key DefaultSizeKey = new Key(SizeDefaults.ORIGINAL);
    public static final Key BitmapConfigKey = new Key(BitmapDefaults.CONFIG);
    public static final Key NullValueKey = new Key(null);
    public static final Key TrueFlagKey = new Key(Boolean.TRUE);
    public static final Key NullFlagKey = new Key(null);
    /**
     * A separate instance from TrueFlagKey although both hold Boolean.TRUE.
     */
    public static final Key TrueFlagCopyKey = new Key(Boolean.TRUE);
    public static final Key FalseFlagKey = new Key(Boolean.FALSE);

    /**
     * Reads BitmapConfigKey's entry through Extras.get and casts it, so a stored value of another
     * type throws ClassCastException.
     */
    public static final Bitmap.Config getBitmapConfig(MutableParams mutableParams) {
        return (Bitmap.Config) Extras.get(mutableParams, BitmapConfigKey);
    }
}
