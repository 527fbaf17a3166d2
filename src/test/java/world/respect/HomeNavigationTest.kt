/*
 * Checks navigation from Home end to end on Robolectric. It seeds a stored account and marks it in
 * use through shared preferences, then restarts the app's Koin graph so the app picks them up. It
 * writes a person and an assignment into the school's database and drives the screens by text. The
 * Assignments list, editing and saving an assignment, back to Home, Settings and the licence
 * dialog are visited in that order, each waited for by polling and idling.
 */
package world.respect

import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import unnamed.ClassStatus
import unnamed.IriMapper
import unnamed.PersonEntity
import world.respect.datalayer.db.RespectSchoolDatabase
import world.respect.di.SchoolScope
import unnamed.SchoolClass
import unnamed.SchoolEndpoint
import unnamed.StoredAccount
import world.respect.accounts.click
import world.respect.accounts.clickNode
import world.respect.idle
import world.respect.accounts.nodes
import world.respect.accounts.startApp
import world.respect.accounts.text
import world.respect.accounts.texts
import world.respect.content.Assignments
import world.respect.content.Bookmarks

/** Home leads to the other screens: AssignmentList lists the account's assignments, one opens and its change is saved, Settings' licence row lists the licences. */
@RunWith(RobolectricTestRunner::class)
class HomeNavigationTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun homeLeadsToAssignmentsAndLicences() {
        val context = RuntimeEnvironment.getApplication()
        // WorkManager needs a test instance before the app starts; the synchronous executor runs
        // enqueued work on the calling thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        val ann = StoredAccount("p-1", SchoolEndpoint("https://one.example/"), "ann")
        context.getSharedPreferences("respect_settings3_", 0).edit().putString("accountmanager-storedaccounts", Json.encodeToString(ListSerializer(StoredAccount.serializer()), listOf(ann))).commit()
        // Marks ann as the account in use, by her scopeId.
        context.getSharedPreferences("respect_sync", 0).edit().putString("account", ann.scopeId).commit()
        // Koin is stopped first so that the application's start builds a fresh graph from the
        // preferences just written.
        stopKoin()
        (context as RespectApplication).onCreate()
        // The signed-in person, as a pull sync leaves it in the school's database, assigns a publication to a class
        val db = GlobalContext.get().getOrCreateScope("s:https://one.example/", SchoolScope).get<RespectSchoolDatabase>()
        runBlocking { db.getPersonDao().upsert(PersonEntity("p-1", IriMapper().hash("p-1"), 1, 1, 1, 1, "Ann", "Lee", null, 0, null, null, null, "ann", null)) }
        // Assigns the publication by URL and title to a class by id and name; the list later shows
        // "Counting" and "Maths class".
        runBlocking { Assignments(Bookmarks(GlobalContext.get())).assign("https://one.example/apps/c.json", "Counting", SchoolClass("class-1", "Maths class", null, ClassStatus.ACTIVE, 0)) }

        val controller = startApp()
        val activity = controller.get()
        activity.click("Assignments")
        // Up to 30 polls, each 100 ms of real time and 5 frames, until the title shows. The check
        // after it fails listing every text on screen.
        repeat(30) { if ("Counting" !in activity.texts()) { Thread.sleep(100); idle(5) } }
        assertTrue(activity.texts().toString(), listOf("Counting", "Maths class").all { it in activity.texts() })
        // An assignment opens for editing (MultiStepCoroutine 13 loads it); its saved change (14) is listed in its place.
        activity.click("Counting")
        repeat(30) { if ("Save" !in activity.texts()) { Thread.sleep(100); idle(5) } }
        // The edit screen's first editable node is taken as the title field, and SetText replaces
        // its whole text.
        activity.nodes().first { it.config.contains(androidx.compose.ui.semantics.SemanticsActions.SetText) }
            .config[androidx.compose.ui.semantics.SemanticsActions.SetText].action!!(androidx.compose.ui.text.AnnotatedString("Counting to ten"))
        activity.click("Save")
        repeat(50) { if ("Counting to ten" !in activity.texts()) { Thread.sleep(100); idle(5) } }
        // Exactly one text starting with "Counting" must remain: the saved title replaces the old
        // one in the list instead of adding a row.
        assertEquals(activity.texts().toString(), listOf("Counting to ten"), activity.texts().filter { it.startsWith("Counting") })

        // Back returns to Home, with 40 frames for its navigation to settle before Settings is
        // clicked.
        activity.onBackPressedDispatcher.onBackPressed().also { idle(40) }
        activity.click("Settings")
        activity.click("License")
        // The licence list opens in a dialog, a window of its own, so its semantics are read from
        // the latest dialog's decor view, not the activity's.
        val dialog = semanticsNodes(composeRoot(ShadowDialog.getLatestDialog().window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        assertTrue(dialog.mapNotNull(::text).toString(), "Apache License 2.0" in dialog.mapNotNull(::text))
        // Destroying the activity and idling before tearDown stops Koin lets what the destroy
        // posted run while Koin still exists.
        controller.pause().stop().destroy()
        idle(40)
    }
}
