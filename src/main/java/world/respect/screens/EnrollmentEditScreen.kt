/*
 * Loads the signed-in person's first enrolment once, builds an EnrollmentViewModel around it from
 * the account's Koin scope, and draws nothing until that is done. After that the screen follows
 * the view model's state flow. Each date field writes both dates back through setDates, and Save
 * hands over to the view model's save.
 */
package world.respect.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.paging.PagingSource
import world.respect.inputs.DateField
import org.jetbrains.compose.resources.stringResource
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import unnamed.Enrollment
import unnamed.EnrollmentListParams
import unnamed.EnrollmentUiState
import unnamed.EnrollmentViewModel
import unnamed.OptionalWrapper
import unnamed.RemoteSchoolData

/**
 * Edit the dates of the account's person's first enrolment (EnrollmentViewModel) in two DateFields; Save runs the
 * date-order check (ActionTask3 kind 27), which shows its error or stores the enrolment.
 */
@Composable
fun EnrollmentEditScreen(account: Scope) {
    var vm by remember { mutableStateOf<EnrollmentViewModel?>(null) }
    LaunchedEffect(account.id) {
        // The person guid is cut out of the scope id: "a:1234@school" loses the "a:" prefix and
        // everything from '@' on, which leaves "1234". An id without '@' keeps its whole rest.
        val guid = account.id.removePrefix("a:").substringBefore('@')
        val page = account.get<RemoteSchoolData>().enrollmentPages(EnrollmentListParams(personUid = guid)).build()
            .load(PagingSource.LoadParams.Refresh(null, 20, false))
        // Only one refresh page of up to 20 rows is read. An error result, any other result kind
        // or an empty page returns here with vm still null, so the screen stays blank.
        val first = (page as? PagingSource.LoadResult.Page)?.data?.firstOrNull() as Enrollment? ?: return@LaunchedEffect
        vm = account.get<EnrollmentViewModel> { parametersOf(first) }
    }
    // Stays empty until the effect sets vm, which triggers the recomposition that draws the form.
    val model = vm ?: return
    val state by model.mutableState.collectAsState()
    val s = state as EnrollmentUiState
    val e = OptionalWrapper.unwrap(s.enrollment) as Enrollment
    Column {
        Text("Enrolment ${e.beginDate ?: "-"} to ${e.endDate ?: "-"}")
        // The other date is read from the view model's current state at the moment of the change
        // rather than from the composed e. This way two quick edits don't undo each other with a
        // stale value.
        DateField(e.beginDate, { d -> model.setDates(d, (OptionalWrapper.unwrap(model.state().enrollment) as Enrollment).endDate) }, "Begin")
        DateField(e.endDate, { d -> model.setDates((OptionalWrapper.unwrap(model.state().enrollment) as Enrollment).beginDate, d) }, "End")
        Button(onClick = { model.save() }) { Text("Save enrolment") }
        s.error?.let { Text(stringResource(it.resource.resource)) }
    }
}

private fun EnrollmentViewModel.state() = mutableState.value as EnrollmentUiState
