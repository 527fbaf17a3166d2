/*
 * Supporting types for the xAPI layer: query parameters and results, load options, an exception
 * that carries an HTTP status, stored flag values, and role checks. It also holds the lookup of
 * the signed-in person by hashed guid, UUID and IRI helpers, and two writers. ActivityCache writes
 * activity rows and their language-map, extension and interaction child rows. StatementSink writes
 * actor rows and group-member joins. Both key every row by IriMapper hashes, the same hashes the
 * mappers use to find the rows again.
 */
package unnamed

import kotlinx.datetime.Instant
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import world.respect.datalayer.db.RespectSchoolDatabase
import java.net.URI
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/** Statement formats of the xAPI statements resource. */
enum class MatchMode { IDS, EXACT, CANONICAL }

/** The xAPI GET statements parameters. */
@OptIn(ExperimentalUuidApi::class)
data class StatementQuery(
    val statementId: Uuid? = null,
    val voidedStatementId: Uuid? = null,
    val agent: AgentRef? = null,
    val verb: String? = null,
    val activity: String? = null,
    val registration: Uuid? = null,
    val relatedActivities: Boolean = false,
    val relatedAgents: Boolean = false,
    val since: Instant? = null,
    val until: Instant? = null,
    val limit: Int? = null,
    val format: MatchMode? = null,
    val ascending: Boolean = false,
)

data class StatementResult(val statements: List<HttpStatement>)

/** Options of a data load: the request's headers (e.g. If-None-Match). */
class QueryOptions(val headers: Map<String, String>? = null) {
    /** The Java callers' form: bit 1 of defaults leaves the headers out. */
    constructor(headers: Map<String, String>?, defaults: Int) : this(headers.takeIf { defaults and 1 == 0 })
}

typealias LoadParams = QueryOptions

/**
 * responseCode is the HTTP status to report. validateIri uses 400.
 */
class XapiException(message: String, val responseCode: Int) : Exception(message)

enum class EntityStatus(val flag: Int) { ACTIVE(1), DELETED(2) }

/**
 * Each flag is stored as aicProp on interaction rows and is how interactionComponents selects them
 * again.
 */
enum class InteractionComponentType(val flag: Int) { CHOICES(1), SCALE(2), SOURCE(3), TARGET(4), STEPS(5) }

/** Person roles of a school (PersonRoleEntity.prRoleEnum). */
object PersonRoleFlags {
    const val SYSTEM_ADMIN = 1
}

/** The signed-in person of a school, with their roles. */
class AuthenticatedUser(val person: PersonWithRelations) {
    /**
     * The user counts as admin if any one of their roles is the system-admin role.
     */
    fun isAdmin() = person.roles.any { it.prRoleEnum == PersonRoleFlags.SYSTEM_ADMIN }
}

/** Finds the account's person in the school database. */
class Authenticator(val account: AccountSession, val iriMapper: IriMapper, val database: RespectSchoolDatabase) {
    /**
     * The account's personGuid is hashed the same way as other keys. It returns null when no
     * person row matches.
     */
    suspend fun check(): AuthenticatedUser? =
        database.getPersonDao().findByGuidHash(iriMapper.hash(account.personGuid))?.let { AuthenticatedUser(it) }
}

/**
 * The first value holds the UUID's most significant 64 bits. Entity id columns store the pair as
 * hi and lo.
 */
@OptIn(ExperimentalUuidApi::class)
fun Uuid.toLongPair(): Pair<Long, Long> = toLongs { hi, lo -> hi to lo }

fun validateIri(iri: String, message: String) {
    val valid = runCatching { URI(iri).isAbsolute }.getOrDefault(false)
    if (!valid) throw XapiException(message, 400)
}

/**
 * Returns null for an empty list. Later maps override earlier ones on the same tag: [{en:a},
 * {en:b, fr:c}] gives {en:b, fr:c}.
 */
fun mergeLanguageMaps(maps: List<Map<String, String>>): Map<String, String>? =
    maps.takeIf { it.isNotEmpty() }?.fold(emptyMap()) { acc, map -> acc + map }

/** Stores the activities of saved statements (definitions, language maps, extensions, interactions). */
class ActivityCache(private val database: RespectSchoolDatabase, private val iriMapper: IriMapper, private val json: Json) {
    /**
     * Each activity is written with four separate upserts, so a failure partway can leave an
     * activity's rows only partly written.
     */
    suspend fun upsertActivities(activities: List<XapiActivityStatementObject>, timestamp: Instant) {
        val dao = database.getXapiActivityEntityDao()
        activities.forEach { activity ->
            val uid = iriMapper.hash(activity.id)
            val d = activity.definition
            dao.upsertList(listOf(XapiActivityEntity(
                uid, activity.id, d?.type, d?.moreInfo, d?.interactionType,
                d?.correctResponsesPattern?.let { json.encodeToString(it) }, 0,
                activity.objectType == XapiObjectType.Activity, timestamp.toEpochMilliseconds(),
            )))
            // The second field separates "name" entries from "description" entries under the same
            // activity uid.
            dao.upsertLangMapEntries(
                d?.name.orEmpty().map { XapiActivityLangMapEntry(uid, "name", it.key, it.value) } +
                    d?.description.orEmpty().map { XapiActivityLangMapEntry(uid, "description", it.key, it.value) }
            )
            // Extensions are keyed by the hash of their key IRI, and each value is stored as JSON
            // text.
            dao.upsertExtensions(d?.extensions.orEmpty().map {
                XapiActivityExtensionEntity(uid, iriMapper.hash(it.key), it.key, json.encodeToString(JsonElement.serializer(), it.value))
            })
            // Walks every component type, so one call writes the choices, scale, source, target
            // and steps of the definition.
            dao.upsertInteractions(InteractionComponentType.entries.flatMap { type ->
                d?.components(type).orEmpty().map {
                    XapiActivityInteractionEntity(uid, type.flag, it.id, it.description?.let { m -> json.encodeToString(m) })
                }
            })
        }
    }
}

/** Stores the actors of saved statements, with the members of identified groups. */
class StatementSink(private val database: RespectSchoolDatabase, private val iriMapper: IriMapper) {
    suspend fun upsertActors(actors: List<AgentRef>, timestamp: Instant) {
        val time = timestamp.toEpochMilliseconds()
        // Only direct members are added. Members of a group nested inside a group are neither
        // written nor joined.
        val all = actors + actors.flatMap { (it as? XapiGroup)?.member.orEmpty() }
        database.getXapiActorDao().upsertList(all.map { it.toEntity(iriMapper, time) })
        // Each join links the group's hash to a member's hash, matching how toActor finds members.
        database.getXapiGroupMemberActorJoinDao().upsertList(actors.filterIsInstance<XapiGroup>().flatMap { group ->
            group.member.orEmpty().map { XapiGroupMemberActorJoin(group.identifierHash(iriMapper), it.identifierHash(iriMapper), time) }
        })
    }
}
