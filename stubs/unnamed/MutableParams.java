package unnamed;

import java.util.Map;

// Stands in for Coil's Extras: the values set per key.
public class MutableParams {
    public final Map<Key, Object> data;

    public MutableParams(Map<Key, Object> data) {
        this.data = data;
    }
}
