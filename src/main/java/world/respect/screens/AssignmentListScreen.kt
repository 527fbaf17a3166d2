package world.respect.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.datetime.Instant
import unnamed.AssignViewModel
import unnamed.AssignmentDestination
import unnamed.AssignmentEdit
import unnamed.NavigateCommand
import unnamed.XapiActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.flowOf
import org.jetbrains.compose.resources.stringResource
import org.koin.core.context.GlobalContext
import unnamed.AccountData
import unnamed.AssignmentList
import unnamed.HttpStatement
import unnamed.QueryOptions
import unnamed.StringResourceFactory3
import unnamed.XapiActivityStatementObject
import unnamed.dataOrNull
import world.respect.content.Bookmarks
import kotlin.reflect.KClass

/** The AssignmentList route's screen. */
val assignmentScreens: Map<KClass<*>, Screen> = mapOf(AssignmentList::class to { _, _ -> AssignmentListScreen() })

private fun HttpStatement.nameOf(item: XapiActivityStatementObject?) = item?.definition?.name?.values?.firstOrNull() ?: item?.id.orEmpty()

/**
 * The active account's assignments as its xAPI statement store reads them back (observeQuery), each once by its latest
 * "assign" statement: its title and its class. A click on one opens its edit ([AssignmentEditPanel]).
 */
@Composable
private fun AssignmentListScreen() {
    val assignments = remember {
        runCatching { Bookmarks(GlobalContext.get()).store().observeQuery(QueryOptions(), null) }.getOrElse { flowOf(null) }
    }
    val loaded by assignments.collectAsState(null)
    var editing by remember { mutableStateOf<String?>(null) }
    Column(Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState())) {
        Text(stringResource((StringResourceFactory3(22).create() as AccountData).resource), style = MaterialTheme.typography.h5)
        loaded?.dataOrNull()?.statements.orEmpty().groupBy { (it.`object` as? XapiActivityStatementObject)?.id }.values.map { it.maxBy { s -> s.timestamp ?: Instant.DISTANT_PAST } }.forEach { statement ->
            val assignment = statement.`object` as? XapiActivityStatementObject
            Text(statement.nameOf(assignment), Modifier.padding(top = 8.dp).clickable { editing = assignment?.id }, style = MaterialTheme.typography.subtitle1)
            Text(statement.nameOf(statement.context?.contextActivities?.grouping?.firstOrNull()), style = MaterialTheme.typography.body2)
        }
        editing?.let { AssignmentEditPanel(it) { editing = null } }
    }
}

/**
 * One assignment's edit (AssignViewModel: MultiStepCoroutine 13 loads it, 14 saves the edited copy): its title; once saved, the
 * view model goes on to the assignment ([AssignmentDestination]), which no file shows on its own, so the edit closes onto the list.
 */
@OptIn(kotlin.uuid.ExperimentalUuidApi::class)
@Composable
private fun AssignmentEditPanel(uid: String, onSaved: () -> Unit) {
    val vm = viewModel(key = uid) { AssignViewModel(AssignmentEdit(uid)) }
    LaunchedEffect(vm) { for (command in vm.navCommand) if ((command as? NavigateCommand)?.destination is AssignmentDestination) onSaved() }
    val record = vm.assignment.collectAsState().value ?: return
    val activity = record.`object` as XapiActivityStatementObject
    var title by remember(record) { mutableStateOf(record.nameOf(activity)) }
    TextField(title, { title = it }, label = { Text("Title") })
    Button({ vm.onClickSave(record.copy(`object` = activity.copy(definition = (activity.definition ?: XapiActivity()).copy(name = mapOf("en" to title))))) }) { Text("Save") }
}
