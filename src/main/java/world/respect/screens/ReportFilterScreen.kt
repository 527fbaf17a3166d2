package world.respect.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import unnamed.BackEvent
import unnamed.FilterUiState
import unnamed.ReportFilter
import unnamed.ReportFilterViewModel

/** Report: a report filter form (start, end, title); Apply runs ActionTask2 case 20, which posts it and goes back ([onBack]; ReportScreen then shows the report). */
@Composable
fun ReportFilterScreen(onBack: () -> Unit) {
    val vm = viewModel { ReportFilterViewModel(SavedStateHandle()) }
    val filter = vm.uiState.flow.collectAsState().value.filter ?: ReportFilter(null, null, null)
    LaunchedEffect(vm) { vm.events.flow.collect { if (it.target is BackEvent) onBack() } }
    fun edit(f: ReportFilter) = vm.uiState.setValue(FilterUiState(f))
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        Text("Report filter", style = MaterialTheme.typography.h5)
        TextField(filter.start.orEmpty(), { edit(filter.copy(start = it.ifBlank { null })) }, label = { Text("Start") })
        TextField(filter.end.orEmpty(), { edit(filter.copy(end = it.ifBlank { null })) }, label = { Text("End") })
        TextField(filter.title.orEmpty(), { edit(filter.copy(title = it)) }, label = { Text("Title") })
        Button(onClick = { vm.action(20, "onClickApply").invoke() }) { Text("Apply") }
    }
}
