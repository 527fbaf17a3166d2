package world.respect.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.datetime.LocalDate
import org.jetbrains.compose.resources.stringResource
import unnamed.AccountData
import unnamed.DetailState
import unnamed.DetailUiState
import unnamed.DetailViewModel
import unnamed.PersonDataSource
import unnamed.PersonEdit
import unnamed.PersonFormState
import unnamed.UiText

/** J14: the person edit form, shown once the detail's "edit" (ActionTask2 case 5) posts [PersonEdit]. */
@Composable
fun PersonEditOnRequest(detail: DetailViewModel, source: PersonDataSource) {
    var editing by remember { mutableStateOf(false) }
    LaunchedEffect(detail) { detail.events.flow.collect { if (it.target is PersonEdit) editing = true } }
    val person = (detail.uiState.flow.collectAsState().value as DetailUiState).member()
    if (editing && person != null) PersonEditScreen(person, source)
}

/** Given name, family name, birth date (yyyy-mm-dd), phone, e-mail; Save runs ActionTask2 case 7 (the checks, then the store). */
@Composable
fun PersonEditScreen(person: unnamed.Person, source: PersonDataSource) {
    val vm = viewModel(key = "person-edit-${person.guid}") { DetailState(SavedStateHandle(), source, person) }
    val state = vm.mutableUiState.flow.collectAsState().value as PersonFormState
    val saved by vm.saved.collectAsState()
    val m = state.member ?: return
    var date by remember { mutableStateOf(m.birthDate?.toString().orEmpty()) }
    Column {
        TextField(m.firstName.orEmpty(), { v -> vm.edit { it.copy(firstName = v) } }, label = { Text("Given name") })
        Error(state.firstNameError)
        TextField(m.lastName.orEmpty(), { v -> vm.edit { it.copy(lastName = v) } }, label = { Text("Family name") })
        Error(state.lastNameError)
        TextField(date, { v -> date = v; vm.edit { it.copy(birthDate = runCatching { LocalDate.parse(v.trim()) }.getOrNull()) } }, label = { Text("Birth date") })
        Error(state.dateError)
        TextField(m.phone.orEmpty(), { v -> vm.edit { it.copy(phone = v.ifBlank { null }) } }, label = { Text("Phone") })
        Error(state.phoneError)
        TextField(m.email.orEmpty(), { v -> vm.edit { it.copy(email = v.ifBlank { null }) } }, label = { Text("E-mail") })
        Error(state.emailError)
        Button(onClick = { vm.action(7, "onClickSave").invoke() }) { Text("Save") }
        if (saved) Text("Saved")
    }
}

@Composable
private fun Error(text: UiText?) {
    val s = text?.source ?: return
    Text(if (s is AccountData) stringResource(s.resource) else s.toString())
}
