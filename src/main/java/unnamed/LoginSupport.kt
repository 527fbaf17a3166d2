/*
 * Maps strings to the 64-bit database keys and defines the login data: credentials, stored PBKDF2
 * passwords and auth tokens. Tokens are random UUIDs tied to a person, and AuthTokenCodec packs
 * them into Base64 text.
 */
package unnamed

import kotlinx.datetime.Instant
import java.security.MessageDigest
import kotlin.io.encoding.Base64
import kotlin.uuid.Uuid

/** Hashes a string (guid, IRI, URL) to the 64-bit number that the database keys rows by. */
open class StringHasher {
    fun hash(id: String): Long =
        MessageDigest.getInstance("SHA-256").digest(id.toByteArray()).take(8).fold(0L) { acc, b -> (acc shl 8) or (b.toLong() and 0xff) }
}

/** The one uid-number mapper that the data sources reach under several names. */
class IriMapper : StringHasher() {
    /**
     * Both aliases return this same object, so every name reaches the same mapper.
     */
    val hasher: StringHasher get() = this
    val uidMapper: IriMapper get() = this

    fun map(id: String) = hash(id)
    fun toUidNum(guid: String) = hash(guid)
    fun toDatabaseId(url: String) = hash(url)
}

typealias IdMapper = IriMapper

/** The signed-in user's session on this device (the login needs nothing of it). */
class LocalUserSessionManager

data class UsernamePasswordCredential(val username: String, val password: String)

data class AuthResponse(val token: String)

class UnauthorizedException(message: String) : Exception(message)

/** The school server's sign-in route below a school's URL: it runs [LoginUseCase] on the school's own database. */
const val SIGN_IN_PATH = "api/school/respect/auth/login"

/** A person's password as the school stores it: a PBKDF2 hash (Base64) with its salt and parameters. */
data class PersonPassword(
    val personGuid: String,
    val lastModified: Instant,
    val stored: Instant,
    val algorithm: String,
    val passwordHash: String,
    val salt: String,
    val iterations: Int,
    val keyLength: Int,
)

/** Stored password hashes are Base64 text. */
object PasswordHashCodec {
    /**
     * Text that is not valid Base64 throws IllegalArgumentException.
     */
    fun decode(hash: String): ByteArray = Base64.Default.decode(hash)
}

/** An auth token issued to a person at login. */
data class AuthToken(val personGuid: String, val token: String, val timeCreated: Long)

@OptIn(kotlin.uuid.ExperimentalUuidApi::class)
object AuthTokenCodec {
    fun tokenFor(person: PersonWithRelations) =
        AuthToken(person.person.guid, Uuid.random().toString(), System.currentTimeMillis())

    fun encode(token: AuthToken): String =
        Base64.Default.encode("${token.personGuid}:${token.token}:${token.timeCreated}".toByteArray())
}
