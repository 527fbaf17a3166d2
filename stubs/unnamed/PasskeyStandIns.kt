// Stand-ins for the device's biometric prompt (androidx.biometric BiometricManager.canAuthenticate and
// BiometricPrompt.authenticate) and for the credential manager with a passkey provider (androidx.credentials
// CreatePublicKeyCredentialRequest / GetPublicKeyCredentialOption, answered with WebAuthn JSON), which can't
// run here. The passkeys are real P-256 keys, made and used through java.security; the person at the prompt
// is played by the flags of BiometricPrompter.
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.serialization.json.Json
import org.koin.core.context.GlobalContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.Signature
import java.security.spec.ECGenParameterSpec
import java.util.Base64

/** What a biometric prompt shows. */
data class PromptRequest(val title: String, val subtitle: String? = null)

/** How a biometric prompt ended. */
sealed interface PromptResult
object PromptConfirmed : PromptResult
data class PromptError(val code: Int, val message: String) : PromptResult

/**
 * The biometric prompt: [available] says whether the device can authenticate, [confirms] what the person does.
 * Like androidx's BiometricPrompt it belongs to an [activity]: [attach] keeps the app's started activity there.
 */
class BiometricPrompter(@Volatile var available: Boolean = true, @Volatile var confirms: Boolean = true) {
    @Volatile var activity: Activity? = null

    fun attach(app: Application) = app.registerActivityLifecycleCallbacks(object : EmptyActivityCallbacks() {
        override fun onActivityCreated(created: Activity, state: Bundle?) { activity = created }
        override fun onActivityDestroyed(destroyed: Activity) { if (activity === destroyed) activity = null }
    })

    /** 0 (BIOMETRIC_SUCCESS) or 12 (BIOMETRIC_ERROR_NO_HARDWARE), for any authenticator mask. */
    fun canAuthenticate(authenticators: Int): Int = if (available) 0 else 12

    /** The person confirms, or cancels (error 10, ERROR_USER_CANCELED). */
    suspend fun authenticate(request: PromptRequest): PromptResult =
        if (confirms) PromptConfirmed else PromptError(10, "${request.title}: canceled")
}

/** BiometricPrompt.authenticate called with an explicit continuation (as compiled callers do). */
fun BiometricPrompter.authenticate(request: PromptRequest, continuation: Continuation<Any?>): Any? =
    suspend { authenticate(request) }.startCoroutineUninterceptedOrReturn(continuation)

/** androidx.biometric BiometricManager.DefaultInjector: the context the device's biometrics are asked through. */
class BiometricInjector(@JvmField val context: Context, @Suppress("UNUSED_PARAMETER") kind: Byte)

/** androidx.biometric BiometricManager (built with its injector): asks this device, whose prompt is the app's [BiometricPrompter]. */
class DeviceBiometrics(@Suppress("UNUSED_PARAMETER") injector: BiometricInjector) {
    // The injector and the authenticator mask are ignored. The answer comes from the
    // BiometricPrompter that Koin's global context holds: 0 when its available flag is set and 12
    // otherwise. androidx instead asks the device's hardware and enrollment, and can also give
    // codes such as 11 (none enrolled).
    fun canAuthenticate(authenticators: Int): Int = GlobalContext.get().get<BiometricPrompter>().canAuthenticate(authenticators)
}

