/*
 * Picks a capture-intent override for a capture request from the device's quirks. The constructor
 * reads the Quirks once into two flags, and the boolean constructor sets them directly, as the
 * NO_QUIRKS and ALL_QUIRKS presets do. getCaptureOptions then reads only the request's
 * captureIntent and those flags, returning either a one-entry map for
 * CaptureRequest.CONTROL_CAPTURE_INTENT or the shared empty map.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.compat.quirk.CaptureIntentPreviewQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public final class CaptureIntentQuirkConfig implements CaptureConfigProvider {
    public static final CaptureIntentQuirkConfig NO_QUIRKS = new CaptureIntentQuirkConfig(false, false);
    public static final CaptureIntentQuirkConfig ALL_QUIRKS = new CaptureIntentQuirkConfig(true, true);
    public final boolean previewCaptureIntent;
    public final boolean imageCaptureFailedForSnapshot;

    public CaptureIntentQuirkConfig(Quirks quirks) {
        boolean matched = false;
        ArrayList list = quirks.getQuirks(CaptureIntentPreviewQuirk.class);
        int size = list.size();
        int i = 0;
        while (i < size) {
            Object quirk = list.get(i);
            i++;
            // The flag becomes true as soon as one CaptureIntentPreviewQuirk asks for the preview
            // workaround, and the scan stops there; an empty list leaves it false.
            if (((CaptureIntentPreviewQuirk) quirk).workaroundByCaptureIntentPreview()) {
                matched = true;
                break;
            }
        }
        previewCaptureIntent = matched;
        // Presence of the quirk alone sets this flag, with no further check on the quirk object.
        imageCaptureFailedForSnapshot = quirks.contains(ImageCaptureFailedForVideoSnapshotQuirk.class);
    }

    @Override
    public Map getCaptureOptions(CaptureOptions captureOptions) {
        // The checks run in order and the first match wins: intent 3 with previewCaptureIntent set
        // yields 3→1, and intent 4 with imageCaptureFailedForSnapshot set yields 4→2. Null
        // options, any other intent, or a cleared flag fall through to the empty map.
        if (captureOptions != null && captureOptions.captureIntent == 3 && previewCaptureIntent) {
            return Collections.singletonMap(CaptureRequest.CONTROL_CAPTURE_INTENT, 1);
        }
        if (captureOptions != null && captureOptions.captureIntent == 4 && imageCaptureFailedForSnapshot) {
            return Collections.singletonMap(CaptureRequest.CONTROL_CAPTURE_INTENT, 2);
        }
        return EmptyMaps.instance;
    }

    public CaptureIntentQuirkConfig(boolean previewCaptureIntent, boolean imageCaptureFailedForSnapshot) {
        this.previewCaptureIntent = previewCaptureIntent;
        this.imageCaptureFailedForSnapshot = imageCaptureFailedForSnapshot;
    }
}
