package unnamed;

// Stands in for Coil's Extras.Key: a typed key whose default applies when no value is set.
public class Key {
    public final Object defaultValue;

    public Key(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
