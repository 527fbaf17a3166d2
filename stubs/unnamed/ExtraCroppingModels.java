package unnamed;

import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;
import java.lang.reflect.Field;
import java.util.Map;

// Stands in for CameraX's ExtraCroppingQuirk model table as the copy reads it (a static field the library keeps
// private): the library's own map, read from it, model (upper case) to the SDK range, null meaning every level.
public final class ExtraCroppingModels {
    private ExtraCroppingModels() {
    }

    public static Map models() {
        try {
            Field field = ExtraCroppingQuirk.class.getDeclaredField("SAMSUNG_DISTORTION_MODELS_TO_API_LEVEL_MAP");
            field.setAccessible(true);
            return (Map) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("CameraX's ExtraCroppingQuirk table", e);
        }
    }
}
