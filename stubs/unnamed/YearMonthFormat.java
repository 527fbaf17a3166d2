// Stand-in for kotlinx-datetime's JVM YearMonth ISO format (yyyy-MM), built once on first use with
// kotlin.lazy.
package unnamed;

import java.time.format.DateTimeFormatter;
import kotlin.LazyKt;

public final class YearMonthFormat {
    public static final kotlin.Lazy formatter = LazyKt.lazy(() -> DateTimeFormatter.ofPattern("uuuu-MM"));
}
