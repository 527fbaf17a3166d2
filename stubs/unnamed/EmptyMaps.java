package unnamed;

import java.util.Map;

// Stands in for Kotlin's empty map singleton; hands on to kotlin-stdlib's emptyMap().
public final class EmptyMaps {
    public static final Map instance = kotlin.collections.MapsKt.emptyMap();
}
