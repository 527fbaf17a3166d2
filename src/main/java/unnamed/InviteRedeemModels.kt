/*
 * Defines the requests and answers involved in redeeming an invite and how they are written as
 * JSON. An invite's type is chosen from its JSON fields rather than from a type key. The request
 * has a hand-written serializer that records which fields arrived, and the file-wide suppression
 * covers its unchecked serializer casts. LinkOperation and its kinds turn the school's answer into
 * the route to go to next.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

/*
 * What redeeming an invite sends and gets back: the person (AccountPersonInfo), the invite as the school
 * lists it (ProfileInfo: a class invite, or one a parent redeems for their child), the request's serializer
 * (RespectRedeemInviteRequestSerializer) and the person the school answers with (RedeemedPerson, its AccountStatus).
 */

const val STUDENT = "STUDENT"
const val PARENT = "PARENT"

/** The person redeeming an invite; a parent also names the child they add. */
@Serializable
data class AccountPersonInfo(val givenName: String, val familyName: String, val child: AccountPersonInfo? = null)

/** How an invite's person joins: themselves, or through their parent. */
enum class AddMode { DIRECT, VIA_PARENT }

/** An invite as the school lists it (by its code): the class, the role it grants, whether joining needs approval. */
@Serializable(with = ProfileInfoSerializer::class)
sealed class ProfileInfo {
    abstract val code: String
    abstract val className: String
    abstract val role: String
    abstract val approvalRequired: Boolean
    /**
     * An invite's uid is its code.
     */
    fun getUid() = code
}

/**
 * Only the code is required, so a class invite read without the other fields is a student's, with
 * approval required and an empty class name.
 */
@Serializable
data class ClassInviteProfile(
    override val code: String, override val className: String = "", override val role: String = STUDENT,
    override val approvalRequired: Boolean = true,
) : ProfileInfo()

/** An invite redeemed by a parent for their child ([addMode] VIA_PARENT): the parent's account gets the child linked. */
@Serializable
data class ParentLinkedProfile(
    override val code: String, override val className: String, override val role: String,
    override val approvalRequired: Boolean = true, @JvmField val addMode: AddMode,
) : ProfileInfo()

/** Reads an invite by its fields (one with an addMode is parent-linked); writes it without a type key. */
object ProfileInfoSerializer : JsonContentPolymorphicSerializer<ProfileInfo>(ProfileInfo::class) {
    /**
     * Picks the type by whether an "addMode" key is present:
     * {"code":"X","addMode":"VIA_PARENT",...} reads as ParentLinkedProfile, and any object without
     * that key reads as ClassInviteProfile. An element that is not an object fails in jsonObject.
     * Writing uses the value's own class serializer, with no discriminator added.
     */
    override fun selectDeserializer(element: JsonElement) =
        if ("addMode" in element.jsonObject) ParentLinkedProfile.serializer() else ClassInviteProfile.serializer()
}

/** The invite a parent redeems for their child: the same invite, joined through the parent. */
fun ProfileInfo.viaParent() = ParentLinkedProfile(code, className, PARENT, approvalRequired, AddMode.VIA_PARENT)

/** The lazily made serializers of the request's fields (case 24: the invite's). */
class LazySerializerFactory(private val kind: Byte) : () -> Any {
    override fun invoke(): Any = when (kind.toInt()) {
        // Only kind 24 is known; any other kind throws.
        24 -> ProfileInfoSerializer
        else -> error("no serializer $kind")
    }
}

object RespectRedeemInviteRequestSerializer : KSerializer<RespectRedeemInviteRequest> {
    /**
     * A getter, so the lazy list element is read each time invite is used rather than once.
     */
    private val invite get() = RespectRedeemInviteRequest.childSerializers[5].value as KSerializer<ProfileInfo>
    private val account = AccountSerializer as KSerializer<Account>
    private val device = DeviceInfoSerializer.INSTANCE as KSerializer<DeviceInfo>

