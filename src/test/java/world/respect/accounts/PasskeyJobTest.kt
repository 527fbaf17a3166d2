/*
 * Checks passkey sign-in through the account list with the biometric prompt switched off and then
 * on. ann and ben are stored with ben in use, and a passkey for ann is made through PasskeyUseCase
 * and kept in PasskeyAccountStore after the app has started. Each sign-in attempt is clicked on
 * the list and checked against Koin's ActiveAccount. Finally the passkey explanation screen is
 * opened with the prompt unavailable.
 */
package world.respect.accounts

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
import unnamed.ActiveAccount
import unnamed.BiometricPrompter
import unnamed.PasskeyAccountStore
import unnamed.PasskeyUseCase
import unnamed.RespectPasskeyCredential
import unnamed.SchoolEndpoint
import unnamed.StoredAccount
import world.respect.RespectApplication
import world.respect.idle

/** A passkey made at sign up (kept on the device) signs its account in from the account list; each step needs the biometric prompt, without which sign in fails and the passkey screen says passkeys are not supported. */
@RunWith(RobolectricTestRunner::class)
class PasskeyJobTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun signUpThenSignInWithPasskeyAfterBiometricPrompt() {
        val context = RuntimeEnvironment.getApplication()
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        val ann = StoredAccount("p-1", SchoolEndpoint("https://school.example/"), "ann")
        val ben = StoredAccount("p-2", SchoolEndpoint("https://two.example/"), "ben")
        context.getSharedPreferences("respect_settings3_", 0).edit()
            .putString("accountmanager-storedaccounts", Json.encodeToString(ListSerializer(StoredAccount.serializer()), listOf(ann, ben))).commit()
        // ben starts in use, so a successful passkey sign-in shows as a switch to ann.
        context.getSharedPreferences("respect_sync", 0).edit().putString("account", ben.scopeId).commit()
        stopKoin()
        (context as RespectApplication).onCreate()
        // The prompt (MultiStepCoroutine step 16) and the passkey provider (step 5) show on the app's activity, so the app runs first.
        val controller = startApp()
        val koin = GlobalContext.get()
        // Signed up for "school.example", the host of ann's school endpoint.
        val signedUp = runBlocking { koin.get<PasskeyUseCase>().signUp("ann", "school.example") }
        assertTrue(signedUp.credential is RespectPasskeyCredential)
        // Kept under the same host the passkey was made for.
        koin.get<PasskeyAccountStore>().keep(signedUp, "school.example")

        // With no biometric prompt, sign-in must fail on screen.
        koin.get<BiometricPrompter>().available = false
        controller.open("AccountList")
        clickPasskey(controller.get())
        assertTrue("not available" in controller.get().texts())
        // The failed sign-in leaves ben in use.
        assertEquals(ben.scopeId, koin.get<ActiveAccount>().scopeId)

        koin.get<BiometricPrompter>().available = true
        clickPasskey(controller.get())
        // With the prompt available, the same click switches to ann and shows Home.
        assertEquals(ann.scopeId, koin.get<ActiveAccount>().scopeId)
        assertTrue("Home" in controller.get().texts())

        // Switched off again before the explanation screen opens, which then says passkeys are not
        // supported.
        koin.get<BiometricPrompter>().available = false
        controller.open("HowPasskeyWorks")
        val shown = controller.get().texts()
        assertTrue("texts: $shown", "How passkeys work" in shown && "Passkeys are not supported" in shown)
        controller.pause().stop().destroy()
        idle(40)
    }

    private fun clickPasskey(activity: world.respect.MainActivity) {
        // The button is the last clickable node with no text of its own whose subtree holds "Sign
        // in with passkey".
        clickNode(activity.nodes().last { it.config.contains(androidx.compose.ui.semantics.SemanticsActions.OnClick) && text(it) == null &&
            world.respect.semanticsNodes(it).any { c -> text(c) == "Sign in with passkey" } })
        // 20 rounds of 50 ms real time and 5 frames let the prompt and the sign-in finish.
        repeat(20) { Thread.sleep(50); idle(5) }
    }
}
