package unnamed;

// Stands in for Coil's Extras lookup: the value set under key, else the key's default.
public final class Extras {
    public static Object get(MutableParams params, Key key) {
        Object value = params.data.get(key);
        return value != null ? value : key.defaultValue;
    }
}
