package world.respect.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.ui.unit.dp
import androidx.paging.PagingSource
import org.koin.core.context.GlobalContext
import unnamed.ActiveAccount
import unnamed.ClassListParams
import unnamed.ClassLocalDataSource
import unnamed.ClazzList
import unnamed.DetailUiState
import unnamed.DetailViewModel
import unnamed.PersonDataSource
import unnamed.QueryBuilder
import unnamed.SchoolClass
import kotlin.reflect.KClass
import androidx.compose.material.TextField
import unnamed.AccountModel
import unnamed.AccountState
import unnamed.AxisFormatterFactory
import unnamed.AxisTarget
import unnamed.ChartConfig
import unnamed.ChartData
import unnamed.ChartSpec
import unnamed.DataPoint
import unnamed.EditViewModel
import unnamed.FormatterOptions
import unnamed.IndicatorState
import unnamed.MetricFormat
import unnamed.MetricSpec
import unnamed.OptionalWrapper
import unnamed.PagingState
import unnamed.Report
import unnamed.ReportQuery
import unnamed.SettingsState
import unnamed.TimeGranularity
import unnamed.TypeRefs

/** Screens of this part of the app by route class (see appScreens). */
val schoolScreens: Map<KClass<*>, Screen> = mapOf(
    ClazzList::class to { _, _ -> ClassListScreen() },
    // Reports (reports area)
    Report::class to { _, _ -> ReportScreen() },
)

/**
 * ClazzList: the classes of the active account's school that its person may see (QueryBuilder kind 1, first page), each
 * opening [ClassDetailPanel]; the own first enrolment's dates; "Add class" ([ClassAddPanel]); the people list, whose
 * rows open [PersonDetailScreen] (first the account's own person).
 */
@Composable
fun ClassListScreen() {
    var classes by remember { mutableStateOf<List<SchoolClass>>(emptyList()) }
    val koin = GlobalContext.get()
    val account = remember { koin.get<ActiveAccount>().scopeId?.let { koin.getScopeOrNull(it) } }
    var opened by remember { mutableStateOf<String?>(null) }
    // The account's own person (scope id a:<guid>@<school>) until another row is picked.
    var person by remember { mutableStateOf(account?.id?.removePrefix("a:")?.substringBefore('@')) }
    LaunchedEffect(opened) {
        val scope = account ?: return@LaunchedEffect
        val page = QueryBuilder(scope.get<ClassLocalDataSource>(), ClassListParams(), 1).build()
            .load(PagingSource.LoadParams.Refresh(null, 100, false))
        classes = (page as? PagingSource.LoadResult.Page)?.data.orEmpty().map { it as SchoolClass }
    }
    Column(Modifier.fillMaxSize().padding(24.dp).verticalScroll(rememberScrollState())) {
        Text("ClazzList", style = MaterialTheme.typography.h5)
        classes.forEach { c -> Button(onClick = { opened = c.guid }) { Text(c.title) } }
        if (account != null) {
            EnrollmentEditScreen(account)
            ClassAddPanel(account) { opened = it }
            opened?.let { ClassDetailPanel(account, it) }
            Text("People", style = MaterialTheme.typography.h6)
            unnamed.PersonPagingList(account.get<unnamed.PersonDataSource>()) { person = it.guid }
            person?.let { PersonDetailScreen(it, account.get()) }
        }
    }
}

// --- Reports (reports area) ---

/** IndicatorList (bound by ViewModelBinder, case 20): edit a report indicator (EditViewModel): its name and metric, the y axis's unit label for it, save. */
@Composable
fun IndicatorEditScreen(vm: EditViewModel) {
    val state by vm.uiState.collectAsState()
    val saved by vm.saveIndicator.saved.collectAsState()
    val indicator = OptionalWrapper.valueOrNull((state as AccountState).account) as AccountModel?
    fun edit(m: AccountModel) { vm.stateFlow.value = AccountState(PagingState(m)) }
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        Text(vm.title, style = MaterialTheme.typography.h5)
        if (indicator != null) {
            TextField(indicator.name, { edit(indicator.copy(name = it)) }, label = { Text("Name") })
            Button(onClick = { edit(indicator.copy(metric = if (indicator.metric == "COUNT") "DURATION" else "COUNT")) }) { Text("Metric: ${indicator.metric}") }
            Text("Unit: " + axisUnitLabel(indicator.metric))
            unnamed.CameraPreviewSupport.IndicatorPanel(vm, unnamed.UiComposer.of(androidx.compose.runtime.currentComposer), 0)
            Button(onClick = { ((vm.screenState.value as SettingsState).actionButton as IndicatorState).onClick.invokeSuspend() }) { Text("Save") }
            if (saved) Text("Saved")
        }
    }
}

/** The y axis's label for one hour's worth of the metric (AxisFormatterFactory; durations pick min or h). */
private fun axisUnitLabel(metric: String): String {
    val spec = ChartSpec(ChartConfig(ReportQuery(listOf(MetricSpec(MetricFormat(metric))), TimeGranularity.DAY)), ChartData(listOf(listOf(DataPoint(3.6e6)))))
    return AxisFormatterFactory.create(spec, FormatterOptions(AxisTarget.Y_AXIS_VALUES, TypeRefs.of(java.lang.Double.TYPE), false)).format(3.6e6)
}

/** A person's name and phone from the account's [PersonDataSource]; its buttons run ActionTask2 (2 events, 4 call, 5 edit). */
@Composable
fun PersonDetailScreen(guid: String, source: PersonDataSource) {
    val context = LocalContext.current.applicationContext
    val vm = viewModel(key = "person-$guid") { DetailViewModel(SavedStateHandle(mapOf("id" to guid)), source, context) }
    val person = (vm.uiState.flow.collectAsState().value as DetailUiState).member() ?: return
    Text("${person.givenName} ${person.familyName}", style = MaterialTheme.typography.h6)
    person.phoneNumber?.let { Text(it) }
    Button(onClick = { vm.action(2, "onClickEvents").invoke() }) { Text("events") }
    Button(onClick = { vm.action(4, "onClickCall").invoke() }) { Text("call") }
    Button(onClick = { vm.action(5, "onClickEdit").invoke() }) { Text("edit") }
    PersonEditOnRequest(vm, source)
}
