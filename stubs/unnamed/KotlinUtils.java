// Kotlin's null checks under another name: hands on to kotlin.jvm.internal.Intrinsics.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class KotlinUtils {
    private KotlinUtils() {}

    public static void requireNonNull(Object value) { Intrinsics.checkNotNull(value); }
}
