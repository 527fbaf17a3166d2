// Stand-in for kotlinx.datetime.DateTimePeriod (sealed there): holds the real period, prints as it
// does (ISO 8601).
package unnamed;

import kotlinx.datetime.DateTimePeriod;

public abstract class TimePeriod {
    public final DateTimePeriod real;

    protected TimePeriod(DateTimePeriod real) { this.real = real; }

    public boolean equals(Object o) { return o instanceof TimePeriod && real.equals(((TimePeriod) o).real); }

    public int hashCode() { return real.hashCode(); }

    public String toString() { return real.toString(); }
}
