package world.respect.invites

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.AppLanguage
import world.respect.MainActivity
import world.respect.composeRoot
import world.respect.schoolserver.SchoolServer
import world.respect.semanticsNodes

/**
 * J25 (onboarding stores the crash-report choice, which the crash reporter follows; its language row opens the language list) and J10
 * (a link opens entering an invite code; the invite is looked up, accepted, and the person waits
 * for approval), run from MainActivity. One test: Compose recomposes only in a sandbox's first test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["world.respect.invites.sandbox"]) // a sandbox of its own, so this is its first test
class InviteScreensTest {
    private val server = SchoolServer()

    @After
    fun tearDown() {
        AppLanguage.set("")
        server.stop()
        stopKoin()
    }

    private lateinit var activity: MainActivity

    private fun idle(frames: Int = 30) = repeat(frames) { Thread.sleep(5); world.respect.idle(1) }
    private fun nodes(): List<SemanticsNode> = semanticsNodes(composeRoot(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode)
    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    private fun screen() = nodes().flatMap(::texts)
    private fun waitFor(text: String) { repeat(100) { if (screen().any { text in it }) return; idle(5) }; throw AssertionError("$text not in ${screen()}") }
    private fun click(text: String) = nodes().first { node -> texts(node).any { text in it } && SemanticsActions.OnClick in node.config }
        .config[SemanticsActions.OnClick].action!!.invoke().also { idle() }
    private fun type(label: String, value: String) = nodes().first { label in texts(it) && SemanticsActions.SetText in it.config }
        .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value)).also { idle() }

    @Test
    fun onboardingLanguageAndInviteJobs() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        Thread.sleep(1200)
        waitFor("Get started")
        click("Language")
        waitFor("Choose your language")
        // J25: crash reports off, then get started: the choice is stored and the next screen shows
        nodes().first { SemanticsProperties.ToggleableState in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        click("Get started")
        waitFor("Enter the link to your school") // the school picker
        assertEquals(false, activity.getSharedPreferences(activity.packageName + "_preferences", 0).getBoolean("acra.enable", true))
        assertEquals("true", activity.getSharedPreferences("respect_settings3_", 0).getString("onboarding_shown", null))
        // J25: the choice takes effect: with reports off a crash sends nothing; on, its report is POSTed as JSON to the set address
        val app = activity.application as world.respect.RespectApplication
        app.getSharedPreferences("respect_network", 0).edit().putString("crash_report_url", "${server.url}crash").commit()
        app.startCrashReports()
        val crash = { Thread { throw IllegalStateException("boom") }.apply { start(); join() } }
        crash()
        assertEquals(null, server.lists["crash"])
        activity.getSharedPreferences(activity.packageName + "_preferences", 0).edit().putBoolean("acra.enable", true).commit()
        crash()
        assertTrue("IllegalStateException: boom" in server.lists["crash"]!!.single().jsonObject["STACK_TRACE"]!!.jsonPrimitive.content)

        // J10: the school picked by its link, its invite code entered, looked up and redeemed with no approval needed: signed in
        server.lists["school/api/school/respect/invite"] = java.util.concurrent.CopyOnWriteArrayList(listOf(
            """{"code":"123456","className":"Class 5B","role":"STUDENT","approvalRequired":true}""",
            """{"code":"654321","className":"Class 5B","role":"STUDENT","approvalRequired":false}""").map(Json::parseToJsonElement))
        type("Enter the link to your school, e.g. https://myschool.org", "${server.url}school/")
        click("Accept")
        waitFor("Enter the invite code")
        click("Accept")
        waitFor("Invite code is not valid")
        type("Enter invite code", "654321")
        click("Accept")
        waitFor("Class 5B")
        click("I am a student")
        type("First name", "Asha")
        type("Last name", "Rao")
        click("Accept")
        waitFor("Home")
        val accounts = org.koin.core.context.GlobalContext.get().get<unnamed.AccountManager>()
        val asha = accounts.activeAccountState.value!!
        assertEquals(listOf("asha", "${server.url}school/"), listOf(asha.username, asha.endpoint.url))
        assertTrue(activity.getSharedPreferences("respect_settings3_", 0).getString("token-manager-", "")!!.contains(asha.scopeId.removePrefix("a:")))
        val redeemed = server.lists["school/api/school/respect/invite/redeem"]!!.single().jsonObject
        assertEquals("654321", redeemed["code"]!!.jsonPrimitive.content)
        assertEquals("Asha", (redeemed["accountPersonInfo"] as JsonObject)["givenName"]!!.jsonPrimitive.content)
        assertEquals("ANDROID", redeemed["deviceInfo"]!!.jsonObject["platform"]!!.jsonPrimitive.content)
        assertEquals("asha", redeemed["account"]!!.jsonObject["username"]!!.jsonPrimitive.content) // the passkey account made for the person
        // J11: the passkey's account is stored, so the account list offers "Sign in with passkey" for it (when not in use)
        assertTrue(org.koin.core.context.GlobalContext.get().get<unnamed.PasskeyAccountStore>().find("asha", java.net.URI(asha.endpoint.url).host) != null)
        // J25: onboarding shown again (Add account) starts the reports switch from the stored choice
        activity.getSharedPreferences(activity.packageName + "_preferences", 0).edit().putBoolean("acra.enable", false).commit()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://respect.example/app/AccountList")))
        waitFor("Add account")
        click("Add account")
        waitFor("Get started")
        assertEquals(androidx.compose.ui.state.ToggleableState.Off, nodes().first { SemanticsProperties.ToggleableState in it.config }.config[SemanticsProperties.ToggleableState])
        // a referral link opens accepting its invite directly: a parent adds their child
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://respect.example/app/AcceptInvite?schoolUrlStr=${server.url}school/&code=123456")))
        waitFor("I am a parent")
        click("I am a parent")
        type("First name", "Ravi")
        type("Last name", "Rao")
        type("Child's name", "Mina")
        // J11: the passkey prompt cancelled: its message shows, the code is still valid and Accept works again
        val prompter = org.koin.core.context.GlobalContext.get().get<unnamed.BiometricPrompter>().apply { confirms = false }
        click("Accept")
        waitFor(": canceled")
        assertTrue(screen().toString(), "Invite code is not valid" !in screen() && "Class 5B" in screen()) // the names stay: the redeem below carries them
        prompter.confirms = true
        click("Accept")
        waitFor("Waiting for approval")
        assertTrue(screen().toString(), "Class 5B" in screen())
        val parent = server.lists["school/api/school/respect/invite/redeem"]!!.last().jsonObject
        val invite = parent["invite"]!!.jsonObject
        assertEquals(listOf("PARENT", "VIA_PARENT", "Mina"), listOf(invite["role"]!!.jsonPrimitive.content, invite["addMode"]!!.jsonPrimitive.content,
            parent["accountPersonInfo"]!!.jsonObject["child"]!!.jsonObject["givenName"]!!.jsonPrimitive.content))
        // a referral link with an unknown code says so
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://respect.example/app/AcceptInvite?schoolUrlStr=${server.url}school/&code=999999")))
        waitFor("Invite code is not valid")
    }
}
