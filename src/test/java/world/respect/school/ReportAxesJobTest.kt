/*
 * Builds report chart specs and asks AxisFormatterFactory for Y-axis and X-axis formatters,
 * checking the text each one gives. The Y formatter depends on the metric's format kind and the
 * series' values, and the X formatter on the time granularity. A mismatched value type is
 * rejected.
 */
package world.respect.school

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import unnamed.*

/** A report chart's axis formatters: durations in minutes or hours by the largest value, dates by the report's period. */
class ReportAxesJobTest {
    // Wraps one metric of the given format kind, a granularity and one series of DataPoints per
    // list.
    private fun spec(kind: String, granularity: TimeGranularity, vararg series: List<Double>) =
        ChartSpec(ChartConfig(ReportQuery(listOf(MetricSpec(MetricFormat(kind))), granularity)), ChartData(series.map { s -> s.map { DataPoint(it) } }))

    // Y formatters take Double values and X formatters take String values. The false flag is
    // passed as is to both.
    private fun y(spec: ChartSpec) = AxisFormatterFactory.create(spec, FormatterOptions(AxisTarget.Y_AXIS_VALUES, TypeRefs.of(java.lang.Double.TYPE), false))
    private fun x(spec: ChartSpec) = AxisFormatterFactory.create(spec, FormatterOptions(AxisTarget.X_AXIS_VALUES, TypeRefs.of(String::class.java), false))

    @Test
    fun axesFormatDurationsCountsAndPeriods() {
        // The largest value across all series, the empty one included, is 3.6e6 ms (one hour), so
        // the axis uses minutes: 3.6e6 / 60000 = 60.
        assertEquals("60 min", y(spec("DURATION", TimeGranularity.DAY, listOf(1.0, 3.6e6), emptyList())).format(3.6e6))
        // A largest value of 4.0e6 switches the axis to hours: 5.4e6 / 3.6e6 = 1.5.
        assertEquals("1.5 h", y(spec("DURATION", TimeGranularity.DAY, listOf(4.0e6))).format(5.4e6))
        // A count metric prints its value as a whole number, whatever the series' size.
        assertEquals("12", y(spec("COUNT", TimeGranularity.DAY, listOf(4.0e6))).format(12.0))
        assertEquals("Mar 2025", x(spec("COUNT", TimeGranularity.MONTH)).format("2025-03-04"))
        assertEquals("4 Mar", x(spec("COUNT", TimeGranularity.DAY)).format("2025-03-04"))
        assertEquals("07:00", x(spec("COUNT", TimeGranularity.HOUR_OF_DAY)).format("7"))
        assertEquals("Maths", x(spec("COUNT", TimeGranularity.CLASS)).format("Maths"))
        // An X formatter asked for Double values with a date granularity throws
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) {
            AxisFormatterFactory.create(spec("COUNT", TimeGranularity.DAY), FormatterOptions(AxisTarget.X_AXIS_VALUES, TypeRefs.of(java.lang.Double.TYPE), false))
        }
    }
}
