/*
 * Registers the username/password sign-in screen and the school directory screen, and implements
 * both. LoginScreen keeps its form in remembered state and posts the credentials as JSON from a
 * coroutine scoped to the composition. On success it stores the account through AccountManager and
 * resets the back stack to Home. SchoolDirectoryScreen observes the registered directories and
 * searches the chosen one whenever the query changes. It turns a picked school's link into a
 * navigation event through TaskScreen and its own EventSink.
 */
package world.respect.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.Url
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource
import org.koin.core.context.GlobalContext
import unnamed.AccountData
import unnamed.AccountManager
import unnamed.CachedFetcher
import unnamed.ResourceDescriptor2
import unnamed.Home
import unnamed.SIGN_IN_PATH
import unnamed.NamedText
import unnamed.EventSink
import unnamed.PickedSchool
import unnamed.RespectAppRoute
import unnamed.StringResourceProvider2
import unnamed.TaskScreen
import unnamed.OtherOption
import unnamed.RespectSchoolDirectory
import unnamed.SchoolDirectoryDataSource
import unnamed.SchoolDirectoryEdit
import unnamed.SchoolEndpoint
import unnamed.StoredAccount
import unnamed.StringResourceFactory2
import unnamed.StringResourceProvider6
import unnamed.ErrorTexts
import unnamed.UnauthorizedException
import kotlin.reflect.KClass

/** Screens of this part of the app by route class (see appScreens): username/password sign-in and the school directories. */
val loginScreens: Map<KClass<*>, Screen> = mapOf(
    OtherOption::class to { _, nav -> LoginScreen(nav) },
    SchoolDirectoryEdit::class to { _, nav -> SchoolDirectoryScreen(nav) },
)

/**
 * The parameter is nullable, but a null resource still fails the cast.
 */
@Composable
private fun res(resource: Any?): String = stringResource((resource as AccountData).resource)

/**
 * Signs in with a username and password at the school whose link is entered: the credentials go to the school's
 * sign-in route (LoginUseCase runs there, on the school's own database, which alone holds password hashes); on
 * success the person's account is stored with its token and made the one in use, and home follows; a refusal, a school
 * that can't be reached or one that answers with an error shows its message.
 */
@Composable
fun LoginScreen(nav: NavController) {
    // The fields use plain remember, so they start empty again whenever this composition is
    // recreated.
    var school by remember { mutableStateOf("") }
    var username by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    var error by remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    // Each press launches its own request in the composition's scope, and leaving the screen
    // cancels that scope.
    val signIn = {
        scope.launch {
            // The link gets exactly one trailing slash before SIGN_IN_PATH is appended. For
            // example, " myschool " becomes "myschool/".
            val url = school.trim().let { if (it.endsWith("/")) it else "$it/" }
            val koin = GlobalContext.get()
            try {
                val response = koin.get<HttpClient>().post(url + SIGN_IN_PATH) {
                    contentType(ContentType.Application.Json)
                    // The username is trimmed but the password is sent exactly as typed.
                    // JsonObject.toString yields the JSON text of the body.
                    setBody(JsonObject(mapOf("username" to JsonPrimitive(username.trim()), "password" to JsonPrimitive(password))).toString())
                }
                // A 401 becomes an UnauthorizedException that carries the body text, so the
                // school's own reason can reach ErrorTexts.
                if (response.status == HttpStatusCode.Unauthorized) throw UnauthorizedException(response.bodyAsText())
                if (!response.status.isSuccess()) throw IllegalStateException("The school answered ${response.status}")
                // The body must be a JSON object with personGuid and token. getValue throws when
                // either is missing, and the catch below turns that into the shown error.
                val signedIn = Json.parseToJsonElement(response.bodyAsText()).jsonObject
                // The account is stored under the person's guid, the normalised school link and
                // the trimmed username, with the token passed alongside.
                koin.get<AccountManager>().addAccount(StoredAccount(signedIn.getValue("personGuid").jsonPrimitive.content, SchoolEndpoint(url),
                    username.trim()), signedIn.getValue("token").jsonPrimitive.content)
                // popUpTo(0) with inclusive clears the whole back stack, so pressing back on Home
                // does not return to the sign-in form.
                nav.navigate(Home) { popUpTo(0) { inclusive = true } }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that leaving the screen ends the coroutine instead
                // of showing an error.
                throw e
            } catch (e: Exception) { // refused, unreachable, or the school's error
                // error is set only here. It turns both credential fields red and shows the
                // message.
                error = ErrorTexts.of(e)
            }
        }
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(res(StringResourceFactory2(17).invoke()), style = MaterialTheme.typography.h5)
        OutlinedTextField(school, { school = it }, Modifier.fillMaxWidth(), label = { Text(res(StringResourceProvider6(7).create())) })
        OutlinedTextField(username, { username = it }, Modifier.fillMaxWidth(), label = { Text("Username") }, isError = error != null)
        OutlinedTextField(password, { password = it }, Modifier.fillMaxWidth(), label = { Text("Password") }, isError = error != null,
            visualTransformation = PasswordVisualTransformation())
        error?.let { Text(it, color = MaterialTheme.colors.error) }
        Button({ signIn() }, Modifier.fillMaxWidth()) { Text(res(StringResourceFactory2(17).invoke())) }
    }
}

