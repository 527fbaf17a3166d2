package unnamed;

import java.util.ArrayList;
import java.util.List;

// Stands in for CameraX's Quirks with a renamed lookup (getQuirks); the real class does the work.
public class Quirks extends androidx.camera.core.impl.Quirks {
    public Quirks(List<androidx.camera.core.impl.Quirk> quirks) {
        super(quirks);
    }

    public ArrayList getQuirks(Class type) {
        return new ArrayList(getAll(type));
    }
}
