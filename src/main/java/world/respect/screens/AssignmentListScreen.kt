package world.respect.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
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

/** The AssignmentList route's screen (J20). */
val assignmentScreens: Map<KClass<*>, Screen> = mapOf(AssignmentList::class to { _, _ -> AssignmentListScreen() })

private fun HttpStatement.nameOf(item: XapiActivityStatementObject?) = item?.definition?.name?.values?.firstOrNull() ?: item?.id.orEmpty()

/** The active account's assignments as its xAPI statement store reads them back (observeQuery): each one's title and its class. */
@Composable
private fun AssignmentListScreen() {
    val assignments = remember {
        runCatching { Bookmarks(GlobalContext.get()).store().observeQuery(QueryOptions(), null) }.getOrElse { flowOf(null) }
    }
    val loaded by assignments.collectAsState(null)
    Column(Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState())) {
        Text(stringResource((StringResourceFactory3(22).create() as AccountData).resource), style = MaterialTheme.typography.h5)
        loaded?.dataOrNull()?.statements.orEmpty().forEach { statement ->
            Text(statement.nameOf(statement.`object` as? XapiActivityStatementObject), Modifier.padding(top = 8.dp), style = MaterialTheme.typography.subtitle1)
            Text(statement.nameOf(statement.context?.contextActivities?.grouping?.firstOrNull()), style = MaterialTheme.typography.body2)
        }
    }
}