/**
 * The school picker (after onboarding's Get started): the registered school directories; one picked (the first at the start), a
 * school is found in it by name, with its country. A found school, or the school's link entered, goes on to entering an invite
 * code there (TaskScreen's Next, ActionSuspendLambda 14).
 */
@Composable
fun SchoolDirectoryScreen(nav: NavController) {
    // The data source is looked up once per composition.
    val source = remember { GlobalContext.get().get<SchoolDirectoryDataSource>() }
    // The list is empty until the flow's first emission.
    val directories by source.observeDirectories().collectAsState(emptyList())
    var picked by remember { mutableStateOf<RespectSchoolDirectory?>(null) }
    var query by remember { mutableStateOf("") }
    var link by remember { mutableStateOf("") }
    // This sink belongs to the screen. TaskScreen posts the picked school's route to it.
    val events = remember { EventSink() }
    // Every target posted here must be a RespectAppRoute, or the cast throws.
    LaunchedEffect(events) { events.flow.collect { nav.navigate(it.target as RespectAppRoute) } }
    // Each pick builds a new TaskScreen around the shared sink, and its Next posts the school's
    // route to events.
    val pick = { url: String -> TaskScreen(events, PickedSchool(NamedText(Url(url)))).onClickNext() }
    // Until a directory is clicked, the first one is used. An empty list leaves directory null and
    // disables the search.
    val directory = picked ?: directories.firstOrNull()
    // produceState restarts, cancelling any running search, whenever the directory or the query
    // changes. A blank query or a failed search both leave the list empty.
    val found by produceState(emptyList<ResourceDescriptor2>(), directory, query) {
        value = if (directory == null || query.isBlank()) emptyList()
        else runCatching { source.findSchools(directory, query) }.getOrElse { emptyList() }
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(res(StringResourceFactory2(28).invoke()), style = MaterialTheme.typography.h6)
        // The bullet marks the directory in use. A directory without a name is shown by its base
        // URL, followed by its invite prefix in brackets.
        for (d in directories) Text((if (d == directory) "• " else "") + (d.name ?: d.baseUrl.text) + " (" + d.invitePrefix + ")",
            Modifier.fillMaxWidth().clickable { picked = d }.padding(vertical = 8.dp))
        OutlinedTextField(query, { query = it }, Modifier.fillMaxWidth(), label = { Text("School name") })
        for (school in found) SchoolRow(school) { pick(school.self) }
        OutlinedTextField(link, { link = it }, Modifier.fillMaxWidth(), label = { Text(res(StringResourceProvider6(7).create())) })
        // The button is enabled only when a link is typed, and the link is trimmed before the
        // pick.
        Button({ pick(link.trim()) }, Modifier.fillMaxWidth(), enabled = link.isNotBlank()) { Text(res(StringResourceProvider2(14).get())) }
    }
}

/** A found school: its name, its link and the country of its address, once looked up; a click picks it. */
@Composable
private fun SchoolRow(school: ResourceDescriptor2, onClick: () -> Unit) {
    // The lookup runs once per school link. A failure leaves country null, so the row shows only
    // the link.
    val country by produceState<Any?>(null, school.self) {
        value = runCatching { GlobalContext.get().get<CachedFetcher>().fetchCached(NamedText(Url(school.self))) }.getOrNull()
    }
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 4.dp)) {
        // A school with no name texts is shown by its link.
        Text(school.name.texts.firstOrNull() ?: school.self)
        Text(school.self + (country?.let { " · $it" } ?: ""), style = MaterialTheme.typography.caption)
    }
}
