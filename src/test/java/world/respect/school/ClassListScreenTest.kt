package world.respect.school

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.semantics.getOrNull
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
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
import org.robolectric.annotation.Config
import unnamed.*
import world.respect.MainActivity
import world.respect.composeRoot
import world.respect.datalayer.db.RespectSchoolDatabase
import world.respect.di.SchoolScope
import world.respect.semanticsNodes
import world.respect.idle

/** J13: the class list (ClazzList, opened by a link) shows the classes the active account's person is enrolled in, and no other; a class added there shows its invite codes and takes an enrolment picked from the people list. */
// A sandbox of its own (an instrumentation setting no other test has): Compose recomposes only in a sandbox's first test.
@Config(instrumentedPackages = ["world.respect.school.classlist"])
@RunWith(RobolectricTestRunner::class)
class ClassListScreenTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun classListShowsOnlyTheClassesThePersonMaySee() {
        val school = "http://127.0.0.1:8097/"
        val koin = GlobalContext.get()
        val account = koin.createScope("a:p-7@$school", TypeQualifier(AccountScope::class)).apply { linkTo(koin.getOrCreateScope("s:$school", SchoolScope)) }
        runBlocking {
            val classes = account.get<PairListBuilder>()
            classes.createPairItems(Classroom("class-1", "Maths"))
            classes.createPairItems(Classroom("class-2", "Hidden history"))
            account.get<EnrollmentLocalDataSource>().store(listOf(Enrollment("e-1", null, null, null, null, "class-1", "p-7", ShareItem.STUDENT, null, null, null, null, 6686)))
            account.get<RespectSchoolDatabase>().getClassEntityDao().upsertPermissions(listOf(ClassPermissionEntity(0, IdMapper().hash("class-1"), 1, 1L, 0, 0)))
            val at = kotlinx.datetime.Instant.fromEpochMilliseconds(1000)
            account.get<PersonDataSource>().upsertPersons(listOf(Person("p-7", "Ann", "Lee", at, at), Person("p-8", "Ben", "Ray", at, at)))
        }
        RuntimeEnvironment.getApplication().getSharedPreferences("respect_sync", 0).edit().putString("account", account.id).commit()

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        Thread.sleep(1200)
        idle(20)
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://respect.example/app/ClazzList")))
        fun root() = composeRoot(controller.get().window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        fun texts(node: SemanticsNode = root()) = semanticsNodes(node).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        fun waitFor(done: (List<String>) -> Boolean): List<String> {
            var texts = emptyList<String>()
            for (i in 0 until 50) { idle(5); Thread.sleep(20); texts = texts(); if (done(texts)) break }
            return texts
        }
        fun click(label: String) = semanticsNodes(root()).first { it.config.getOrNull(SemanticsActions.OnClick) != null && label in texts(it) }
            .config[SemanticsActions.OnClick].action!!()
        var texts = waitFor { "Maths" in it }
        assertTrue("texts: $texts", "Maths" in texts && "Hidden history" !in texts)

        // J13 on the screen: add a class (its three invite codes shown), open it, enrol Ann Lee picked from the people list.
        val title = semanticsNodes(root()).first { it.config.getOrNull(SemanticsProperties.TestTag) == "class-title" }
        semanticsNodes(title).first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString("Science"))
        idle(5)
        click("Add class")
        texts = waitFor { t -> t.any { it.startsWith("Teacher invite code") } }
        assertEquals("texts: $texts", 3, texts.count { Regex("Invite .*: \\d{10}").matches(it) })
        assertTrue("texts: $texts", "Science" in texts && texts.any { Regex("Student invite code: \\d{10}").matches(it) })
        click("Enrol")
        waitFor { t -> t.count { it == "Ann Lee" } >= 3 } // the picker's row besides the people row and the detail
        click("Ann Lee")
        texts = waitFor { "Ann Lee (STUDENT)" in it }
        assertTrue("texts: $texts", "Ann Lee (STUDENT)" in texts && "Enrolments: 1" in texts)

        // J14: the people list is AccountListContent kind 2's lazy list of PersonDataSource's pages; a person stored while it shows joins it.
        assertTrue(semanticsNodes(root()).any { it.config.contains(SemanticsProperties.CollectionInfo) && "Ben Ray" in texts(it) })
        runBlocking { account.get<PersonDataSource>().upsertPersons(listOf(Person("p-9", "Cy", "Day", Instant.fromEpochMilliseconds(1000), Instant.fromEpochMilliseconds(1000)))) }
        assertTrue("Cy Day" in waitFor { "Cy Day" in it })
        // J14: the people list has every person; a row opens that person's detail (its name as a heading besides the row).
        click("Ben Ray")
        texts = waitFor { t -> t.count { it == "Ben Ray" } == 2 }
        assertEquals("texts: $texts", 2, texts.count { it == "Ben Ray" })
    }
}
