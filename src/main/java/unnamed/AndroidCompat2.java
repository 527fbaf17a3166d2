/*
 * Static one-call wrappers over platform APIs. They set a Configuration's color mode, apply fixed
 * autofill-importance and input-type codes, and build either a camera2 OutputConfiguration from a
 * size and class or a Bitmap with a color space.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.hardware.camera2.params.OutputConfiguration;
import android.util.Size;
import android.view.ViewStructure;

public abstract class AndroidCompat2 {
    public static void setColorMode(Configuration configuration, int i) {
        configuration.colorMode = i;
    }

    public static void setImportantForAutofill(AutofillTarget autofillTarget) {
        autofillTarget.setImportantForAutofill(1);
    }

    public static void setPasswordInputType(ViewStructure viewStructure) {
        viewStructure.setInputType(129);
    }

    public static OutputConfiguration createOutputConfiguration(Size size, Class cls) {
        return new OutputConfiguration(size, cls);
    }

    public static Bitmap createBitmap(int i, int i2, Bitmap.Config config, ColorSpace colorSpace) {
        // Uses the color-space overload with no display metrics and hasAlpha set to true.
        return Bitmap.createBitmap(null, i, i2, config, true, colorSpace);
    }
}
