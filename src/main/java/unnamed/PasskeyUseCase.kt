/*
 * Passkey sign-up and sign-in over WebAuthn JSON. Each call first shows the biometric prompt
 * through BiometricConfirmation, which runs MultiStepCoroutine step 16 and waits on the
 * PromptJob's deferred. It then builds a request with a fresh challenge, calls the credential
 * manager on the prompt's activity through step 5, and decodes the response. Sign-up checks the
 * client data and keeps the response as the account's credential. Sign-in checks the credential
 * id, the client data, the relying-party hash, and the signature against the key stored at
 * sign-up.
 */
@file:OptIn(kotlin.uuid.ExperimentalUuidApi::class)

package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import java.security.KeyFactory
import java.security.SecureRandom
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import kotlin.uuid.Uuid

/** A passkey step that did not go through: the prompt was refused or unavailable, or the response did not check out. */
class PasskeyException(message: String) : Exception(message)

/**
 * Asks the person to confirm with biometrics or the device credential, on the activity the prompt belongs
 * to (MultiStepCoroutine step 16). A device that can't authenticate gives "not available" without showing
 * the prompt; a failing prompt gives its message.
 */
class BiometricConfirmation(private val prompter: BiometricPrompter) {
    @Suppress("UNCHECKED_CAST")
    suspend fun confirm(request: PromptRequest): PromptResult {
        // The deferred is awaited only after coroutineScope returns, which in turn waits for any
        // children the step launches; confirm stays suspended until the prompt's outcome completes
        // the deferred.
        val job = PromptJob(request, CompletableDeferred())
        val prompt = MultiStepCoroutine(BiometricHelper(prompter.activity, prompter), job, null, 16.toByte())
        coroutineScope { (prompt as suspend CoroutineScope.() -> Unit).invoke(this) }
        return job.result.await()
    }

    /** Runs [work] on the activity the prompt belongs to (MultiStepCoroutine step 5); no activity, no work. */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> onActivity(work: suspend (world.respect.MainActivity) -> T): T {
        val task = ActivityTask(work)
        val step = MultiStepCoroutine(task, BiometricHelper(prompter.activity, prompter), null, 5.toByte())
        coroutineScope { (step as suspend CoroutineScope.() -> Unit).invoke(this) }
        // The cast is unchecked, so a value of the wrong type surfaces as a ClassCastException
        // where the caller uses it.
        return task.result as T
    }

    companion object {
        /** BIOMETRIC_STRONG | BIOMETRIC_WEAK | DEVICE_CREDENTIAL. */
        const val AUTHENTICATORS = 33023
    }
}

/**
 * Sign up and sign in with a passkey, each confirmed at the biometric prompt first. Sign up makes
 * a passkey for the school ([rpId]) and gives the new [Account] with it as its credential; sign in asks
 * for an assertion of the account's passkey and checks it: fresh challenge, this school, signed by the
 * passkey's key.
 */
class PasskeyUseCase(
    private val credentialManager: PasskeyCredentialManager,
    private val confirmation: BiometricConfirmation,
    private val json: Json,
) {
    private val random = SecureRandom()

    /**
     * The prompt comes first, so a refused prompt throws before any request is built.
     */
    suspend fun signUp(username: String, rpId: String): Account {
        confirm("Sign up with passkey")
        val guid = Uuid.random().toString()
        val challenge = challenge()
        val request = buildJsonObject {
            put("challenge", challenge)
            putJsonObject("rp") { put("id", rpId); put("name", rpId) }
            // user.id is the base64url form of the guid that the new Account is created with
            // below.
            putJsonObject("user") { put("id", base64Url(guid.toByteArray())); put("name", username); put("displayName", username) }
            putJsonArray("pubKeyCredParams") { addJsonObject { put("type", "public-key"); put("alg", -7) } }
        }
        val response = json.decodeFromString(WebAuthNResponse.serializer(), confirmation.onActivity { credentialManager.createPasskey(it, request.toString()) })
        // Throws unless the client data says webauthn.create and echoes this exact challenge, so a
        // response to an earlier request is refused.
        checkClientData(response, "webauthn.create", challenge)
        // signIn reads publicKey with !!, so an account is made only when a key came back.
        if (response.response.publicKey == null) throw PasskeyException("Passkey without public key")
        return Account(guid, username, RespectPasskeyCredential(response))
    }

    /** Signs [account] in with its passkey; true when the assertion checks out. */
    suspend fun signIn(account: Account, rpId: String): Boolean {
        // Checked before the prompt, so an account without a passkey credential throws without
        // asking for biometrics.
        val registered = (account.credential as? RespectPasskeyCredential)?.passkeyWebAuthNResponse
            ?: throw PasskeyException("${account.username} has no passkey")
        confirm("Sign in with passkey")
        val challenge = challenge()
        val request = buildJsonObject {
            put("challenge", challenge)
            put("rpId", rpId)
            putJsonArray("allowCredentials") { addJsonObject { put("type", "public-key"); put("id", registered.id) } }
        }
        val assertion = json.decodeFromString(WebAuthNResponse.serializer(), confirmation.onActivity { credentialManager.getPasskey(it, request.toString()) })
        if (assertion.id != registered.id) return false
        checkClientData(assertion, "webauthn.get", challenge)
        val authData = fromBase64Url(assertion.response.authenticatorData ?: return false)
        // WebAuthn puts the SHA-256 of the relying-party id in the first 32 bytes of
        // authenticatorData, so a hash for another host gives false. Data shorter than 32 bytes
        // throws from copyOfRange.
        if (!authData.copyOfRange(0, 32).contentEquals(sha256(rpId.toByteArray()))) return false
        val key = KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(fromBase64Url(registered.response.publicKey!!)))
        val verifier = Signature.getInstance("SHA256withECDSA").apply { initVerify(key) }
        // The signed bytes are authenticatorData followed by the SHA-256 of the raw
        // clientDataJSON. For example, 37 bytes of authData give 69 bytes to verify.
        verifier.update(authData + sha256(fromBase64Url(assertion.response.clientDataJSON)))
        return verifier.verify(fromBase64Url(assertion.response.signature ?: return false))
    }

    private suspend fun confirm(title: String) {
        val result = confirmation.confirm(PromptRequest(title))
        // Only a PromptError stops the flow; any other result counts as confirmed.
        if (result is PromptError) throw PasskeyException(result.message)
    }

    /**
     * 32 bytes from SecureRandom, base64url-encoded, made new for every request.
     */
    private fun challenge() = base64Url(ByteArray(32).also(random::nextBytes))

    private fun checkClientData(response: WebAuthNResponse, type: String, challenge: String) {
        // The bytes are decoded as UTF-8. A missing type or challenge field also fails the check.
        val clientData = json.parseToJsonElement(String(fromBase64Url(response.response.clientDataJSON))).jsonObject
        if (clientData["type"]?.jsonPrimitive?.content != type || clientData["challenge"]?.jsonPrimitive?.content != challenge) {
            throw PasskeyException("Passkey response for another request")
        }
    }
}
