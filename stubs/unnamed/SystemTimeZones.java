package unnamed;

import kotlinx.datetime.TimeZone;

// Stands in for kotlinx.datetime TimeZone.currentSystemDefault(); hands on to it.
public final class SystemTimeZones {
    private SystemTimeZones() {
    }

    public static TimeZone current() {
        return TimeZone.Companion.currentSystemDefault();
    }
}
