// Stands in for the navigation library's array and list NavTypes; hands each call on to the real androidx.navigation.NavType.
package unnamed;

import androidx.navigation.NavType;

public final class CollectionNavArgType extends ValueNavArgType {
    static final NavType[] COLLECTION_TYPES = {NavType.IntArrayType, NavType.IntListType, NavType.LongArrayType, NavType.LongListType,
        NavType.FloatArrayType, NavType.FloatListType, NavType.BoolArrayType, NavType.BoolListType, NavType.StringArrayType, NavType.StringListType};

    public CollectionNavArgType(byte kind, boolean nullable) {
        super(COLLECTION_TYPES[kind], nullable);
    }
}
