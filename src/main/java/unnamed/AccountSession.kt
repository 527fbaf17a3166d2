/*
 * Identifies a scope's account by a single guid: userGuid and accountGuid both return it, and
 * equality and hashing use only that guid.
 */
package unnamed

/** The account a scope belongs to: the person's guid (the part before '@' in an "a:guid@url" scope id). */
class AccountSession(val personGuid: String) {
    val userGuid get() = personGuid
    val accountGuid get() = personGuid

    override fun equals(other: Any?) = other is AccountSession && other.personGuid == personGuid
    override fun hashCode() = personGuid.hashCode()

    companion object
}
