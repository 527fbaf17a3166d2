package world.respect.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope
import unnamed.ActiveAccount
import unnamed.AxisFormatterFactory
import unnamed.AxisTarget
import unnamed.ChartConfig
import unnamed.ChartData
import unnamed.ChartSpec
import unnamed.DataPoint
import unnamed.FormatterOptions
import unnamed.MetricFormat
import unnamed.MetricSpec
import unnamed.ReportFilter
import unnamed.ReportQuery
import unnamed.ResultBus
import unnamed.TimeGranularity
import unnamed.TypeRefs
import world.respect.datalayer.db.RespectSchoolDatabase
import java.time.LocalDate
import java.time.ZoneId

/** Report: the time spent (xAPI statements' result durations) per day or month of the filter that ReportFilterScreen posts on ResultBus. */
@Composable
fun ReportScreen() {
    val koin = GlobalContext.get()
    val posted by remember { koin.get<ResultBus>().results.flow.filter { it.key == "report_filter_result" } }.collectAsState(null)
    val filter = posted?.data as ReportFilter?
    var editing by remember { mutableStateOf(false) }
    if (editing || filter == null) return ReportFilterScreen { editing = false }
    val account = remember { koin.get<ActiveAccount>().scopeId?.let { koin.getScopeOrNull(it) } }
    var spec by remember { mutableStateOf<Pair<List<String>, ChartSpec>?>(null) }
    LaunchedEffect(filter) { spec = runCatching { withContext(Dispatchers.IO) { reportChart(filter, account) } }.getOrNull() }
    Column(Modifier.fillMaxSize().padding(24.dp).verticalScroll(rememberScrollState())) {
        Text(filter.title.orEmpty(), style = MaterialTheme.typography.h5)
        Text("${filter.start} - ${filter.end}")
        Button(onClick = { editing = true }) { Text("Filter") }
        val (xs, chart) = spec ?: return@Column Text("No report for this period")
        val x = AxisFormatterFactory.create(chart, FormatterOptions(AxisTarget.X_AXIS_VALUES, TypeRefs.of(String::class.java), false))
        val y = AxisFormatterFactory.create(chart, FormatterOptions(AxisTarget.Y_AXIS_VALUES, TypeRefs.of(java.lang.Double.TYPE), false))
        xs.zip(chart.data.series.single()).forEach { (label, point) ->
            Row { Text(x.format(label)); Spacer(Modifier.width(16.dp)); Text(y.format(point.value)) }
        }
    }
}

/** The filter's days (months past 62 days) as ISO dates and a DURATION chart of the account's time spent in each. */
private fun reportChart(filter: ReportFilter, account: Scope?): Pair<List<String>, ChartSpec> {
    val start = LocalDate.parse(filter.start)
    val end = LocalDate.parse(filter.end)
    require(!end.isBefore(start))
    val monthly = end.toEpochDay() - start.toEpochDay() > 62
    fun period(d: LocalDate) = if (monthly) d.withDayOfMonth(1) else d
    val periods = generateSequence(period(start)) { if (monthly) it.plusMonths(1) else it.plusDays(1) }.takeWhile { !it.isAfter(end) }.toList()
    val spent = periods.associateWith { 0.0 }.toMutableMap()
    val zone = ZoneId.systemDefault()
    account?.get<RespectSchoolDatabase>()?.query(
        "SELECT timestamp, resultDuration FROM XapiStatementEntity WHERE timestamp >= ? AND timestamp < ? AND resultDuration IS NOT NULL",
        arrayOf(start.atStartOfDay(zone).toInstant().toEpochMilli(), end.plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli()),
    )?.use { c ->
        while (c.moveToNext()) {
            val day = period(java.time.Instant.ofEpochMilli(c.getLong(0)).atZone(zone).toLocalDate())
            val millis = kotlin.time.Duration.parseIsoStringOrNull(c.getString(1))?.inWholeMilliseconds ?: 0
            spent[day] = (spent[day] ?: 0.0) + millis
        }
    }
    val granularity = if (monthly) TimeGranularity.MONTH else TimeGranularity.DAY
    val query = ReportQuery(listOf(MetricSpec(MetricFormat("DURATION"))), granularity)
    return periods.map { it.toString() } to ChartSpec(ChartConfig(query), ChartData(listOf(periods.map { DataPoint(spent.getValue(it)) })))
}
