/*
 * Holds a CameraCharacteristicsSource together with two device quirks taken from
 * DeviceQuirkRegistry.
 */
package unnamed;

import androidx.camera.camera2.compat.quirk.ExcludedSupportedSizesQuirk;
import androidx.camera.camera2.compat.quirk.ExtraSupportedOutputSizeQuirk;

public final class CameraQuirks {
    public final CameraCharacteristicsSource configProvider;
    public final ExcludedSupportedSizesQuirk excludedSizesQuirk;
    public final ExtraSupportedOutputSizeQuirk extraOutputSizeQuirk;

    public CameraQuirks(CameraCharacteristicsSource configProvider) {
        this.configProvider = configProvider;
        // Both quirks are looked up once, here in the constructor, and the lookup result is kept
        // as is; later changes to the registry do not reach this instance.
        this.excludedSizesQuirk = (ExcludedSupportedSizesQuirk) DeviceQuirkRegistry.quirks().get(ExcludedSupportedSizesQuirk.class);
        this.extraOutputSizeQuirk = (ExtraSupportedOutputSizeQuirk) DeviceQuirkRegistry.quirks().get(ExtraSupportedOutputSizeQuirk.class);
    }
}
