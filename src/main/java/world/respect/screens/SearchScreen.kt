package world.respect.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import unnamed.SearchState
import unnamed.SearchViewModel
import world.respect.R

/**
 * Search field of the share screen (no route names a search screen): each text typed
 * runs SearchViewModel.onQuery (SwitchLambda case 11, MultiActionSuspendLambda kind 26, case 10),
 * which finds the screen's actions whose label holds the text; an empty text searches nothing.
 */
@Composable
fun SearchField(labels: List<String>) {
    val scope = rememberCoroutineScope()
    val viewModel = remember(labels) {
        SearchViewModel({ query -> labels.filter { it.contains(query, ignoreCase = true) } }, scope)
    }
    val state by viewModel.state.collectAsState()
    var text by rememberSaveable { mutableStateOf("") }
    OutlinedTextField(
        text, { text = it; viewModel.onQuery(it) }, Modifier.fillMaxWidth().testTag("search"),
        label = { Text(stringResource(R.string.share_search)) }, singleLine = true,
    )
    val found = state as SearchState
    if (!found.prompt) {
        if (found.results.isEmpty()) Text(stringResource(R.string.share_search_none))
        found.results.forEach { Text(it.toString(), Modifier.testTag("search_result")) }
    }
}
