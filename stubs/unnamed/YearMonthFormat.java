package unnamed;

import java.time.format.DateTimeFormatter;
import kotlin.LazyKt;

/** Stand-in for kotlinx-datetime's JVM YearMonth ISO format (yyyy-MM), built once on first use with kotlin.lazy. */
public final class YearMonthFormat {
    public static final kotlin.Lazy formatter = LazyKt.lazy(() -> DateTimeFormatter.ofPattern("uuuu-MM"));
}