fun base64Url(bytes: ByteArray): String = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
fun fromBase64Url(text: String): ByteArray = Base64.getUrlDecoder().decode(text)
fun sha256(bytes: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").digest(bytes)

/** The credential manager with its passkey provider: makes passkeys and signs with them, as WebAuthn JSON. */
class PasskeyCredentialManager(private val origin: String = "android:apk-key-hash:local") {
    private class Passkey(val rpId: String, val userHandle: String, val keys: KeyPair, var signCount: Int = 0)

    private val passkeys = LinkedHashMap<String, Passkey>()
    private val random = SecureRandom()

    /** CredentialManager.createCredential(context, request): the provider's UI shows on [activity]. */
    fun createPasskey(activity: Activity, requestJson: String): String = onActivity(activity) { createPasskey(requestJson) }

    /** CredentialManager.getCredential(context, request): the provider's UI shows on [activity]. */
    fun getPasskey(activity: Activity, requestJson: String): String = onActivity(activity) { getPasskey(requestJson) }

    private fun onActivity(activity: Activity, call: () -> String): String =
        if (activity.isFinishing || activity.isDestroyed) throw IllegalStateException("No activity to show the passkey provider on") else call()

    /** Answers a creation request (challenge, rp.id, user.id) with a registration response. */
    @Synchronized
    fun createPasskey(requestJson: String): String {
        val request = Json.parseToJsonElement(requestJson).jsonObject
        val rpId = request.getValue("rp").jsonObject.string("id")
        val generator = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1"), random) }
        val id = base64Url(ByteArray(16).also(random::nextBytes))
        val passkey = Passkey(rpId, request.getValue("user").jsonObject.string("id"), generator.generateKeyPair())
        passkeys[id] = passkey
        // Unlike a WebAuthn registration response, this one has no attestationObject, and its
        // authenticatorData carries no attested credential data (flags 0x05, AT unset). The key
        // travels only in publicKey, as Java's X.509 SubjectPublicKeyInfo encoding with algorithm
        // -7 (ES256).
        return response(id, passkey, "webauthn.create", request.string("challenge")) { _, _ ->
            put("publicKey", base64Url(passkey.keys.public.encoded))
            put("publicKeyAlgorithm", -7)
        }
    }

    /** Answers a sign-in request (challenge, rpId, allowCredentials) with an assertion of a passkey it holds. */
    @Synchronized
    fun getPasskey(requestJson: String): String {
        val request = Json.parseToJsonElement(requestJson).jsonObject
        val rpId = request.string("rpId")
        val allowed = request["allowCredentials"]?.jsonArray?.map { it.jsonObject.string("id") }
        // The first matching passkey in creation order is used, with no chooser or prompt. An
        // empty allowCredentials list matches none, where WebAuthn treats it like an absent one.
        // No match throws IllegalStateException instead of CredentialManager's
        // NoCredentialException.
        val (id, passkey) = passkeys.entries.firstOrNull { (id, key) -> key.rpId == rpId && (allowed == null || id in allowed) }
            ?: throw IllegalStateException("No passkey for $rpId")
        passkey.signCount++
        return response(id, passkey, "webauthn.get", request.string("challenge")) { authData, clientData ->
            val signer = Signature.getInstance("SHA256withECDSA").apply { initSign(passkey.keys.private) }
            signer.update(authData + sha256(clientData))
            put("signature", base64Url(signer.sign()))
            put("userHandle", passkey.userHandle)
        }
    }

    private fun response(id: String, passkey: Passkey, type: String, challenge: String, extra: kotlinx.serialization.json.JsonObjectBuilder.(ByteArray, ByteArray) -> Unit): String {
        val clientData = buildJsonObject { put("type", type); put("challenge", challenge); put("origin", origin) }.toString().toByteArray()
        // rpIdHash, flags (user present and verified), signature counter
        val authData = sha256(passkey.rpId.toByteArray()) + byteArrayOf(0x05) + java.nio.ByteBuffer.allocate(4).putInt(passkey.signCount).array()
        return buildJsonObject {
            put("id", id)
            put("rawId", id)
            put("type", "public-key")
            put("authenticatorAttachment", "platform")
            putJsonObject("response") {
                put("clientDataJSON", base64Url(clientData))
                put("authenticatorData", base64Url(authData))
                extra(authData, clientData)
            }
        }.toString()
    }

    private fun JsonObject.string(key: String) = getValue(key).jsonPrimitive.content
}
