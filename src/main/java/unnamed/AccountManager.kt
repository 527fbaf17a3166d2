/*
 * Keeps this device's accounts and their tokens as JSON in one SharedPreferences file and mirrors
 * both in state flows that screens observe. Selecting an account opens its Koin scope through
 * scopeFor, updates the active-account flow and writes the scope id into ActiveAccount; the init
 * block replays the scope step at startup. Adding an account rewrites both stored values, then
 * selects it. Damaged stored data is logged and read as empty.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import io.github.aakira.napier.Napier
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import org.koin.core.Koin
import org.koin.core.scope.Scope
import world.respect.di.accountScope

/** The school server that an account signs in to. */
@Serializable
data class SchoolEndpoint(val url: String)

/** An account stored on this device: a person (by guid) at a school, and the name shown for it. */
@Serializable
data class StoredAccount(val userGuid: String, val endpoint: SchoolEndpoint, val username: String = "") {
    /** The account's Koin scope id, "a:<guid>@<school url>". */
    val scopeId get() = "a:$userGuid@${endpoint.url}"

    /** The key of the account's token in the token store. */
    fun tokenKey() = "$userGuid@${endpoint.url}"
}

/**
 * The accounts stored on this device (settings "respect_settings3_", key "accountmanager-storedaccounts")
 * and the one in use (kept in [ActiveAccount], which the sync workers read). Selecting an account opens
 * its scope (linked to its school's scope) and makes it the active one; removing one (MultiStepCoroutine step 4,
 * through MainViewModel) forgets it and its token and closes its scope, and its school's scope once no stored account is at that school.
 */
class AccountManager(context: Context, val json: Json, val activeAccount: ActiveAccount, private val koin: Koin) {
    val settings: SharedPreferences = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE)
    /** This install's id, made once and kept in the settings (accepting an invite's next step carries it). */
    @JvmField val systemId = SystemId(settings.getString("system_id", null) ?: java.util.UUID.randomUUID().toString().also { settings.edit().putString("system_id", it).apply() })
    val storedAccounts = MutableStateFlow(readAccounts())
    val accountList: StateFlow<List<StoredAccount>> = storedAccounts.asStateFlow()

    /** The account in use: null when none is chosen or it was removed. */
    val activeAccountState = MutableStateFlow(storedAccounts.value.firstOrNull { it.scopeId == activeAccount.scopeId })

    /** Each account's token (as its sign-in stored it) by [StoredAccount.tokenKey]. */
    val tokens = MutableStateFlow(readTokens())

    /** The token store: this manager keeps the tokens itself ([tokens], [settings], [json]). */
    val tokenManager get() = this

    init {
        // Reopens the active account's scope at startup, because selectAccount is not called for
        // it then; nothing happens when no account is active.
        activeAccountState.value?.let { scopeFor(it) }
    }

    /** Makes [account] the one in use. */
    fun selectAccount(account: StoredAccount) {
        scopeFor(account)
        activeAccountState.value = account
        activeAccount.scopeId = account.scopeId
    }

    /**
     * Makes the person [guid] at the school of the account in use the one in use (a family member: MultiStepCoroutine step 3),
     * stored first with the token of the account in use where no account of that person is stored yet. Never suspends.
     */
    fun selectAccount(guid: String, @Suppress("UNUSED_PARAMETER") continuation: Any?): Any {
        // With no account in use there is no school to look in, so the call does nothing.
        val active = activeAccountState.value ?: return Unit
        // An existing account of that person at the same endpoint is reused. Otherwise a new one
        // is stored with an empty username and the current account's token, or an empty token when
        // that entry is missing or is not a JSON primitive.
        storedAccounts.value.firstOrNull { it.userGuid == guid && it.endpoint == active.endpoint }?.let { selectAccount(it) }
            ?: addAccount(StoredAccount(guid, active.endpoint), (tokens.value[active.tokenKey()] as? JsonPrimitive)?.content.orEmpty())
        return Unit
    }

    /** Stores [account] (in place of one with the same scope id) with its sign-in's [token], and makes it the one in use. */
    fun addAccount(account: StoredAccount, token: String) {
        // Filtering by scope id first keeps at most one entry per person and school, with the new
        // one last, so re-adding an account replaces its old entry instead of doubling it.
        val kept = storedAccounts.updateAndGet { list -> list.filter { it.scopeId != account.scopeId } + account }
        settings.edit().putString(ACCOUNTS_KEY, json.encodeToString(ListSerializer(StoredAccount.serializer()), kept)).apply()
        val allTokens = tokens.updateAndGet { it + (account.tokenKey() to JsonPrimitive(token)) }
        // Both writes use apply, so they reach disk asynchronously; the in-memory flows already
        // hold the new values.
        settings.edit().putString(TOKENS_KEY, json.encodeToString(TokenMap, allTokens)).apply()
        selectAccount(account)
    }

    /** The account's scope, opened (and linked to its school's scope "s:<url>") if it is not open yet. */
    fun scopeFor(account: StoredAccount): Scope = koin.accountScope(account.scopeId)

    /** The stored accounts; an entry that can't be read is logged and left out. */
    private fun readAccounts(): List<StoredAccount> {
        val text = settings.getString(ACCOUNTS_KEY, null) ?: return emptyList()
        // Each array entry is decoded on its own, so a bad entry drops only itself, while text
        // that is not a JSON array drops every account. SerializationException extends
        // IllegalArgumentException, so decode failures land in these catches.
        return try {
            json.parseToJsonElement(text).jsonArray.mapNotNull { entry ->
                try {
                    json.decodeFromJsonElement(StoredAccount.serializer(), entry)
                } catch (e: IllegalArgumentException) {
                    Napier.w("Stored account not readable: $entry", e)
                    null
                }
            }
        } catch (e: IllegalArgumentException) {
            Napier.w("Stored accounts not readable", e)
            emptyList()
        }
    }

    private fun readTokens(): Map<String, JsonElement> = try {
        // A missing key gives an empty map; text that fails to parse or is not a JSON object is
        // logged and also gives an empty map.
        settings.getString(TOKENS_KEY, null)?.let { json.parseToJsonElement(it).jsonObject } ?: emptyMap()
    } catch (e: IllegalArgumentException) {
        Napier.w("Stored tokens not readable", e)
        emptyMap()
    }

    companion object {
        const val SETTINGS = "respect_settings3_"
        const val ACCOUNTS_KEY = "accountmanager-storedaccounts"
        const val TOKENS_KEY = "token-manager-"
        private val TokenMap = MapSerializer(String.serializer(), JsonElement.serializer())
    }
}
