/*
 * Base for navigation argument types that read, write, parse and compare values kept in an Android
 * Bundle under a string key. Subclasses give name and putValue. The base throws when asked to
 * parse a default value, turns values into text with String.valueOf and compares them with
 * null-tolerant equality. The static fields give five ValueNavArgType instances, of which only the
 * fifth is nullable, and ten nullable CollectionNavArgType instances, told apart by a byte kind.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

public abstract class NavArgType {
    public final boolean nullable;

    public NavArgType(boolean nullable) {
        this.nullable = nullable;
    }

    /**
     * The getClass calls throw NullPointerException on a null bundle or key before the lookup; a
     * missing key or a value that is not a List gives null.
     */
    public Object getListFromBundle(String key, Bundle bundle) {
        bundle.getClass();
        key.getClass();
        Object value = bundle.get(key);
        if (value instanceof List) {
            return (List) value;
        }
        return null;
    }

    @Override
    public final String toString() {
        // The text is whatever the subclass's name() returns.
        return name();
    }

    public abstract String name();

    /**
     * Always throws, and getDefaultValue delegates here while ignoring previous, so a type that
     * overrides neither cannot take a default value.
     */
    public Object rejectDefault(String text) {
        throw new UnsupportedOperationException("Parcelables don't support default values.");
    }

    public Object getDefaultValue(String text, Object previous) {
        return rejectDefault(text);
    }

    public abstract void putValue(Bundle bundle, String key, Object value);

    public String valueToString(Object value) {
        return String.valueOf(value);
    }

    public boolean valuesEqual(Object value, Object other) {
        return EqualityUtils.areEqual(value, other);
    }

    /**
     * The byte is the kind passed to the subclass, and the boolean is the nullable flag.
     */
    public static final ValueNavArgType NAME_TYPE_0_STRICT = new ValueNavArgType((byte) 0, false);
    public static final ValueNavArgType NAME_TYPE_1_STRICT = new ValueNavArgType((byte) 1, false);
    public static final ValueNavArgType NAME_TYPE_2_STRICT = new ValueNavArgType((byte) 2, false);
    public static final ValueNavArgType NAME_TYPE_3_STRICT = new ValueNavArgType((byte) 3, false);
    public static final ValueNavArgType NAME_TYPE_4 = new ValueNavArgType((byte) 4, true);
    public static final CollectionNavArgType PARCELABLE_TYPE_0 = new CollectionNavArgType((byte) 0, true);
    public static final CollectionNavArgType PARCELABLE_TYPE_1 = new CollectionNavArgType((byte) 1, true);
    public static final CollectionNavArgType PARCELABLE_TYPE_2 = new CollectionNavArgType((byte) 2, true);
    public static final CollectionNavArgType PARCELABLE_TYPE_3 = new CollectionNavArgType((byte) 3, true);
    public static final CollectionNavArgType PARCELABLE_TYPE_4 = new CollectionNavArgType((byte) 4, true);
    public static final CollectionNavArgType PARCELABLE_TYPE_5 = new CollectionNavArgType((byte) 5, true);
    public static final CollectionNavArgType PARCELABLE_TYPE_6 = new CollectionNavArgType((byte) 6, true);
    public static final CollectionNavArgType PARCELABLE_TYPE_7 = new CollectionNavArgType((byte) 7, true);
    public static final CollectionNavArgType PARCELABLE_TYPE_8 = new CollectionNavArgType((byte) 8, true);
    public static final CollectionNavArgType PARCELABLE_TYPE_9 = new CollectionNavArgType((byte) 9, true);
}
