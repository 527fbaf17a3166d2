/*
 * Keeps one JSON-encoded Account per username and host in private shared preferences. keep writes
 * asynchronously through apply, and find decodes the same key back, or gives null when nothing was
 * kept.
 */
package unnamed

import android.content.Context
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * The passkey accounts made on this device: sign up keeps each [Account] with its passkey by username and
 * school host, so that the account list can sign it in again through [PasskeyUseCase.signIn].
 */
class PasskeyAccountStore(context: Context, private val json: Json) {
    private val prefs = context.getSharedPreferences("respect_passkeys", Context.MODE_PRIVATE)

    @Suppress("UNCHECKED_CAST")
    private val serializer = Account.Companion.serializer() as KSerializer<Account>

    fun keep(account: Account, rpId: String) {
        // The key is username@host, so keeping a second account with the same pair replaces the
        // first.
        prefs.edit().putString("${account.username}@$rpId", json.encodeToString(serializer, account)).apply()
    }

    fun find(username: String, rpId: String): Account? =
        prefs.getString("$username@$rpId", null)?.let { json.decodeFromString(serializer, it) }
}
