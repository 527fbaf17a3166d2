package world.respect.accounts

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import unnamed.ActiveAccount
import unnamed.SchoolEndpoint
import unnamed.StoredAccount
import world.respect.MainActivity
import world.respect.RespectApplication
import world.respect.composeRoot
import world.respect.semanticsNodes
import java.util.concurrent.TimeUnit

/** J9: the stored accounts are listed, a click switches to another one, Remove forgets one. */
@RunWith(RobolectricTestRunner::class)
class AccountsJobTest {
    private val context = RuntimeEnvironment.getApplication()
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
        settings.edit().putString("accountmanager-storedaccounts", Json.encodeToString(ListSerializer(StoredAccount.serializer()), listOf(ann, ben))).commit()
        context.getSharedPreferences("respect_sync", 0).edit().putString("account", ann.scopeId).commit()
        // The app starts again on a device where these accounts were stored earlier.
        stopKoin()
        (context as RespectApplication).onCreate()
        val koin = GlobalContext.get()
        assertNotNull(koin.getScopeOrNull(ann.scopeId))

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        ShadowLooper.idleMainLooper()
        Thread.sleep(1200)
        idle(20)
        open(controller, "AccountList")
        val listed = texts(activity)
        assertTrue("texts: $listed", listOf("ann", "ben", "https://two.example/", "Add account").all { it in listed })

        click(activity, "ben")
        assertEquals(ben.scopeId, koin.get<ActiveAccount>().scopeId)
        assertNotNull(koin.getScopeOrNull(ben.scopeId))
        assertFalse(WorkManager.getInstance(context).getWorkInfosForUniqueWork("pull-sync").get().isEmpty())
        assertTrue("Home" in texts(activity))

        open(controller, "AccountList")
        val annRow = nodes(activity).first { node -> semanticsNodes(node).any { text(it) == "ann" } && node.config.contains(SemanticsActions.OnClick) }
        clickNode(semanticsNodes(annRow).first { it != annRow && it.config.contains(SemanticsActions.OnClick) && semanticsNodes(it).any { c -> text(c) == "Remove" } })
        assertFalse("ann" in texts(activity))
        assertFalse("p-1" in settings.getString("accountmanager-storedaccounts", "")!!)
        assertNull(koin.getScopeOrNull(ann.scopeId))
        assertEquals(ben.scopeId, koin.get<ActiveAccount>().scopeId)
        controller.pause().stop().destroy()
    }

    private fun idle(frames: Int) = repeat(frames) { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS) }

    private fun open(controller: org.robolectric.android.controller.ActivityController<MainActivity>, route: String) {
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://respect.example/app/$route")))
        idle(40)
    }

    private fun nodes(activity: MainActivity) = semanticsNodes(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)

    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    private fun texts(activity: MainActivity) = nodes(activity).mapNotNull(::text)

    /** Clicks the innermost clickable node that holds [label]. */
    private fun click(activity: MainActivity, label: String) =
        clickNode(nodes(activity).last { node -> node.config.contains(SemanticsActions.OnClick) && semanticsNodes(node).any { text(it) == label } })

    private fun clickNode(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle(40)
    }
}
