package world.respect.accounts

import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import unnamed.Account
import unnamed.BiometricPrompter
import unnamed.PasskeyException
import unnamed.PasskeyUseCase
import unnamed.RespectPasskeyCredential

/** J11: sign up with a passkey, keep the account as JSON, sign in with it; each step needs the biometric prompt, without which the passkey screen says passkeys are not supported. */
@RunWith(RobolectricTestRunner::class)
class PasskeyJobTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun signUpThenSignInWithPasskeyAfterBiometricPrompt() {
        // The prompt shows on the app's activity (MultiStepCoroutine step 16), so the app runs first.
        val controller = startApp()
        val koin = GlobalContext.get()
        val passkeys = koin.get<PasskeyUseCase>()
        val json = koin.get<Json>()
        val serializer = Account.Companion.serializer() as KSerializer<Account>
        val ann = runBlocking { passkeys.signUp("ann", "school.example") }
        assertTrue(ann.credential is RespectPasskeyCredential)
        val stored = json.decodeFromString(serializer, json.encodeToString(serializer, ann))
        assertEquals(ann, stored)
        assertTrue(runBlocking { passkeys.signIn(stored, "school.example") })
        assertThrows(IllegalStateException::class.java) { runBlocking { passkeys.signIn(stored, "other.example") } }

        koin.get<BiometricPrompter>().available = false
        val refused = assertThrows(PasskeyException::class.java) { runBlocking { passkeys.signIn(stored, "school.example") } }
        assertEquals("not available", refused.message)

        controller.open("HowPasskeyWorks")
        val shown = controller.get().texts()
        assertTrue("texts: $shown", "How passkeys work" in shown && "Passkeys are not supported" in shown)
        controller.pause().stop().destroy()
        idle(40)
    }
}
