// Stands in for the navigation library's single-value NavTypes (int, long, float, bool, string); hands each call on to
// the real androidx.navigation.NavType.
package unnamed;

import android.os.Bundle;
import androidx.navigation.NavType;

public class ValueNavArgType extends NavArgType {
    static final NavType[] VALUE_TYPES = {NavType.IntType, NavType.LongType, NavType.FloatType, NavType.BoolType, NavType.StringType};

    public final NavType real;

    public ValueNavArgType(byte kind, boolean nullable) {
        // The kind indexes VALUE_TYPES: 0 int, 1 long, 2 float, 3 bool, 4 string; any other kind
        // throws ArrayIndexOutOfBoundsException.
        this(VALUE_TYPES[kind], nullable);
    }

    ValueNavArgType(NavType real, boolean nullable) {
        super(nullable);
        this.real = real;
    }

    @Override public String name() { return real.getName(); }
    @Override public void putValue(Bundle bundle, String key, Object value) { real.put(bundle, key, value); }
    @Override public Object rejectDefault(String text) { return real.parseValue(text); }
    @Override public Object getDefaultValue(String text, Object previous) { return real.parseValue(text, previous); }
    @Override public String valueToString(Object value) { return real.serializeAsValue(value); }
    @Override public boolean valuesEqual(Object value, Object other) { return real.valueEquals(value, other); }
}
