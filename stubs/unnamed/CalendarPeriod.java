package unnamed;

import kotlinx.datetime.DatePeriod;

/** Stand-in for kotlinx.datetime.DatePeriod (final there): holds the real one. */
public final class CalendarPeriod extends TimePeriod {
    public CalendarPeriod(DatePeriod real) { super(real); }
}
