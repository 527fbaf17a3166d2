// Stands in for Kotlin listOfNotNull over an array; hands on to kotlin.collections.ArraysKt.
package unnamed;

import java.util.List;
import kotlin.collections.ArraysKt;

public final class ArrayHelpers {
    public static List listOfNotNull(Object[] items) { return ArraysKt.filterNotNull(items); }
}
