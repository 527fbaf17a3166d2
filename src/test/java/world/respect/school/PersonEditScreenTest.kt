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

/** J14: "edit" on the person detail opens the form; Save (ActionTask2 case 7) shows the errors and stores nothing, then stores fixed values; case 6 adds a family member. */
@RunWith(RobolectricTestRunner::class)
class PersonEditScreenTest {
    @After
    fun tearDown() = stopKoin()

    private lateinit var source: PersonDataSource
    private lateinit var controller: org.robolectric.android.controller.ActivityController<MainActivity>

    /** Stores [persons] for the account p-9 and opens the class list, whose person detail is p-9's. */
    private fun open(vararg persons: Person) {
        val school = "http://127.0.0.1:8097/"
        val koin = GlobalContext.get()
        val account = koin.createScope("a:p-9@$school", TypeQualifier(AccountScope::class)).apply { linkTo(koin.getOrCreateScope("s:$school", SchoolScope)) }
        source = account.get<PersonDataSource>()
        runBlocking { source.upsertPersons(persons.toList()) }
        RuntimeEnvironment.getApplication().getSharedPreferences("respect_sync", 0).edit().putString("account", account.id).commit()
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
        assertEquals(listOf("Hill", LocalDate(2010, 5, 4), "+442071838750", "ann@school.example"),
            stored().let { listOf(it.familyName, it.dateOfBirth?.let { ms -> Instant.fromEpochMilliseconds(ms).toLocalDateTime(TimeZone.UTC).date }, it.phoneNumber, it.email) })
    }

    /** Case 6: a student's "Add family member" lists parents only; the pick joins the form and Save stores the relation. */
    @Test
    fun addFamilyMemberStoresRelation() {
        fun role(r: PersonRoleEnum) = listOf(PersonRole(true, r.flag.toInt()))
        open(Person("p-9", "Ann", "Lee", at, at, roles = role(PersonRoleEnum.STUDENT)),
            Person("par-1", "Pat", "Lee", at, at, roles = role(PersonRoleEnum.PARENT)), Person("s-2", "Sam", "Ray", at, at, roles = role(PersonRoleEnum.STUDENT)))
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
    }
}
