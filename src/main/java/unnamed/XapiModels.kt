/*
 * Kotlin serialization model for xAPI statements. Each type has fields named as they appear in the
 * JSON. Two content-based serializers choose a concrete type from the objectType field: one for
 * actors (agent or group) and one for statement objects (actor, sub-statement, statement reference
 * or activity). HttpStatement is itself a statement object, so a statement can nest a
 * sub-statement as its object.
 */
package unnamed

import kotlinx.datetime.Instant
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/** The xAPI 1.0.3 statement model (JSON as the spec writes it). */
@Serializable
enum class XapiObjectType { Activity, Agent, Group, SubStatement, StatementRef }

/**
 * objectType is a nullable field, so the concrete type is chosen from the JSON content by
 * StatementObjectSerializer.
 */
@Serializable(with = StatementObjectSerializer::class)
sealed interface XapiStatementObject {
    val objectType: XapiObjectType?
}

@Serializable
data class AccountRef(@JvmField val homePage: String, @JvmField val name: String)

/**
 * ActorSerializer decodes a JSON object as XapiGroup when its objectType is "Group", and as
 * XapiAgent otherwise.
 */
@Serializable(with = ActorSerializer::class)
sealed interface AgentRef : XapiStatementObject {
    val name: String?
    val mbox: String?
    val mbox_sha1sum: String?
    val openid: String?
    val account: AccountRef?

    // The Java accessors that AgentKeys reads.
    fun account(): AccountRef? = account
    fun mbox(): String? = mbox
    fun mboxSha1Sum(): String? = mbox_sha1sum
    fun openId(): String? = openid
}

/**
 * Despite its capitalised name, this is a factory function; it always builds an XapiAgent.
 */
fun AgentRef(name: String? = null, mbox: String? = null, account: AccountRef? = null): AgentRef =
    XapiAgent(name = name, mbox = mbox, account = account)

@Serializable
data class XapiAgent(
    override val name: String? = null,
    override val mbox: String? = null,
    override val mbox_sha1sum: String? = null,
    override val openid: String? = null,
    override val account: AccountRef? = null,
    override val objectType: XapiObjectType? = null,
) : AgentRef

/**
 * objectType defaults to Group here, while XapiAgent defaults to null.
 */
@Serializable
data class XapiGroup(
    override val name: String? = null,
    override val mbox: String? = null,
    override val mbox_sha1sum: String? = null,
    override val openid: String? = null,
    override val account: AccountRef? = null,
    val member: List<AgentRef>? = null,
    override val objectType: XapiObjectType? = XapiObjectType.Group,
) : AgentRef {
    /**
     * True when none of the four inverse functional identifiers is set. identifierKey then keys
     * the group by its members.
     */
    val isAnonymous get() = mbox == null && mbox_sha1sum == null && openid == null && account == null
}

@Serializable
data class XapiVerb(val id: String, val display: Map<String, String>? = null)

@Serializable
data class XapiInteractionComponent(val id: String, val description: Map<String, String>? = null)

@Serializable
data class XapiActivity(
    val name: Map<String, String>? = null,
    val description: Map<String, String>? = null,
    val type: String? = null,
    val extensions: Map<String, JsonElement>? = null,
    val moreInfo: String? = null,
    val interactionType: String? = null,
    val correctResponsesPattern: List<String>? = null,
    val choices: List<XapiInteractionComponent>? = null,
    val scale: List<XapiInteractionComponent>? = null,
    val source: List<XapiInteractionComponent>? = null,
    val target: List<XapiInteractionComponent>? = null,
    val steps: List<XapiInteractionComponent>? = null,
)

/**
 * The id is required. Mappers hash it to form the activity's row uid.
 */
@Serializable
data class XapiActivityStatementObject(
    override val objectType: XapiObjectType? = XapiObjectType.Activity,
    val id: String,
    val definition: XapiActivity? = null,
) : XapiStatementObject

@OptIn(ExperimentalUuidApi::class)
@Serializable
data class XapiStatementRef(val id: Uuid, override val objectType: XapiObjectType? = XapiObjectType.StatementRef) : XapiStatementObject

@Serializable
data class XapiScore(val scaled: Float? = null, val raw: Float? = null, val min: Float? = null, val max: Float? = null)

@Serializable
data class XapiResult(
    val score: XapiScore? = null,
    val success: Boolean? = null,
    val completion: Boolean? = null,
    val response: String? = null,
    val duration: String? = null,
    val extensions: Map<String, JsonElement>? = null,
)

/**
 * Mappers rely on the order parent, grouping, category, other as context type 0 to 3.
 */
@Serializable
data class XapiContextActivities(
    val parent: List<XapiActivityStatementObject>? = null,
    val grouping: List<XapiActivityStatementObject>? = null,
    val category: List<XapiActivityStatementObject>? = null,
    val other: List<XapiActivityStatementObject>? = null,
)

@OptIn(ExperimentalUuidApi::class)
@Serializable
data class XapiContext(
    val registration: Uuid? = null,
    val instructor: AgentRef? = null,
    val team: XapiGroup? = null,
    val contextActivities: XapiContextActivities? = null,
    val platform: String? = null,
    val language: String? = null,
    val extensions: Map<String, JsonElement>? = null,
)

/** A statement, or (as the object of another) a sub-statement. */
@OptIn(ExperimentalUuidApi::class)
@Serializable
data class HttpStatement(
    val id: Uuid? = null,
    val actor: AgentRef,
    val verb: XapiVerb,
    @SerialName("object") val `object`: XapiStatementObject,
    val result: XapiResult? = null,
    val context: XapiContext? = null,
    val timestamp: Instant? = null,
    val stored: Instant? = null,
    val authority: AgentRef? = null,
    val version: String? = null,
    override val objectType: XapiObjectType? = null,
) : XapiStatementObject {
    // Uuid.parse throws IllegalArgumentException when id is not valid UUID text. Only id and
    // timestamp change.
    companion object {
        /** A copy of [statement] under the id [id] (a UUID's text) with [timestamp] (MultiStepCoroutine step 14's edited assignment); the rest as it is. */
        @Suppress("UNUSED_PARAMETER")
        fun copy(statement: HttpStatement, id: String, actor: AgentRef?, verb: XapiVerb?, result: XapiResult?, timestamp: Instant, stored: Instant?, mask: Int) =
            statement.copy(id = Uuid.parse(id), timestamp = timestamp)
    }
}

/**
 * Throws when the element is not a JSON object, and returns null when objectType is absent.
 */
private fun JsonElement.objectTypeName() = jsonObject["objectType"]?.jsonPrimitive?.content

object ActorSerializer : JsonContentPolymorphicSerializer<AgentRef>(AgentRef::class) {
    /**
     * A missing or unrecognised objectType decodes as an agent.
     */
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<AgentRef> =
        if (element.objectTypeName() == "Group") XapiGroup.serializer() else XapiAgent.serializer()
}

object StatementObjectSerializer : JsonContentPolymorphicSerializer<XapiStatementObject>(XapiStatementObject::class) {
    /**
     * A missing or unrecognised objectType decodes as an activity.
     */
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<XapiStatementObject> =
        when (element.objectTypeName()) {
            "Agent", "Group" -> ActorSerializer
            "SubStatement" -> HttpStatement.serializer()
            "StatementRef" -> XapiStatementRef.serializer()
            else -> XapiActivityStatementObject.serializer()
        }
}
