/*
 * Builds the launch URL for a learning app from the active account. It reads the account scope id,
 * then finds or creates the person's session row in that school's database. Finally it appends the
 * xAPI launch parameters, which the local server's authenticator later checks against that row.
 */
package world.respect.content

import io.ktor.http.URLBuilder
import kotlinx.serialization.json.Json
import org.koin.core.Koin
import unnamed.AccountRef
import unnamed.ActiveAccount
import unnamed.IriMapper
import unnamed.LocalSessionEntity
import unnamed.LocalXapiServer
import unnamed.RoomQueries
import unnamed.SessionQuery
import unnamed.XapiAgent
import world.respect.datalayer.db.RespectSchoolDatabase
import world.respect.di.accountGuidOf
import world.respect.di.schoolUrlOf
import java.util.Base64
import java.util.UUID

/**
 * Opening a learning app: the active account's person gets a [LocalSessionEntity] (kept while it
 * stays, one per person) in the school database, which BasicAuthenticator checks, and the launch URL
 * gets the xAPI launch parameters: `endpoint` (the local server), `auth` (Basic "personUidNum:sessionId")
 * and `actor`. With no active account the URL is left as it is.
 */
object XapiLaunch {
    suspend fun launchUrl(koin: Koin, url: String): String {
        // With no active account the URL comes back unchanged and no session is written.
        val scopeId = koin.get<ActiveAccount>().scopeId ?: return url
        val guid = accountGuidOf(scopeId)
        val school = schoolUrlOf(scopeId)
        val uidNum = IriMapper().hash(guid)
        val db = koin.getOrCreateScope("s:$school", world.respect.di.SchoolScope).get<RespectSchoolDatabase>()
        // A stored session is reused only if its guid matches this account. When another guid
        // hashes to the same number, a new session with a random UUID is upserted instead.
        val session = RoomQueries.performSuspending(db, true, false, SessionQuery(1, uidNum))?.takeIf { it.accountGuid == guid }
            ?: LocalSessionEntity(uidNum, UUID.randomUUID().toString(), guid).also { db.sessionDao().upsert(it) }
        val auth = "Basic " + Base64.getEncoder().encodeToString("$uidNum:${session.sessionId}".toByteArray())
        val actor = koin.get<Json>().encodeToString(XapiAgent.serializer(), XapiAgent(account = AccountRef(school, guid)))
        return URLBuilder(url).apply {
            // The port is the one the server actually bound, so this still holds when the settings
            // ask for any free port.
            parameters.append("endpoint", "http://127.0.0.1:${koin.get<LocalXapiServer>().boundPort}/api/xapi/")
            parameters.append("auth", auth)
            parameters.append("actor", actor)
        }.buildString()
    }
}
