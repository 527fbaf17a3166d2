/*
 * Runs onboarding and the invite flows end to end in one test against a local SchoolServer. The
 * helpers from world.respect.accounts start the app, wait for text, click and type. The server
 * answers the app's requests and records the bodies it receives in its lists map, which the test
 * reads back: crash reports under "crash" and redeem requests under the invite redeem path. Each
 * step depends on the state left by the one before: the crash-report choice stored during
 * onboarding, the account created by redeeming, and deep links delivered to the same activity with
 * newIntent.
 */
package world.respect.invites

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.AppLanguage
import world.respect.accounts.click
import world.respect.accounts.clickNode
import world.respect.accounts.nodes
import world.respect.accounts.startApp
import world.respect.accounts.text
import world.respect.accounts.texts
import world.respect.accounts.type
import world.respect.accounts.waitFor
import world.respect.schoolserver.SchoolServer

/**
 * Onboarding (it stores the crash-report choice, which the crash reporter follows; its language row opens the language list) and invites
 * (a link opens entering an invite code; the invite is looked up, accepted, and the person waits
 * for approval), run from MainActivity. One test: Compose recomposes only in a sandbox's first test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["world.respect.invites.sandbox"]) // a sandbox of its own, so this is its first test
class InviteScreensTest {
    /**
     * Served paths and recorded request bodies both live in this server's lists map, keyed by
     * path.
     */
    private val server = SchoolServer()

    @After
    fun tearDown() {
        AppLanguage.set("")
        server.stop()
        stopKoin()
    }

    @Test
    fun onboardingLanguageAndInviteJobs() {
        val controller = startApp()
        val activity = controller.get()
        controller.waitFor("Get started")
        // Opens the language list from the row whose text starts with "Language:", then waits for
        // the list's title to show that the row navigates.
        clickNode(activity.nodes().first { text(it)?.startsWith("Language:") == true })
        controller.waitFor("Choose your language")
        // Crash reports off, then get started: the choice is stored and the next screen shows
        clickNode(activity.nodes().first { SemanticsProperties.ToggleableState in it.config })
        activity.click("Get started")
        controller.waitFor("Enter the link to your school") // the school picker
        // The switch is stored as acra.enable in the default shared preferences file (package name
        // + "_preferences"). Reading with a default of true means a false result can only come
        // from a stored value.
        assertEquals(false, activity.getSharedPreferences(activity.packageName + "_preferences", 0).getBoolean("acra.enable", true))
        // Onboarding completion is stored as the string "true" in respect_settings3_.
        assertEquals("true", activity.getSharedPreferences("respect_settings3_", 0).getString("onboarding_shown", null))
        // The choice takes effect: with reports off a crash sends nothing; on, its report is POSTed as JSON to the set address
        val app = activity.application as world.respect.RespectApplication
        // commit() writes synchronously, so startCrashReports on the next line reads the address
        // just set.
        app.getSharedPreferences("respect_network", 0).edit().putString("crash_report_url", "${server.url}crash").commit()
        app.startCrashReports()
        // join waits for the throwing thread to end, and the thread runs its uncaught-exception
        // handling before it ends.
        val crash = { Thread { throw IllegalStateException("boom") }.apply { start(); join() } }
        crash()
        // With acra.enable false, no report reaches the server, so it has no list under "crash" at
        // all.
        assertEquals(null, server.lists["crash"])
        activity.getSharedPreferences(activity.packageName + "_preferences", 0).edit().putBoolean("acra.enable", true).commit()
        crash()
        // With reports on again, exactly one JSON report arrives, and its STACK_TRACE holds the
        // exception's type and message.
        assertTrue("IllegalStateException: boom" in server.lists["crash"]!!.single().jsonObject["STACK_TRACE"]!!.jsonPrimitive.content)

        // The school picked by its link, its invite code entered, looked up and redeemed with no approval needed: signed in
        server.lists["school/api/school/respect/invite"] = java.util.concurrent.CopyOnWriteArrayList(listOf(
            """{"code":"123456","className":"Class 5B","role":"STUDENT","approvalRequired":true}""",
            """{"code":"654321","className":"Class 5B","role":"STUDENT","approvalRequired":false}""").map(Json::parseToJsonElement))
        controller.type("Enter the link to your school, e.g. https://myschool.org", "${server.url}school/")
        activity.click("Accept")
        controller.waitFor("Enter the invite code")
        // Accept with no code entered leads to the "Invite code is not valid" message.
        activity.click("Accept")
        controller.waitFor("Invite code is not valid")
        controller.type("Enter invite code", "654321")
        activity.click("Accept")
        controller.waitFor("Class 5B")
        activity.click("I am a student")
        controller.type("First name", "Asha")
        controller.type("Last name", "Rao")
        activity.click("Accept")
        // Home shows because 654321 needs no approval, so redeeming signs the person in directly.
        controller.waitFor("Home")
        val accounts = org.koin.core.context.GlobalContext.get().get<unnamed.AccountManager>()
        // activeAccountState holds the account just made, whose username comes out as the
        // lowercased given name "asha".
        val asha = accounts.activeAccountState.value!!
        assertEquals(listOf("asha", "${server.url}school/"), listOf(asha.username, asha.endpoint.url))
        // The stored token-manager entry includes the account's scope id without its "a:" prefix.
        assertTrue(activity.getSharedPreferences("respect_settings3_", 0).getString("token-manager-", "")!!.contains(asha.scopeId.removePrefix("a:")))
        // single() asserts that exactly one redeem request has been received so far.
        val redeemed = server.lists["school/api/school/respect/invite/redeem"]!!.single().jsonObject
        assertEquals("654321", redeemed["code"]!!.jsonPrimitive.content)
        assertEquals("Asha", (redeemed["accountPersonInfo"] as JsonObject)["givenName"]!!.jsonPrimitive.content)
        assertEquals("ANDROID", redeemed["deviceInfo"]!!.jsonObject["platform"]!!.jsonPrimitive.content)
        assertEquals("asha", redeemed["account"]!!.jsonObject["username"]!!.jsonPrimitive.content) // the passkey account made for the person
        // The passkey's account is stored, so the account list offers "Sign in with passkey" for it (when not in use)
        assertTrue(org.koin.core.context.GlobalContext.get().get<unnamed.PasskeyAccountStore>().find("asha", java.net.URI(asha.endpoint.url).host) != null)
        // Onboarding shown again (Add account) starts the reports switch from the stored choice
        activity.getSharedPreferences(activity.packageName + "_preferences", 0).edit().putBoolean("acra.enable", false).commit()
        // A deep link to AccountList is delivered to the running activity instead of starting a
        // new one.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://respect.example/app/AccountList")))
        controller.waitFor("Add account")
        activity.click("Add account")
        controller.waitFor("Get started")
        assertEquals(androidx.compose.ui.state.ToggleableState.Off, activity.nodes().first { SemanticsProperties.ToggleableState in it.config }.config[SemanticsProperties.ToggleableState])
        // a referral link opens accepting its invite directly: a parent adds their child
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://respect.example/app/AcceptInvite?schoolUrlStr=${server.url}school/&code=123456")))
        controller.waitFor("I am a parent")
        activity.click("I am a parent")
        controller.type("First name", "Ravi")
        controller.type("Last name", "Rao")
        controller.type("Child's name", "Mina")
        // The passkey prompt cancelled: its message shows, the code is still valid and Accept works again
        val prompter = org.koin.core.context.GlobalContext.get().get<unnamed.BiometricPrompter>().apply { confirms = false }
        activity.click("Accept")
        controller.waitFor(": canceled")
        assertTrue(activity.texts().toString(), "Invite code is not valid" !in activity.texts() && "Class 5B" in activity.texts()) // the names stay: the redeem below carries them
        prompter.confirms = true
        activity.click("Accept")
        controller.waitFor("Waiting for approval")
        assertTrue(activity.texts().toString(), "Class 5B" in activity.texts())
        // last() picks the parent's redeem, which follows Asha's in the same recorded list.
        val parent = server.lists["school/api/school/respect/invite/redeem"]!!.last().jsonObject
        val invite = parent["invite"]!!.jsonObject
        // The parent's redeem carries role PARENT, addMode VIA_PARENT and the child's given name,
        // Mina.
        assertEquals(listOf("PARENT", "VIA_PARENT", "Mina"), listOf(invite["role"]!!.jsonPrimitive.content, invite["addMode"]!!.jsonPrimitive.content,
            parent["accountPersonInfo"]!!.jsonObject["child"]!!.jsonObject["givenName"]!!.jsonPrimitive.content))
        // a referral link with an unknown code says so
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://respect.example/app/AcceptInvite?schoolUrlStr=${server.url}school/&code=999999")))
        // 999999 is not among the served invites, so the lookup fails and the not-valid message
        // shows.
        controller.waitFor("Invite code is not valid")
    }
}
