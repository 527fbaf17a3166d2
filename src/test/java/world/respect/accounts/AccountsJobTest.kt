/*
 * Drives the account list on Robolectric, with accounts seeded into shared preferences and the
 * app's Koin graph restarted to read them. One test lists two stored accounts and switches between
 * them, checking Koin's ActiveAccount, the scopes and the pull-sync work. It then removes one
 * account through its confirm dialog. The other test seeds a parent and a child person into the
 * school and switches to the child from the list. Both read and click the screen through the
 * startApp, open, texts, click and clickNode helpers.
 */
package world.respect.accounts

import androidx.compose.ui.semantics.SemanticsActions
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import unnamed.AccountManager
import unnamed.Person
import unnamed.PersonDataSource
import unnamed.PersonRole
import unnamed.PersonRoleEnum
import unnamed.ActiveAccount
import unnamed.SchoolEndpoint
import unnamed.StoredAccount
import world.respect.MainActivity
import world.respect.RespectApplication
import world.respect.semanticsNodes
import world.respect.composeRoot
import org.robolectric.shadows.ShadowDialog
import world.respect.idle

/** The stored accounts are listed, a click switches to another one, Remove forgets one once its dialog confirms. */
@RunWith(RobolectricTestRunner::class)
class AccountsJobTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Two accounts at different schools, so removing ann can close her school's scope while ben's
     * stays open.
     */
    private val ann = StoredAccount("p-1", SchoolEndpoint("https://one.example/"), "ann")
    private val ben = StoredAccount("p-2", SchoolEndpoint("https://two.example/"), "ben")

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun listSwitchAndRemoveStoredAccounts() {
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        val settings = context.getSharedPreferences("respect_settings3_", 0)
        // Stored as the JSON list the account manager reads, ann first.
        settings.edit().putString("accountmanager-storedaccounts", Json.encodeToString(ListSerializer(StoredAccount.serializer()), listOf(ann, ben))).commit()
        // ann is the account in use when the app starts.
        context.getSharedPreferences("respect_sync", 0).edit().putString("account", ann.scopeId).commit()
        // The app starts again on a device where these accounts were stored earlier.
        stopKoin()
        (context as RespectApplication).onCreate()
        val koin = GlobalContext.get()
        // Restarting the application opened the scope of the account in use.
        assertNotNull(koin.getScopeOrNull(ann.scopeId))

        val controller = startApp()
        val activity = controller.get()
        controller.open("AccountList")
        val listed = activity.texts()
        // ben's row also shows his school's URL.
        assertTrue("texts: $listed", listOf("ann", "ben", "https://two.example/", "Add account").all { it in listed })

        activity.click("ben")
        // A click on an account's row makes it the one in use in Koin and opens its scope.
        assertEquals(ben.scopeId, koin.get<ActiveAccount>().scopeId)
        assertNotNull(koin.getScopeOrNull(ben.scopeId))
        // After the switch, unique "pull-sync" work has been enqueued.
        assertFalse(WorkManager.getInstance(context).getWorkInfosForUniqueWork("pull-sync").get().isEmpty())
        // After a switch the app shows Home.
        assertTrue("Home" in activity.texts())
        // Home follows the account in use while it shows (MainViewModel's MultiStepCoroutine step 2).
        koin.get<AccountManager>().selectAccount(ann).also { idle(10) }
        assertTrue("Signed in: ann" in activity.texts())
        // Back to ben, so ann is a stored account that is not in use when she is removed.
        koin.get<AccountManager>().selectAccount(ben).also { idle(10) }

        controller.open("AccountList")
        // Finds ann's row as the first clickable node whose subtree holds the text "ann". It then
        // clicks the clickable node inside that row, not the row itself, that holds "Remove".
        val removeAnn = {
            val annRow = activity.nodes().first { node -> semanticsNodes(node).any { text(it) == "ann" } && node.config.contains(SemanticsActions.OnClick) }
            clickNode(semanticsNodes(annRow).first { it != annRow && it.config.contains(SemanticsActions.OnClick) && semanticsNodes(it).any { c -> text(c) == "Remove" } })
        }
        // The dialog asks first: Cancel keeps ann, Remove forgets her.
        removeAnn()
        clickDialog("Cancel")
        // Cancel keeps ann listed.
        assertTrue("ann" in activity.texts())
        removeAnn()
        clickDialog("Remove")
        assertFalse("ann" in activity.texts())
        // The stored accounts JSON no longer holds her guid.
        assertFalse("p-1" in settings.getString("accountmanager-storedaccounts", "")!!)
        // Her account scope is closed.
        assertNull(koin.getScopeOrNull(ann.scopeId))
        // Removal is MainViewModel's MultiStepCoroutine step 4: with no account left at ann's school, its scope closes too.
        assertNull(koin.getScopeOrNull("s:https://one.example/"))
        // Removing an account not in use leaves ben in use.
        assertEquals(ben.scopeId, koin.get<ActiveAccount>().scopeId)
        controller.pause().stop().destroy()
        // Idling after destroy lets what it posted run before tearDown stops Koin.
        idle(40)
    }

    @Test
    fun parentSwitchesToChildInTheSchool() {
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        context.getSharedPreferences("respect_settings3_", 0).edit()
            .putString("accountmanager-storedaccounts", Json.encodeToString(ListSerializer(StoredAccount.serializer()), listOf(ann))).commit()
        context.getSharedPreferences("respect_sync", 0).edit().putString("account", ann.scopeId).commit()
        stopKoin()
        (context as RespectApplication).onCreate()
        val koin = GlobalContext.get()
        // Ann is a parent whose child Cat is in the school, as the school's people are stored (related persons by guid).
        val at = Instant.fromEpochMilliseconds(1000)
        runBlocking {
            // Written through ann's account scope before the app starts, so the account list can
            // read both persons.
            koin.get<AccountManager>().scopeFor(ann).get<PersonDataSource>().upsertPersons(listOf(
                Person("p-1", "Ann", "Lee", at, at, roles = listOf(PersonRole(true, PersonRoleEnum.PARENT.flag.toInt())), relatedPersonGuids = listOf("c-1")),
                Person("c-1", "Cat", "Lee", at, at, roles = listOf(PersonRole(true, PersonRoleEnum.STUDENT.flag.toInt())))))
        }

        val controller = startApp()
        val activity = controller.get()
        controller.open("AccountList")
        // Her child shows among the family members; switching to Cat makes Cat the account in use, and Home shows as Cat.
        world.respect.click(controller, "Cat Lee")
        // Waits, up to its 50 rounds, until Home names the child by guid, and throws if it never
        // does.
        world.respect.node(controller, "Signed in: c-1")
        // The child's account joins Cat's guid with Ann's school endpoint.
        assertEquals("a:c-1@https://one.example/", koin.get<ActiveAccount>().scopeId)
        assertTrue("texts: ${activity.texts()}", "Home" in activity.texts())
        controller.pause().stop().destroy()
        idle(40)
    }

    /**
     * The last matching clickable node is the innermost one, since semanticsNodes lists a node
     * before those under it. The dialog is read from its own window.
     */
    private fun clickDialog(label: String) = clickNode(semanticsNodes(composeRoot(ShadowDialog.getLatestDialog().window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        .last { node -> node.config.contains(SemanticsActions.OnClick) && semanticsNodes(node).any { text(it) == label } })
}
