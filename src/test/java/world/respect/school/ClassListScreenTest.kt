/*
 * Drives the whole app through its Compose semantics tree against a school server seeded with a
 * school name, three people, two permission grants and two classes. WorkManager is set up before
 * the app starts, so the work that sign-in enqueues can be run with runWork. The test signs in
 * through the "OtherOption" route, runs the pull, and then works through the Classes screen:
 * adding, reopening, enrolling, the people list and a person's detail. The final step drains the
 * write queue and uses the new class's student code on the invite screen. waitUntil and the node
 * and click helpers give recomposition time to catch up between steps.
 */
package world.respect.school

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import androidx.compose.ui.text.AnnotatedString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.*
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.util.concurrent.CopyOnWriteArrayList
import world.respect.accounts.clickNode
import world.respect.accounts.nodes
import world.respect.accounts.text
import world.respect.accounts.open
import world.respect.accounts.startApp
import world.respect.accounts.texts
import world.respect.click
import world.respect.node
import world.respect.runWork
import world.respect.schoolserver.SchoolServer
import world.respect.idle
import world.respect.composeRoot
import world.respect.semanticsNodes

/**
 * Classes from sign-in: a teacher signs in with the password that only the school holds, the pull brings the school's people (with roles), permission grants and
 * classes; Home → Classes lists the classes the grants let the teacher see; a class added there shows its invite codes, is
 * listed again after another is opened, takes an enrolment picked from the people list, and its student code is accepted
 * by the school once the write queue has sent it.
 */
// A sandbox of its own (an instrumentation setting no other test has): Compose recomposes only in a sandbox's first test.
@Config(instrumentedPackages = ["world.respect.school.classlist"])
@RunWith(RobolectricTestRunner::class)
class ClassListScreenTest {
    /**
     * Stopped in tearDown before Koin is stopped.
     */
    private val server = SchoolServer()

    @After
    fun tearDown() { server.stop(); stopKoin() }

    @Test
    fun teacherSeesTheSchoolsClassesAndAddsOneTheSchoolTakes() {
        val teacher = 2 // a person role (PersonRoleEntity.prRoleEnum) that only the grants below name
        // Encodes each item with the given serializer into the list type the server's store holds.
        fun <T> list(serializer: kotlinx.serialization.KSerializer<T>, vararg items: T) = CopyOnWriteArrayList(items.map { Json.encodeToJsonElement(serializer, it) })
        server.objects["school"] = JsonObject(mapOf("name" to JsonPrimitive("Hill School")))
        // t-1 has the teacher role, p-7 the student role, and p-8 no role at all.
        server.lists["person"] = list(RemotePerson.serializer(), RemotePerson("t-1", 1, 1, 1000, "Tia", "Shah", roles = listOf(PersonRole(true, teacher))),
            RemotePerson("p-7", 1, 1, 1000, "Ann", "Lee", roles = listOf(PersonRole(true, PersonRoleEnum.STUDENT.flag.toInt()))), RemotePerson("p-8", 1, 1, 1000, "Ben", "Ray"))
        // Teachers may see every class (1) and its students' and teachers' enrolments (64, 4); students only their own.
        server.lists["permissiongrant"] = list(RemotePermissionGrant.serializer(), RemotePermissionGrant("g-1", teacher, 69),
            RemotePermissionGrant("g-2", PersonRoleEnum.STUDENT.flag.toInt(), 0))
        // Both classes carry modified 500.
        server.lists["class"] = list(RemoteClass.serializer(), RemoteClass("c-1", "Geography 8", 500), RemoteClass("c-2", "Art club", 500))
        val context = RuntimeEnvironment.getApplication()
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setExecutor(SynchronousExecutor()).setWorkerFactory(RespectWorkerFactory).build())
        // The person's username and password are registered only on the server, so sign-in has to
        // go through it.
        server.addPerson("t-1", "tia", "secret") // only the school's server holds the password's hash
        val controller = startApp()
        controller.open("OtherOption") // sign in: the school's link, username and password
        node(controller, "Username")
        // The editable fields are filled in screen order with the server URL, username and
        // password. zip stops at the shorter list, and each entry is followed by an idle.
        controller.get().nodes().filter { SemanticsActions.SetText in it.config }.zip(listOf(server.url, "tia", "secret"))
            .forEach { (n, v) -> n.config[SemanticsActions.SetText].action!!(AnnotatedString(v)); idle(3) }
        // The last clickable node whose subtree shows "Log in" is clicked.
        clickNode(controller.get().nodes().last { SemanticsActions.OnClick in it.config && semanticsNodes(it).any { n -> text(n) == "Log in" } })
        node(controller, "Classes")
        runWork("pull-sync") // the pull that signing in started
        click(controller, "Classes")
        node(controller, "Art club")
        val texts = { controller.get().texts() }
        // Up to 200 rounds of idling plus a 20 ms sleep, stopping as soon as done() holds.
        fun waitUntil(done: () -> Boolean) = repeat(200) { if (!done()) { idle(5); Thread.sleep(20) } }
        assertTrue("texts: ${texts()}", "Geography 8" in texts() && "Tia Shah" in texts())

