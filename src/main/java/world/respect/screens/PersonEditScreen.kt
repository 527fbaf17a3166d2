/*
 * Shows a person edit form on a detail screen once the detail's events ask for editing.
 * PersonEditScreen keeps one DetailState per person guid and sends every field change through
 * vm.edit as a copy of the member. It runs add-family and save through vm.action and shows one
 * error line under each field. Adding a family member raises a PersonSelect event. The people list
 * answers it, posting the pick on the Koin ResultBus under the request's result key.
 */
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
import androidx.compose.ui.text.input.TextFieldValue
import world.respect.inputs.DateField
import unnamed.FormFieldUpdater
import unnamed.MutableValueState
import unnamed.ResultCallback
import unnamed.TextInputValue
import org.jetbrains.compose.resources.stringResource
import unnamed.AccountData
import unnamed.DetailState
import unnamed.DetailUiState
import unnamed.DetailViewModel
import unnamed.PersonDataSource
import unnamed.PersonEdit
import unnamed.PersonFormState
import unnamed.UiText
import unnamed.DataReadyState
import unnamed.Person
import unnamed.PersonListParams
import unnamed.PersonSelect
import unnamed.QueryOptions
import unnamed.ResultBus
import unnamed.ResultEvent
import org.koin.core.context.GlobalContext

/** The person edit form, shown once the detail's "edit" (ActionTask2 case 5) posts [PersonEdit]. */
@Composable
fun PersonEditOnRequest(detail: DetailViewModel, source: PersonDataSource) {
    var editing by remember { mutableStateOf(false) }
    // editing is only ever set to true, so once a PersonEdit arrives the form stays up while this
    // composable remains in composition.
    LaunchedEffect(detail) { detail.events.flow.collect { if (it.target is PersonEdit) editing = true } }
    // Nothing is drawn while the detail state has no member.
    val person = (detail.uiState.flow.collectAsState().value as DetailUiState).member()
    if (editing && person != null) PersonEditScreen(person, source)
}

/** Given name, family name, birth date (a DateField: DDMMYYYY or the calendar), phone, e-mail, family members (case 6 adds one); Save runs ActionTask2 case 7 (the checks, then the store). */
@Composable
fun PersonEditScreen(person: unnamed.Person, source: PersonDataSource) {
    // Keying the view model by guid gives each person their own DetailState in the store owner, so
    // editing a second person does not reuse the first one's form.
    val vm = viewModel(key = "person-edit-${person.guid}") { DetailState(SavedStateHandle(), source, person) }
    val state = vm.mutableUiState.flow.collectAsState().value as PersonFormState
    val saved by vm.saved.collectAsState()
    // The form stays empty while the state has no member.
    val m = state.member ?: return
    Column {
        TextField(m.firstName.orEmpty(), { v -> vm.edit { it.copy(firstName = v) } }, label = { Text("Given name") })
        Error(state.firstNameError)
        TextField(m.lastName.orEmpty(), { v -> vm.edit { it.copy(lastName = v) } }, label = { Text("Family name") })
        Error(state.lastNameError)
        DateField(m.birthDate, { d -> vm.edit { it.copy(birthDate = d) } }, "Birth date")
        Error(state.dateError)
        // A blank phone or e-mail is stored as null, so clearing the field removes the value
        // instead of saving "".
        PhoneField(m.phone) { v -> vm.edit { it.copy(phone = v.ifBlank { null }) } }
        Error(state.phoneError)
        TextField(m.email.orEmpty(), { v -> vm.edit { it.copy(email = v.ifBlank { null }) } }, label = { Text("E-mail") })
        Error(state.emailError)
        state.related.forEach { Text("Family: ${it.firstName.orEmpty()} ${it.lastName.orEmpty()}") }
        // action(6, ...) returns a callable, which runs only when the button is pressed.
        Button(onClick = { vm.action(6, "onClickAddFamilyMember").invoke() }) { Text("Add family member") }
        PersonSelectOnRequest(vm, source)
        Button(onClick = { vm.action(7, "onClickSave").invoke() }) { Text("Save") }
        if (saved) Text("Saved")
    }
}

/** The person list that case 6's [PersonSelect] asks for (persons of its role but the one asking); a pick goes back on [ResultBus]. */
@Composable
private fun PersonSelectOnRequest(vm: DetailState, source: PersonDataSource) {
    var select by remember { mutableStateOf<PersonSelect?>(null) }
    // A newer PersonSelect replaces any open one.
    LaunchedEffect(vm) { vm.events.flow.collect { e -> (e.target as? PersonSelect)?.let { select = it } } }
    val request = select ?: return
    // The list shows people of the requested role and leaves out excludeGuid.
    PeopleList(source, PersonListParams(filterRole = request.role), request.excludeGuid) { p ->
        GlobalContext.get().get<ResultBus>().results.post(ResultEvent(request.result!!.resultKey, System.currentTimeMillis(), p))
        select = null
    }
}

/** The phone number field: FormFieldUpdater kind 0 keeps the typed text and hands it on when it changed. */
@Composable
private fun PhoneField(phone: String?, onChange: (String) -> Unit) {
    // Both values are seeded once from the phone passed in on the first composition. After that
    // the field shows what is typed.
    val field = remember { MutableValueState(TextInputValue(TextFieldValue(phone.orEmpty()))) }
    val last = remember { MutableValueState(phone.orEmpty()) }
    // Adapts onChange to a ResultCallback, and its argument must be a String.
    val changed = object : ResultCallback { override fun invoke(p1: Any?): Any { onChange(p1 as String); return Unit } }
    // Every keystroke is wrapped as a TextInputValue and handed to the updater, together with the
    // field, the last value and the callback.
    TextField((field.value as TextInputValue).real, { FormFieldUpdater(changed, field, last, 0).invoke(TextInputValue(it)) }, label = { Text("Phone") })
}

@Composable
private fun Error(text: UiText?) {
    // A null text or source draws nothing. An AccountData is resolved as a string resource, and
    // any other source is shown with toString.
    val s = text?.source ?: return
    Text(if (s is AccountData) stringResource(s.resource) else s.toString())
}
