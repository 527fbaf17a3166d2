/*
 * Checks a username and password against the school database and returns an AuthResponse carrying
 * an encoded token. It looks up the person by username, maps the person's guid through idResolver,
 * and loads the stored password record under that mapped id. It then hashes the given password and
 * compares it with the stored hash. Every failure throws the same UnauthorizedException message,
 * so callers cannot tell which check failed; only the debug log says which.
 */
package unnamed

import io.github.aakira.napier.Napier
import kotlinx.datetime.Clock

import java.util.Arrays

import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

import world.respect.datalayer.db.RespectSchoolDatabase

class LoginUseCase(
    private val database: RespectSchoolDatabase,
    localUserSessionManager: LocalUserSessionManager,
    private val idResolver: IdMapper,
) {
    suspend fun login(params: UsernamePasswordCredential): AuthResponse {
        val person = database.getPersonEntityDao().findByUsername(params.username)
            ?: throw UnauthorizedException("Invalid username/password").also {
                Napier.d(tag = "Auth") { "Login: no person found for username ${params.username}" }
            }
        val globalPid = idResolver.map(person.person.guid)

        // Password records are keyed by the mapped id, not by the person's guid.
        val passwordHash = database.getPersonPasswordEntityDao().findByUid(globalPid)
            ?: throw UnauthorizedException("Invalid username/password").also {
                Napier.d(tag = "Auth") { "Login: no password for username ${params.username} (uid $globalPid)" }
            }

        //check password
        val spec = PBEKeySpec(
            params.password.toCharArray(),
            passwordHash.salt.toByteArray(Charsets.UTF_8),
            10000,
            512
        )
        // The stored salt string's UTF-8 bytes, 10000 iterations and a 512-bit (64-byte) key must
        // match the settings that made the stored hash, or no password will match.
        val f = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
        val now = Clock.System.now()
        val encoded = f.generateSecret(spec).encoded
        val hashed = s20.b(s20.f, encoded)

        PersonPassword(
            person.person.guid,
            now,
            now,
            "PBKDF2WithHmacSHA1",
            hashed,
            passwordHash.salt,
            10000,
            512,
        )

        // The check compares the decoded bytes of both hashes by content, not the encoded strings.
        if(!Arrays.equals(PasswordHashCodec.decode(hashed), PasswordHashCodec.decode(passwordHash.passwordHash))) {
            throw UnauthorizedException("Invalid username/password").also {
                Napier.d(tag = "Auth") { "Login: wrong password for username ${params.username}" }
            }
        }

        //Create auth token
        val token = AuthTokenCodec.encode(AuthTokenCodec.tokenFor(person))

        val response = AuthResponse(token)
        Napier.d(tag = "Auth") { "Login: username ${params.username} authenticated" }
        return response
    }
}
