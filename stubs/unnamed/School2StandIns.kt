// Stand-ins for the library names that ComposeStatusHelper's status row uses: kotlinx-datetime's TimeZone, Instant,
// LocalDateTime and LocalDate (wrapping the real ones), DayOfWeek's entries and their iterator, the days unit,
// material3's ListItem (through ListItems) and the composable-lambda factory under another name. Each hands on to the
// real library.
package unnamed

import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime
import java.time.DayOfWeek
import java.time.temporal.ChronoUnit

/** kotlinx-datetime's TimeZone as the caller holds it. */
class TimeZoneRef(@JvmField val real: TimeZone) {
    companion object : ZoneFactory()
}

/** TimeZone's companion as the caller holds it. */
open class ZoneFactory

object TimeZones { @JvmStatic fun currentSystemDefault() = TimeZoneRef(TimeZone.currentSystemDefault()) }

/** kotlinx-datetime's Instant as the caller holds it. */
class EpochInstant(@JvmField val real: Instant) {
    fun toEpochMillis() = real.toEpochMilliseconds()

    companion object : EpochInstantFactory()
}

/** Instant's companion as the caller holds it. */
open class EpochInstantFactory {
    companion object {
        @JvmStatic fun fromEpochMillis(millis: Long) = EpochInstant(Instant.fromEpochMilliseconds(millis))
    }
}

/** kotlinx-datetime's LocalDateTime: [value] the java.time one, [date] its date. */
data class DateTimeValue(@JvmField val real: kotlinx.datetime.LocalDateTime) {
    @JvmField val value: java.time.LocalDateTime = real.toJavaLocalDateTime()
    fun date() = DateValue(real.date)
}

/** kotlinx-datetime's LocalDate: [value] the java.time one. */
data class DateValue(@JvmField val real: kotlinx.datetime.LocalDate) {
    @JvmField val value: java.time.LocalDate = real.toJavaLocalDate()
}

/** kotlinx-datetime's Instant.toLocalDateTime(TimeZone). */
object DateTimeConversions {
    @JvmStatic fun toDateTime(instant: Instant, zone: TimeZoneRef) = DateTimeValue(instant.toLocalDateTime(zone.real))
    @JvmStatic fun toDateTime(instant: EpochInstant, zone: TimeZoneRef) = toDateTime(instant.real, zone)
}

/** The day unit (java.time's ChronoUnit.DAYS) and its index, as kotlinx-datetime's daysUntil reads them. */
object DateUnits { @JvmField val unitIndex = ChronoUnit.DAYS.ordinal }
object TemporalUnits { @JvmStatic fun days() = ChronoUnit.DAYS }

/** kotlin's enum entries list (EnumEntries) as the caller holds it. */
class EnumEntryList(real: List<Any?>) : List<Any?> by real

/** kotlinx-datetime's DayOfWeek (java.time's on the JVM): its entries, Monday first. */
object Weekday { @JvmField val ENTRIES = EnumEntryList(DayOfWeek.entries) }

/** An iterator over a list's entries (kind 0). */
class EntryIterator(list: List<*>, @JvmField val kind: Byte) : Iterator<Any?> by list.iterator()

/** A percentage's number as shown: rounded to whole units in the current locale. */
object NumberFormats { @JvmStatic fun format(value: Float): String = java.text.NumberFormat.getIntegerInstance().format(value) }

/** The composable-lambda factory (ComposableLambdas) under another name. */
open class PlatformPromptLauncher : ComposableLambdas()

/** material3 ListItem with its headline, modifier, supporting, leading and trailing slots: see ListItems. */
object ListItemLayout {
    @JvmStatic fun show(headline: Any?, modifier: Any?, supporting: Any?, leading: Any?, trailing: Any?, overline: Any?,
                        composer: UiComposer, changed: Int, defaults: Int) =
        ListItems.listItem(headline, modifier, overline, supporting, leading, trailing, composer, changed, defaults)
}
