package world.respect.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.PagingSource
import org.koin.core.context.GlobalContext
import unnamed.ActiveAccount
import unnamed.ClassListParams
import unnamed.ClassLocalDataSource
import unnamed.ClazzList
import unnamed.QueryBuilder
import unnamed.SchoolClass
import kotlin.reflect.KClass

/** Screens of this part of the app by route class (see appScreens). */
val schoolScreens: Map<KClass<*>, Screen> = mapOf(
    ClazzList::class to { _, _ -> ClassListScreen() },
)

/** ClazzList: the classes of the active account's school that its person may see (QueryBuilder kind 1, first page). */
@Composable
fun ClassListScreen() {
    var titles by remember { mutableStateOf<List<String>>(emptyList()) }
    LaunchedEffect(Unit) {
        val koin = GlobalContext.get()
        val scope = koin.get<ActiveAccount>().scopeId?.let { koin.getScopeOrNull(it) } ?: return@LaunchedEffect
        val page = QueryBuilder(scope.get<ClassLocalDataSource>(), ClassListParams(), 1).build()
            .load(PagingSource.LoadParams.Refresh(null, 100, false))
        titles = (page as? PagingSource.LoadResult.Page)?.data.orEmpty().map { (it as SchoolClass).title }
    }
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        Text("ClazzList", style = MaterialTheme.typography.h5)
        titles.forEach { Text(it) }
    }
}
