/*
 * Turns report chart axis values into label text. Each ValueFormatter handles one kind of value:
 * durations scaled to minutes or hours, counts, category labels or hours of the day. ReportAxes
 * supplies the shared one-decimal rounding and the date label for each period.
 */
package unnamed

import kotlinx.datetime.LocalDate
import kotlinx.datetime.number
import kotlin.math.roundToLong

/** Formats one value of a report chart's axis as its label. */
fun interface ValueFormatter {
    fun format(value: Any?): String
}

/** Which axis' values a formatter is for. */
enum class AxisTarget { X_AXIS_VALUES, Y_AXIS_VALUES }

/** What the chart asks a formatter for: the axis, the type of its values, and whether the x axis follows the first metric. */
class FormatterOptions(@JvmField val target: AxisTarget, @JvmField val valueType: TypeRef, @JvmField val perMetric: Boolean)

/**
 * How a report groups its x axis: by a calendar period (DAY, WEEK, MONTH, YEAR: ISO dates), by hour of day,
 * or by a category whose labels are shown as they are.
 */
enum class TimeGranularity { DAY, WEEK, MONTH, CLASS, YEAR, GENDER, PERSON, ACTIVITY, VERB, SUBJECT, LANGUAGE, HOUR_OF_DAY }

/** How a metric's values read: kind DURATION is milliseconds, anything else a count. */
class MetricFormat(@JvmField val kind: String)
class MetricSpec(@JvmField val format: MetricFormat, @JvmField val granularity: TimeGranularity? = null)
class ReportQuery(@JvmField val metrics: List<MetricSpec>, @JvmField val granularity: TimeGranularity)
class ChartConfig(@JvmField val query: ReportQuery)

/** A report chart: what it asks for and the series it shows. */
class ChartSpec(@JvmField val config: ChartConfig, @JvmField val data: ChartData)

/** Y values that are durations in milliseconds, in minutes or hours as the chart's largest value calls for (TaskDispatcher 0). */
class DurationFormatter(spec: ChartSpec) : ValueFormatter {
    /**
     * Chosen once, from the chart's whole data, when the formatter is made, so every label on the
     * axis shares one unit.
     */
    @JvmField val unit = TaskDispatcher(ChartState(spec.data), 0).get() as TimeUnitScale

    override fun format(value: Any?): String {
        val millis = (value as Number).toDouble()
        // 3.6e6 ms is an hour and 6e4 ms a minute: 5 400 000 ms reads "1.5 h" in hours and "90
        // min" otherwise.
        return if (unit == TimeUnitScale.HOURS) ReportAxes.decimal(millis / 3.6e6) + " h" else ReportAxes.decimal(millis / 6e4) + " min"
    }
}

/** Y values that are counts: whole numbers without decimals. */
class DefaultYFormatter(@Suppress("UNUSED_PARAMETER") kind: Byte) : ValueFormatter {
    /**
     * Goes through decimal: 3.0 prints "3" and 2.25 prints "2.3".
     */
    override fun format(value: Any?) = ReportAxes.decimal((value as Number).toDouble())
}

/** X values that are category labels, shown as they are. */
class DefaultXFormatter(@Suppress("UNUSED_PARAMETER") kind: Byte) : ValueFormatter {
    override fun format(value: Any?) = value.toString()
}

/** X values that are hours of the day (0-23), shown as "07:00". */
class AlternateXFormatter(@Suppress("UNUSED_PARAMETER") kind: Byte) : ValueFormatter {
    /**
     * Read through its text, so 7 gives "07:00" and 13 gives "13:00"; a value whose text isn't a
     * whole number, such as 7.0, throws NumberFormatException.
     */
    override fun format(value: Any?) = value.toString().toInt().toString().padStart(2, '0') + ":00"
}

object ReportAxes {
    private val months = listOf("Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec")

    /** A number with at most one decimal, none when it is whole. */
    fun decimal(value: Double): String {
        // Rounds to tenths first: 2.96 gives 30 tenths and prints "3", while 2.94 gives 29 and
        // prints "2.9".
        val tenths = (value * 10).roundToLong()
        return if (tenths % 10 == 0L) (tenths / 10).toString() else (tenths / 10.0).toString()
    }

    /** An ISO date as the label of its period: "4 Mar", "Mar 2025", "2025"; a week is labelled by its first day. */
    @JvmStatic
    fun formatDate(granularity: TimeGranularity, value: Any?): String {
        // The value's text must be an ISO date such as 2025-03-04, or parse throws.
        val date = LocalDate.parse(value.toString())
        val month = months[date.month.number - 1]
        // DAY, WEEK and every other granularity take the day label, so 2025-03-04 gives "4 Mar";
        // MONTH gives "Mar 2025".
        return when (granularity) {
            TimeGranularity.MONTH -> "$month ${date.year}"
            TimeGranularity.YEAR -> date.year.toString()
            else -> "${date.dayOfMonth} $month"
        }
    }
}
