package world.respect.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.PagingSource
import kotlinx.coroutines.launch
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import unnamed.Classroom
import unnamed.DataReadyState
import unnamed.EnrolClassRoute
import unnamed.Enrollment
import unnamed.EnrollmentListParams
import unnamed.IriMapper
import unnamed.ItemModel
import unnamed.PairListBuilder
import unnamed.Person
import unnamed.PersonDataSource
import unnamed.PersonListParams
import unnamed.QueryOptions
import unnamed.RemoteSchoolData
import unnamed.ShareItem
import unnamed.ShareMode
import unnamed.ShareViewModel
import world.respect.datalayer.db.RespectSchoolDatabase
import java.util.UUID

// ClazzList's panels: add a class, one class shown, the people list.

/** "Add class": PairListBuilder (ServiceFactory 25) stores the class and its three invite codes, shown here; [onCreated] opens it. */
@Composable
fun ClassAddPanel(account: Scope, onCreated: (String) -> Unit) {
    var title by remember { mutableStateOf("") }
    var invites by remember { mutableStateOf<List<ItemModel>>(emptyList()) }
    val scope = rememberCoroutineScope()
    TextField(title, { title = it }, Modifier.testTag("class-title"), label = { Text("Class title") })
    Button(onClick = {
        val guid = UUID.randomUUID().toString()
        scope.launch {
            @Suppress("UNCHECKED_CAST")
            invites = account.get<PairListBuilder>().createPairItems(Classroom(guid, title.trim())) as List<ItemModel>
            title = ""
            onCreated(guid)
        }
    }, enabled = title.isNotBlank()) { Text("Add class") }
    invites.forEach { Text("Invite ${it.role}${if (it.mode == ShareMode.VIA_PARENT) " via parent" else ""}: ${it.code}") }
}

/** A class (its title, invite codes and permission rows from the school database), its enrolments; "Enrol" picks a person for ShareViewModel.enrol. */
@Composable
fun ClassDetailPanel(account: Scope, guid: String) {
    val flow = remember(guid) { account.get<RespectSchoolDatabase>().getClassEntityDao().findByGuidHashAsFlow(account.get<IriMapper>().hash(guid)) }
    val details by flow.collectAsState(null)
    val share = viewModel(key = "share-$guid") { account.get<ShareViewModel> { parametersOf(EnrolClassRoute(guid)) } }
    var enrolments by remember(guid) { mutableStateOf<List<String>>(emptyList()) }
    var reload by remember { mutableStateOf(0) }
    var picking by remember(guid) { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(guid, reload) {
        val page = account.get<RemoteSchoolData>().enrollmentPages(EnrollmentListParams(classUid = guid)).build()
            .load(PagingSource.LoadParams.Refresh(null, 100, false))
        val list = (page as? PagingSource.LoadResult.Page)?.data.orEmpty().filterIsInstance<Enrollment>()
        val names = account.get<PersonDataSource>().getPersonsByGuids(ArrayList(list.map { it.personUid })).associate { it.guid to "${it.givenName} ${it.familyName}" }
        enrolments = list.map { "${names[it.personUid] ?: it.personUid} (${it.role})" }
    }
    val shown = details ?: return
    val c = shown.classEntity
    Column {
        Text(c.cTitle, style = MaterialTheme.typography.h6)
        c.cTeacherInviteGuid?.let { Text("Teacher invite code: $it") }
        c.cStudentInviteGuid?.let { Text("Student invite code: $it") }
        shown.permissions.forEach { p -> Text("Role ${ShareItem.values().firstOrNull { it.flag.toInt() == p.cpeToEnrollmentRole } ?: p.cpeToEnrollmentRole}: permissions ${p.cpePermissions}") }
        Text("Enrolments: ${enrolments.size}")
        enrolments.forEach { Text(it) }
        Button(onClick = { picking = !picking }) { Text("Enrol") }
        if (picking) PeopleList(account.get<PersonDataSource>()) { p ->
            picking = false
            val job = share.enrol(p, ShareItem.STUDENT)
            scope.launch { job.join(); reload++ }
        }
    }
}

/** The persons the account may see (PersonDataSource's list query, read again when a person is saved), one button each for [onPick]. */
@Composable
fun PeopleList(source: PersonDataSource, params: PersonListParams = PersonListParams(), excludeGuid: String? = null, onPick: (Person) -> Unit) {
    val listed by remember(source, params) { source.listAsFlow(QueryOptions(), params) }.collectAsState(null)
    val persons = ((listed as? DataReadyState<*>)?.data as? List<*>).orEmpty().filterIsInstance<Person>().filter { it.guid != excludeGuid }
    persons.forEach { p -> Button(onClick = { onPick(p) }) { Text("${p.givenName} ${p.familyName}") } }
}
