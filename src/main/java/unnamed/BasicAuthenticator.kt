package unnamed

import org.koin.core.component.KoinComponent
import unnamed.LocalSessionEntity as AccountSession
import world.respect.datalayer.db.RespectSchoolDatabase
import world.respect.di.accountScope

class BasicAuthenticator: HeaderAuthenticator, KoinComponent {
    override suspend fun authenticate(school: NamedText, s: String?): Any? {
        if (s == null)
            throw AuthException("No authorization header provided", 403, null)
        // Expects "Basic base64(userId:sessionId)". Limit 2 keeps any further colons in the
        // session id; with no colon, first and last are the same string.
        val sessionCredential = s.substringAfter("Basic").trim()
        // Credentials that don't decode, or whose person number isn't a number, are refused as invalid ones are.
        val credential = runCatching { Base64Decoding.decode(sessionCredential) }.getOrNull()?.decodeToString()?.split(":", limit = 2)
            ?: throw AuthException("Invalid session", 403, null)
        val userId = credential.first().toLongOrNull() ?: throw AuthException("Invalid session", 403, null)
        val sessionId = credential.last()
        val dependency = getKoin().getOrCreateScope("s:$school", world.respect.di.SchoolScope)
        val rsdb = dependency.get<RespectSchoolDatabase>(RespectSchoolDatabase::class, null)
        val accountSession = rsdb.sessionDao().db.let {
            RoomQueries.performSuspending(
                it,
                true,
                false,
                SessionQuery(1.toByte(), userId),
            ) as AccountSession?
        }
        // An unknown user and a wrong session id give the same error, so the response does not
        // tell which part failed.
        if (accountSession != null) {
            if (accountSession.sessionId != sessionId)
                throw AuthException("Invalid session", 403, null)
        } else {
            throw AuthException("Invalid session", 403, null)
        }
        AccountGuid(accountSession.accountGuid)
        // Principal comes from the per-account Koin scope named after the account GUID and school,
        // made (linked to the school's) when no screen has made it yet.
        return getKoin().accountScope("a:${accountSession.accountGuid}@$school")
                .get<AccountContext>(AccountContext::class, null).principal()
    }
}
