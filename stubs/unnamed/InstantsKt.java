package unnamed;

import kotlinx.datetime.Instant;
import kotlinx.datetime.LocalDateTime;
import kotlinx.datetime.TimeZone;
import kotlinx.datetime.TimeZoneKt;

// Stands in for kotlinx.datetime's Instant.toLocalDateTime(TimeZone) (TimeZoneKt); hands on to it.
public final class InstantsKt {
    private InstantsKt() {
    }

    public static LocalDateTime toLocalDateTime(Instant instant, TimeZone zone) {
        return TimeZoneKt.toLocalDateTime(instant, zone);
    }
}
