/*
 * Tests the person edit form reached from the person detail on the class list. One test covers
 * validation and storing; the other adds a family member and syncs it to the school server. The
 * open helper creates the account scope for p-9 and seeds the person source. It then either writes
 * the account to the sync preferences or makes it the active account and runs pull-sync, and
 * finally starts the app on the class list. stored() reads the person back from the same source.
 * The family test fills the server's lists and sets up a synchronous WorkManager before calling
 * open.
 */
package world.respect.school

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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.*
import world.respect.MainActivity
import world.respect.accounts.click
import world.respect.accounts.fill
import world.respect.accounts.open
import world.respect.accounts.startApp
import world.respect.accounts.texts
import world.respect.accounts.waitFor
import world.respect.di.SchoolScope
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
 * "Edit" on the person detail opens the form; Save (ActionTask2 case 7) shows the errors and stores nothing, then stores
 * fixed values, which the people list shows; case 6 adds a family member from the people the pull brought, which the
 * write queue sends to the school with the person's roles.
 */
@RunWith(RobolectricTestRunner::class)
class PersonEditScreenTest {
    private val server = SchoolServer()

    @After
    fun tearDown() { server.stop(); stopKoin() }

    /**
     * Set by open, so every test must call open before stored().
     */
    private lateinit var source: PersonDataSource
    private lateinit var controller: org.robolectric.android.controller.ActivityController<MainActivity>

    /** Stores [persons] for the account p-9 (or, with [pull], has the pull bring the school's) and opens the class list, whose person detail is p-9's. */
    private fun open(vararg persons: Person, pull: Boolean = false) {
        // With pull, the scope must name the test server so that pull-sync fetches from it.
        // Otherwise a fixed URL is enough.
        val school = if (pull) server.url else "http://127.0.0.1:8097/"
        val koin = GlobalContext.get()
        val account = koin.createScope("a:p-9@$school", TypeQualifier(AccountScope::class)).apply { linkTo(koin.getOrCreateScope("s:$school", SchoolScope)) }
        source = account.get<PersonDataSource>()
        runBlocking { source.upsertPersons(persons.toList()) }
        // With pull, the account becomes the active account and pull-sync runs. Otherwise it is
        // only written to the sync preferences.
        if (pull) { koin.get<ActiveAccount>().scopeId = account.id; runWork("pull-sync") }
        else RuntimeEnvironment.getApplication().getSharedPreferences("respect_sync", 0).edit().putString("account", account.id).commit()
        controller = startApp()
        controller.open("ClazzList")
    }
    /**
     * single() fails unless exactly one person is stored with the p-9 guid.
     */
    private fun stored() = runBlocking { source.getPersonsByGuids(arrayListOf("p-9")).single() }
    private val at = Instant.fromEpochMilliseconds(1000)

    @Test
    fun saveChecksThenStores() {
        open(Person("p-9", "Ann", "Lee", at, at))
        controller.waitFor("edit")
        controller.get().click("edit")
        controller.waitFor("Save")
        // The first field is left as is (null). The family name is blank, the birth year is far in
        // the future and the phone is empty.
        controller.fill(null, "Ann", " ", "01012999", "", "ann@school.example")  // birth date typed as DDMMYYYY
        controller.get().click("Save")
        controller.waitFor("Date of birth cannot be in the future")
        // Both errors must show at once, so validation reports every failing field, not just the
        // first.
        assertTrue("texts: ${controller.get().texts()}", "This field is needed" in controller.get().texts() && "Date of birth cannot be in the future" in controller.get().texts())
        // A short wait gives any save that did start time to land before the stored name is
        // checked.
        Thread.sleep(300)
        // The family name is unchanged, so the failed save stored nothing.
        assertEquals("Lee", stored().familyName)

        controller.fill(null, "Ann", "Hill", "040520101", "+442071838750", "ann@school.example")  // a ninth digit is dropped, the date still taken
        controller.get().click("Save")
        controller.waitFor("Saved")
        // the people list reads again: its row has the new name, as the detail's heading does
        controller.waitFor { "Ann Lee" !in it }
        // The new name appears twice, in the list row and in the detail heading, and the old name
        // nowhere.
        assertTrue("texts: ${controller.get().texts()}", controller.get().texts().count { it == "Ann Hill" } == 2 && "Ann Lee" !in controller.get().texts())
        // The date of birth is stored as epoch milliseconds. It is read back as a UTC date, so the
        // typed day 04, month 05 and year 2010 must give exactly that date.
        assertEquals(listOf("Hill", LocalDate(2010, 5, 4), "+442071838750", "ann@school.example"),
            stored().let { listOf(it.familyName, it.dateOfBirth?.let { ms -> Instant.fromEpochMilliseconds(ms).toLocalDateTime(TimeZone.UTC).date }, it.phoneNumber, it.email) })
    }

    /** Case 6: a student's "Add family member" lists the school's parents only; the pick joins the form, Save stores the relation and the school gets it. */
    @Test
    fun addFamilyMemberStoresRelation() {
        // Builds a roles list holding one role flagged true, with the enum's flag as an Int.
        fun role(r: PersonRoleEnum) = listOf(PersonRole(true, r.flag.toInt()))
        server.objects["school"] = JsonObject(mapOf("name" to JsonPrimitive("Hill School")))
        // The server's person list holds the account's student, one parent and another student,
        // each encoded to a JsonElement.
        server.lists["person"] = CopyOnWriteArrayList(listOf(RemotePerson("p-9", 1, 1, 1000, "Ann", "Lee", roles = role(PersonRoleEnum.STUDENT)),
            RemotePerson("par-1", 1, 1, 1000, "Pat", "Lee", roles = role(PersonRoleEnum.PARENT)),
            RemotePerson("s-2", 1, 1, 1000, "Sam", "Ray", roles = role(PersonRoleEnum.STUDENT))).map { Json.encodeToJsonElement(RemotePerson.serializer(), it) })
        // The synchronous executor runs work on the calling thread, so runWork returns after the
        // work is done. RespectWorkerFactory builds the app's workers.
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication(),
            Configuration.Builder().setExecutor(SynchronousExecutor()).setWorkerFactory(RespectWorkerFactory).build())
        open(pull = true)
        controller.waitFor("edit")
        controller.get().click("edit")
        controller.waitFor("Add family member")
        controller.get().click("Add family member")
        // The class list's people list shows everyone once; the picker adds the parents only.
        controller.waitFor { texts -> texts.count { it == "Pat Lee" } == 2 }
        assertTrue("texts: ${controller.get().texts()}", controller.get().texts().count { it == "Pat Lee" } == 2 && controller.get().texts().count { it == "Sam Ray" } == 1)
        controller.get().click("Pat Lee")
        controller.waitFor("Family: Pat Lee")
        controller.get().click("Save")
        controller.waitFor("Saved")
        // The relation is stored locally as the parent's guid before any sync.
        assertEquals(listOf("par-1"), stored().relatedPersonGuids)
        // Draining the write queue sends the edited person, which becomes the last entry on the
        // server's list.
        runWork("drain-remote-write-queue")
        val sent = Json.decodeFromJsonElement(RemotePerson.serializer(), server.lists["person"]!!.last())
        // The sent person keeps its guid and student role and carries the new relation.
        assertEquals(listOf("p-9", listOf("par-1"), role(PersonRoleEnum.STUDENT)), listOf(sent.guid, sent.relatedPersonGuids, sent.roles))
    }
}
