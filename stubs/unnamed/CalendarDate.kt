// Stands in for kotlinx.datetime.LocalDate under its invented name (year, month, day): wraps the real LocalDate.
package unnamed

import kotlinx.datetime.LocalDate

class CalendarDate(year: Int, month: Int, day: Int) {
    @JvmField val date = LocalDate(year, month, day)
    override fun equals(other: Any?) = other is CalendarDate && other.date == date
    override fun hashCode() = date.hashCode()
    override fun toString() = date.toString()
}
