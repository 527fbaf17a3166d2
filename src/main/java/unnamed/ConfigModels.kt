/*
 * Declares the sealed auth option configs a school can use, and their serializers.
 * AuthOptionConfig's serializer comes from AuthOptionConfigSerializer and is cast to the sealed
 * type. Each stateless subclass has its own generated serializer wrapped in SerializerWrap, with a
 * serial name under the MODEL prefix.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/*
 * Models whose serializers are first-commit files: a school's auth option config (sealed, built by
 * AuthOptionConfigSerializer), and the enums ClassInviteMode and SchoolDirectoryMode (written as
 * their string key by ClassInviteModeSerializer and SchoolDirectoryModeSerializer, in Java:
 * ClassInviteMode.java, SchoolDirectoryMode.java). No file names a config's fields or an enum's
 * constants: they go here when a file names them (as routes known only by their serializer).
 */

private const val MODEL = "world.respect.datalayer.respect.model."

sealed class AuthOptionConfig {
    companion object {
        /**
         * The cast is unchecked: generic types are erased, so nothing verifies the serializer's
         * type argument at runtime.
         */
        @Suppress("UNCHECKED_CAST")
        fun serializer(): KSerializer<AuthOptionConfig> =
            AuthOptionConfigSerializer.INSTANCE.serializer() as KSerializer<AuthOptionConfig>
    }
}

/** Sign in with a password, its hash derived by PBKDF2. */
@Serializable @SerialName(MODEL + "Pbkdf2AuthOptionConfig")
class Pbkdf2AuthOptionConfig : AuthOptionConfig() {
    /**
     * With no state, every instance equals every other, and the constant hash keeps hashCode
     * consistent with that; NoneAuthOptionConfig does the same with 2.
     */
    override fun equals(other: Any?) = other is Pbkdf2AuthOptionConfig
    override fun hashCode() = 1
}

/** No credential of its own. */
@Serializable @SerialName(MODEL + "NoneAuthOptionConfig")
class NoneAuthOptionConfig : AuthOptionConfig() {
    override fun equals(other: Any?) = other is NoneAuthOptionConfig
    override fun hashCode() = 2
}

object Pbkdf2AuthOptionConfigSerializer : SerializerWrap(Pbkdf2AuthOptionConfig.serializer()), ModelSerializer
object NoneAuthOptionConfigSerializer : SerializerWrap(NoneAuthOptionConfig.serializer()), ModelSerializer

/** Kotlin's first { } failing: no element matched. */
object CollectionErrors {
    /**
     * Returning Nothing lets a caller use the call as an expression, for example after ?:, and the
     * compiler treats whatever follows as unreachable.
     */
    @JvmStatic fun noMatch(message: String): Nothing = throw NoSuchElementException(message)
}
