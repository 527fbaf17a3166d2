@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package unnamed

import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.KSerializer as RealSerializer

/**
 * How an [Account] signs in: a username and password ([NameInfo]) or a passkey
 * ([RespectPasskeyCredential]). Encoded with its kind in "type".
 */
sealed class Credential {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun serializer(): RealSerializer<Credential> = SealedClassSerializer(
            "Credential", Credential::class, arrayOf(NameInfo::class, RespectPasskeyCredential::class),
            arrayOf(NameInfo.serializer(), PasskeyCredentialSerializer.INSTANCE as RealSerializer<RespectPasskeyCredential>),
        )
    }
}

/** A password credential: the username and the password. */
@Serializable
@SerialName("world.respect.credentials.password.RespectPasswordCredential")
data class NameInfo(val username: String, val password: String) : Credential()

/** The authenticator's part of a WebAuthn response (base64url fields; which are set depends on create or get). */
@Serializable
data class AuthenticatorResponse(
    val clientDataJSON: String,
    val attestationObject: String? = null,
    val authenticatorData: String? = null,
    val signature: String? = null,
    val userHandle: String? = null,
)

/** A WebAuthn public-key credential as the credential manager returns it in JSON. */
@Serializable
data class WebAuthNResponse(
    val id: String,
    val rawId: String,
    val response: AuthenticatorResponse,
    val authenticatorAttachment: String? = null,
    val type: String = "public-key",
)

object WebAuthNResponseSerializer : SerializerWrap(WebAuthNResponse.serializer()), ValueSerializer

/** A passkey credential: the WebAuthn response of the passkey's creation or use (serializer: PasskeyCredentialSerializer). */
class RespectPasskeyCredential(@JvmField val passkeyWebAuthNResponse: WebAuthNResponse) : Credential() {
    constructor(seen: Int, response: WebAuthNResponse?) : this(
        if (seen and 1 == 1) response!! else {
            SerializationUtils.throwMissingFields(seen, 1, PasskeyCredentialSerializer.INSTANCE.descriptor); throw IllegalStateException()
        },
    )

    override fun equals(other: Any?) = other is RespectPasskeyCredential && other.passkeyWebAuthNResponse == passkeyWebAuthNResponse
    override fun hashCode() = passkeyWebAuthNResponse.hashCode()
    override fun toString() = "RespectPasskeyCredential(passkeyWebAuthNResponse=$passkeyWebAuthNResponse)"
}

/** Account: guid, username and credential, all required. */
private object AccountFields : RealSerializer<Account> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("Account") {
        element("guid", String.serializer().descriptor)
        element("username", String.serializer().descriptor)
        element("credential", Credential.serializer().descriptor)
    }

    override fun deserialize(decoder: Decoder): Account = decoder.decodeStructure(descriptor) {
        var seen = 0
        var guid: String? = null
        var username: String? = null
        var credential: Credential? = null
        while (true) {
            val i = decodeElementIndex(descriptor)
            when (i) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> guid = decodeStringElement(descriptor, 0)
                1 -> username = decodeStringElement(descriptor, 1)
                2 -> credential = decodeSerializableElement(descriptor, 2, Credential.serializer())
                else -> throw SerializationException("Unknown index $i")
            }
            seen = seen or (1 shl i)
        }
        Account(seen, guid, username, credential)
    }

    override fun serialize(encoder: Encoder, value: Account) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.guid)
        encodeStringElement(descriptor, 1, value.username)
        encodeSerializableElement(descriptor, 2, Credential.serializer(), value.credential)
    }
}

object AccountSerializer : SerializerWrap(AccountFields)

class AccountCompanion {
    fun serializer(): KSerializer = AccountSerializer
}