    /**
     * The element order fixes the indices used below: code 0, accountPersonInfo 1, account 2,
     * deviceName 3, deviceInfo 4, invite 5. Only elements 3 and 4 are optional.
     */
    override val descriptor = buildClassSerialDescriptor("world.respect.datalayer.respect.model.invite.RespectRedeemInviteRequest") {
        element("code", String.serializer().descriptor)
        element("accountPersonInfo", AccountPersonInfo.serializer().descriptor)
        element("account", account.descriptor)
        element("deviceName", String.serializer().descriptor, isOptional = true)
        element("deviceInfo", device.descriptor, isOptional = true)
        element("invite", ProfileInfoSerializer.descriptor)
    }

    override fun serialize(encoder: Encoder, value: RespectRedeemInviteRequest) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.code)
        encodeSerializableElement(descriptor, 1, AccountPersonInfo.serializer(), value.accountPersonInfo)
        encodeSerializableElement(descriptor, 2, account, value.account)
        // Null optional fields are left out of the output rather than written as null.
        value.deviceName?.let { encodeStringElement(descriptor, 3, it) }
        value.deviceInfo?.let { encodeSerializableElement(descriptor, 4, device, it) }
        encodeSerializableElement(descriptor, 5, invite, value.invite)
    }

    override fun deserialize(decoder: Decoder): RespectRedeemInviteRequest = decoder.decodeStructure(descriptor) {
        // One slot per element; fields that never arrive stay null.
        val values = arrayOfNulls<Any>(6)
        var mask = 0
        while (true) {
            val i = decodeElementIndex(descriptor)
            if (i == CompositeDecoder.DECODE_DONE) break
            values[i] = when (i) {
                // code and deviceName are the two string elements, so both are read as strings.
                0, 3 -> decodeStringElement(descriptor, i)
                1 -> decodeSerializableElement(descriptor, 1, AccountPersonInfo.serializer())
                2 -> decodeSerializableElement(descriptor, 2, account)
                // deviceInfo is read through the nullable wrapper, so an explicit null is
                // accepted.
                4 -> decodeSerializableElement(descriptor, 4, device.nullable)
                else -> decodeSerializableElement(descriptor, 5, invite)
            }
            // Each element read sets its bit. A request with code, person, account and invite but
            // no device fields gives bits 0, 1, 2 and 5, which is mask 39.
            mask = mask or (1 shl i)
        }
        // The values are cast to nullable types, so an absent field reaches the constructor as
        // null alongside the mask.
        RespectRedeemInviteRequest(mask, values[0] as String?, values[1] as AccountPersonInfo?, values[2] as Account?,
            values[3] as String?, values[4] as DeviceInfo?, values[5] as ProfileInfo?)
    }
}

class RedeemInviteRequestCompanion {
    fun serializer(): KSerializer<RespectRedeemInviteRequest> = RespectRedeemInviteRequestSerializer
}

/** Whether a person the school added can sign in yet. */
enum class AccountStatus { ACTIVE, PENDING_APPROVAL }

/** The person that redeeming an invite made at the school, as the school answers: with their sign-in's token once active. */
@Serializable
data class RedeemedPerson(@JvmField val guid: String = "", @JvmField val status: AccountStatus = AccountStatus.PENDING_APPROVAL, @JvmField val token: String = "")

/** What follows redeeming an invite (ParentChildLinker's choice), with the screen it leads to. */
interface LinkOperation { val route: RespectAppRoute }

/** The person waits for the school's approval. */
class PendingLinkOperation : LinkOperation { override val route: RespectAppRoute get() = SerializableMarker() }

/** Nothing to link: the person is in. */
object NoOpLinkOperation : LinkOperation { override val route: RespectAppRoute get() = Home }

enum class LinkType { ADD_CHILD_TO_PARENT }

/** A link between the redeeming parent and the [child] the school added, at the school [host]. */
class ChildLinkOperation(val host: NamedText, val request: RespectRedeemInviteRequest?, val type: LinkType, val child: RedeemedPerson) : LinkOperation {
    /**
     * The child's status picks the route: pending approval leads to the same route
     * PendingLinkOperation gives, and any other status leads to Home.
     */
    override val route: RespectAppRoute get() = if (child.status == AccountStatus.PENDING_APPROVAL) SerializableMarker() else Home
}

object LinkFactory {
    /**
     * Always builds a ChildLinkOperation from its arguments.
     */
    @JvmStatic fun create(host: NamedText, request: RespectRedeemInviteRequest?, type: LinkType, child: RedeemedPerson): LinkOperation =
        ChildLinkOperation(host, request, type, child)
}

