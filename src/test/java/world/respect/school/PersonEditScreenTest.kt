package world.respect.school

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.TypeQualifier
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.*
import world.respect.MainActivity
import world.respect.composeRoot
import world.respect.semanticsNodes
import world.respect.di.SchoolScope
import world.respect.idle
import world.respect.runWork
import world.respect.schoolserver.SchoolServer
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.util.concurrent.CopyOnWriteArrayList

/**
 * J14: "edit" on the person detail opens the form; Save (ActionTask2 case 7) shows the errors and stores nothing, then stores
 * fixed values, which the people list shows; case 6 adds a family member from the people the pull brought (J5), which the
 * write queue sends to the school with the person's roles (J6).
 */
@RunWith(RobolectricTestRunner::class)
class PersonEditScreenTest {
    private val server = SchoolServer()

    @After
    fun tearDown() { server.stop(); stopKoin() }

    private lateinit var source: PersonDataSource
    private lateinit var controller: org.robolectric.android.controller.ActivityController<MainActivity>

    /** Stores [persons] for the account p-9 (or, with [pull], has the pull bring the school's) and opens the class list, whose person detail is p-9's. */
    private fun open(vararg persons: Person, pull: Boolean = false) {
        val school = if (pull) server.url else "http://127.0.0.1:8097/"
        val koin = GlobalContext.get()
        val account = koin.createScope("a:p-9@$school", TypeQualifier(AccountScope::class)).apply { linkTo(koin.getOrCreateScope("s:$school", SchoolScope)) }
        source = account.get<PersonDataSource>()
        runBlocking { source.upsertPersons(persons.toList()) }
        if (pull) { koin.get<ActiveAccount>().scopeId = account.id; runWork("pull-sync") }
        else RuntimeEnvironment.getApplication().getSharedPreferences("respect_sync", 0).edit().putString("account", account.id).commit()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        Thread.sleep(1200)
        idle(20)
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://respect.example/app/ClazzList")))
    }
    private fun nodes() = semanticsNodes(composeRoot(controller.get().window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
    private fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
    private fun waitFor(text: String) { for (i in 0 until 50) { idle(5); Thread.sleep(20); if (text in texts()) break } }
    private fun click(text: String) = nodes().last { n -> n.config.getOrNull(SemanticsActions.OnClick) != null &&
        semanticsNodes(n).any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } } }
        .config[SemanticsActions.OnClick].action!!.invoke()
    // The person form's fields (the class list's own "Class title" field above it is left out).
    private fun fill(vararg values: String) = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null &&
        it.config.getOrNull(SemanticsProperties.TestTag) != "class-title" }
        .zip(values).forEach { (n, v) -> n.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(v)); idle(3) }
    private fun stored() = runBlocking { source.getPersonsByGuids(arrayListOf("p-9")).single() }
    private val at = Instant.fromEpochMilliseconds(1000)

    @Test
    fun saveChecksThenStores() {
        open(Person("p-9", "Ann", "Lee", at, at))
        waitFor("edit")
        click("edit")
        waitFor("Save")
        fill("Ann", " ", "01012999", "", "ann@school.example")  // birth date typed as DDMMYYYY
        click("Save")
        waitFor("Date of birth cannot be in the future")
        assertTrue("texts: ${texts()}", "This field is needed" in texts() && "Date of birth cannot be in the future" in texts())
        Thread.sleep(300)
        assertEquals("Lee", stored().familyName)

        fill("Ann", "Hill", "04052010", "+442071838750", "ann@school.example")
        click("Save")
        waitFor("Saved")
        // the people list reads again: its row has the new name, as the detail's heading does
        for (i in 0 until 50) { if ("Ann Lee" !in texts()) break; idle(5); Thread.sleep(20) }
        assertTrue("texts: ${texts()}", texts().count { it == "Ann Hill" } == 2 && "Ann Lee" !in texts())
        assertEquals(listOf("Hill", LocalDate(2010, 5, 4), "+442071838750", "ann@school.example"),
            stored().let { listOf(it.familyName, it.dateOfBirth?.let { ms -> Instant.fromEpochMilliseconds(ms).toLocalDateTime(TimeZone.UTC).date }, it.phoneNumber, it.email) })
    }

    /** Case 6: a student's "Add family member" lists the school's parents only; the pick joins the form, Save stores the relation and the school gets it. */
    @Test
    fun addFamilyMemberStoresRelation() {
        fun role(r: PersonRoleEnum) = listOf(PersonRole(true, r.flag.toInt()))
        server.objects["school"] = JsonObject(mapOf("name" to JsonPrimitive("Hill School")))
        server.lists["person"] = CopyOnWriteArrayList(listOf(RemotePerson("p-9", 1, 1, 1000, "Ann", "Lee", roles = role(PersonRoleEnum.STUDENT)),
            RemotePerson("par-1", 1, 1, 1000, "Pat", "Lee", roles = role(PersonRoleEnum.PARENT)),
            RemotePerson("s-2", 1, 1, 1000, "Sam", "Ray", roles = role(PersonRoleEnum.STUDENT))).map { Json.encodeToJsonElement(RemotePerson.serializer(), it) })
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication(),
            Configuration.Builder().setExecutor(SynchronousExecutor()).setWorkerFactory(RespectWorkerFactory).build())
        open(pull = true)
        waitFor("edit")
        click("edit")
        waitFor("Add family member")
        click("Add family member")
        // The class list's people list shows everyone once; the picker adds the parents only.
        for (i in 0 until 50) { if (texts().count { it == "Pat Lee" } == 2) break; idle(5); Thread.sleep(20) }
        assertTrue("texts: ${texts()}", texts().count { it == "Pat Lee" } == 2 && texts().count { it == "Sam Ray" } == 1)
        click("Pat Lee")
        waitFor("Family: Pat Lee")
        click("Save")
        waitFor("Saved")
        assertEquals(listOf("par-1"), stored().relatedPersonGuids)
        runWork("drain-remote-write-queue")
        val sent = Json.decodeFromJsonElement(RemotePerson.serializer(), server.lists["person"]!!.last())
        assertEquals(listOf("p-9", listOf("par-1"), role(PersonRoleEnum.STUDENT)), listOf(sent.guid, sent.relatedPersonGuids, sent.roles))
    }
}
