/*
 * Binds route au3 to LearningUnitScreen and draws that screen from LearningUnitViewModel's state.
 * While the view model's events hold an open picker request, PickerOverlay takes the whole screen.
 * Otherwise a form shows the unit's title and agent name, and every keystroke goes straight to the
 * view model. Below them are the field errors, the first link of the picked unit, and the pick and
 * save buttons with their outcome.
 */
package world.respect.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import org.jetbrains.compose.resources.stringResource
import org.koin.core.context.GlobalContext
import unnamed.AccountInfo
import unnamed.DetailMapper
import unnamed.LearningUiState
import unnamed.LearningUnitDetail
import unnamed.LearningUnitViewModel
import unnamed.OptionalWrapper
import unnamed.au3
import world.respect.content.PickerOverlay
import kotlin.reflect.KClass

/** The learning-unit editor on route au3, an unused index-named route (it sorts between IndicatorList and ManageAccount, where "LearningUnit..." falls). */
val learningUnitScreens: Map<KClass<*>, Screen> = mapOf(au3::class to { _, _ -> LearningUnitScreen() })

/**
 * One learning unit: "Pick learning unit" (ActionTask3 9) lists the compatible apps, whose catalogue hands one unit back; its title
 * and agent name are typed or edited; "Save" (ActionTask3 10) shows the required errors or stores the unit in the account's playlist.
 */
@Composable
fun LearningUnitScreen() {
    val koin = GlobalContext.get()
    // The Koin lookup sits inside the factory, so it runs only when the store owner has no
    // instance yet.
    val vm = viewModel { koin.get<LearningUnitViewModel>() }
    val state by vm.mutableUiState.collectAsState()
    val s = state as LearningUiState
    // The state's detail must unwrap to a LearningUnitDetail, or the cast throws during
    // composition.
    val detail = OptionalWrapper.unwrap(s.detail) as LearningUnitDetail
    // The picker closes once its unit comes back
    if (PickerOverlay(vm.events) { route, it -> it.key == route.request.resultKey }) return
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        // A detail with no content or no titles shows an empty title.
        val title = DetailMapper.toContent(detail)?.titles?.text.orEmpty()
        OutlinedTextField(title, vm::setTitle, Modifier.fillMaxWidth(), label = { Text("Unit title") }, isError = s.titlesError != null)
        Error(s.titlesError)
        OutlinedTextField(detail.agent?.name.orEmpty(), vm::setAgentName, Modifier.fillMaxWidth(), label = { Text("Agent name") }, isError = s.nameError != null)
        Error(s.nameError)
        // Only the first link's href is shown, and a unit without links shows no line.
        detail.unit?.links?.firstOrNull()?.let { Text(it.href, style = MaterialTheme.typography.caption) }
        TextButton({ vm.pick() }) { Text("Pick learning unit") }
        Button({ vm.save() }) { Text("Save unit") }
        if (s.saved) Text("Saved")
        s.error?.let { Text(it, color = MaterialTheme.colors.error) }
    }
}

@Composable
private fun Error(error: AccountInfo?) {
    // A null error draws nothing. Otherwise the AccountInfo's nested resource is resolved in the
    // current language.
    if (error != null) Text(stringResource(error.resource.resource), color = MaterialTheme.colors.error)
}