        // Add a class: its three invite codes shown; open another and back: it is listed.
        node(controller, "Class title").config[SemanticsActions.SetText].action!!(AnnotatedString("Science"))
        idle(5)
        click(controller, "Add class")
        node(controller, "Science")
        // The student code is taken from its label, to be entered at the end of the test.
        val student = texts().single { it.startsWith("Student invite code: ") }.removePrefix("Student invite code: ")
        // Three labels in the form "Invite <kind>: " followed by ten digits.
        assertEquals("texts: ${texts()}", 3, texts().count { Regex("Invite .*: \\d{10}").matches(it) })
        click(controller, "Geography 8")
        // After another class is opened, the new class's code label disappears while its title
        // stays listed.
        waitUntil { "Student invite code: $student" !in texts() }
        assertTrue("texts: ${texts()}", "Science" in texts() && "Student invite code: $student" !in texts())
        click(controller, "Enrol")
        // Ann Lee appears twice once the picker shows: once in the picker and once in the people
        // list.
        waitUntil { texts().count { it == "Ann Lee" } >= 2 }
        click(controller, "Ann Lee") // the picker's row, above the people list's
        node(controller, "Ann Lee (STUDENT)")
        assertTrue("texts: ${texts()}", "Enrolments: 1" in texts())

        // The people list is AccountListContent kind 2's lazy list of PersonDataSource's pages; a person stored while it shows joins it.
        assertTrue(semanticsNodes(composeRoot(controller.get().window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            .any { it.config.contains(SemanticsProperties.CollectionInfo) && "Ben Ray" in semanticsNodes(it).flatMap { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { t -> t.text } } })
        // The signed-in teacher's account scope, named "a:<person>@<school url>".
        val account = GlobalContext.get().getScope("a:t-1@${server.url}")
        // The person is stored while the list is showing, and the next step waits for the new row
        // to appear.
        runBlocking { account.get<PersonDataSource>().upsertPersons(listOf(Person("p-9", "Cy", "Day", Instant.fromEpochMilliseconds(1000), Instant.fromEpochMilliseconds(1000)))) }
        node(controller, "Cy Day")
        // A row of the people list opens that person's detail (its name as a heading besides the row).
        click(controller, "Ben Ray")
        waitUntil { texts().count { it == "Ben Ray" } >= 2 }
        // Exactly two: the row and the detail's heading.
        assertEquals("texts: ${texts()}", 2, texts().count { it == "Ben Ray" })

        // The new class goes to the school with the write queue; its student code is then a valid invite there.
        runWork("drain-remote-write-queue")
        // The invite is looked up on the school, which only has the class once the drain above has
        // sent it.
        controller.open("EnterInviteCode?schoolUrlStr=${server.url}")
        node(controller, "Enter invite code").config[SemanticsActions.SetText].action!!(AnnotatedString(student))
        idle(5)
        click(controller, "Accept")
        // Accepting the student code leads to the student choice, and the class title is shown.
        node(controller, "I am a student")
        assertTrue("texts: ${texts()}", "Science" in texts())
    }
}
