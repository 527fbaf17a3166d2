// Stand-in for kotlinx.datetime.DatePeriod (final there): holds the real one.
package unnamed;

import kotlinx.datetime.DatePeriod;

public final class CalendarPeriod extends TimePeriod {
    public CalendarPeriod(DatePeriod real) { super(real); }
}
