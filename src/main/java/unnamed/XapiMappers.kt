/*
 * Turns xAPI statements into database rows and back again. toEntities flattens a statement and its
 * optional sub-statement into statement rows, one JSON row and context-activity join rows.
 * toStatement later rebuilds the statement from those rows plus actors, activities and verbs
 * loaded separately. The two directions stay linked only through IriMapper hashes: actor
 * identifier keys, activity ids and verb ids are hashed on write and matched by re-hashing
 * candidates on read. The other helpers collect a statement's actors, activities and verbs, and
 * turn actor and interaction rows back into model objects.
 */
package unnamed

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/** The rows that one statement (and its sub-statement) is stored as. */
data class StatementEntities(
    val statementEntities: List<XapiStatementEntity>,
    val statementEntityJson: List<XapiStatementEntityJson>,
    val contextActivityJoins: List<XapiStatementContextActivityJoin>,
)

data class VerbEntities(val verbEntity: XapiVerbEntity, val langMapEntries: List<XapiVerbLangMapEntry>)

/** An actor row, all actor rows loaded with it (group members among them) and its member joins. */
data class ActorEntities(
    val actorEntity: XapiActorEntity,
    val allActors: List<XapiActorEntity>,
    val memberJoins: List<XapiGroupMemberActorJoin>,
)

/**
 * Stored in actorObjectType; toActor treats only ACTOR_GROUP as a group and reads every other
 * value as an agent.
 */
private const val ACTOR_AGENT = 1
private const val ACTOR_GROUP = 2

/** The inverse functional identifier of an actor (AgentKeys.requireIfi); an anonymous group is known by its members. */
fun AgentRef.identifierKey(): String = when {
    // Any identifier present wins, even on a group. A group with none is keyed by its members'
    // keys sorted, so member order does not matter: members keyed "b" and "a" give "group:a,b".
    // Every other actor without an identifier shares the key "anonymous" and so the same hash.
    mbox != null || mbox_sha1sum != null || openid != null || account != null -> AgentKeys.requireIfi(this)
    this is XapiGroup -> "group:" + member.orEmpty().map { it.identifierKey() }.sorted().joinToString(",")
    else -> "anonymous"
}

/**
 * This hash is the actor's row uid and the value stored in the statement's actor columns, and
 * toStatement matches actors by recomputing it.
 */
fun AgentRef.identifierHash(iriMapper: IriMapper) = iriMapper.hash(identifierKey())

/**
 * The second field is the hash of the account name, or 0 when there is no account.
 */
fun AgentRef.toEntity(iriMapper: IriMapper, lastModified: Long) = XapiActorEntity(
    identifierHash(iriMapper), account?.let { iriMapper.hash(it.name) } ?: 0L,
    if (this is XapiGroup) ACTOR_GROUP else ACTOR_AGENT, name, mbox, mbox_sha1sum, openid,
    account?.name, account?.homePage, lastModified,
)

/**
 * An account is rebuilt only when both its name and homePage columns are set. Group members are
 * found by matching each join's member uid against allActors, and joins with no loaded actor are
 * dropped. Members are rebuilt with no joins, so a nested group comes back without members. A
 * group with no members found gets a null member list.
 */
fun ActorEntities.toActor(includePartial: Boolean): AgentRef {
    val e = actorEntity
    val account = if (e.actorAccountName != null && e.actorAccountHomePage != null) AccountRef(e.actorAccountHomePage, e.actorAccountName) else null
    if (e.actorObjectType != ACTOR_GROUP) return XapiAgent(e.actorName, e.actorMbox, e.actorMboxSha1sum, e.actorOpenid, account)
    val members = memberJoins.mapNotNull { join -> allActors.firstOrNull { it.actorUid == join.gmajMemberActorUid } }
        .map { ActorEntities(it, allActors, emptyList()).toActor(includePartial) }
    return XapiGroup(e.actorName, e.actorMbox, e.actorMboxSha1sum, e.actorOpenid, account, members.takeIf { it.isNotEmpty() })
}

fun HttpStatement.subStatementOrNull() = `object` as? HttpStatement

fun HttpStatement.activityObjectOrNull() = `object` as? XapiActivityStatementObject

/**
 * Holds the statement's verb, followed by the sub-statement's verb when the object is a
 * sub-statement.
 */
fun HttpStatement.verbsForValidation() = listOfNotNull(verb, subStatementOrNull()?.verb)

fun HttpStatement.allVerbs() = verbsForValidation()

/**
 * The index in this list (parent 0, grouping 1, category 2, other 3) is the context type stored in
 * join rows by toEntities and read back by toStatement, so the order must not change.
 */
private fun XapiContextActivities.byType() = listOf(parent, grouping, category, other).map { it.orEmpty() }

/**
 * Covers the activity object and all context activities of the statement and of its sub-statement.
 * Duplicates are kept.
 */
fun HttpStatement.allActivities(): List<XapiActivityStatementObject> =
    listOf(this, subStatementOrNull()).filterNotNull().flatMap { s ->
        listOfNotNull(s.activityObjectOrNull()) + s.context?.contextActivities?.byType().orEmpty().flatten()
    }

/**
 * Null slots are dropped, but an actor that appears in several roles is listed once per role.
 */
fun HttpStatement.allActors(): List<AgentRef> =
    listOf(this, subStatementOrNull()).filterNotNull().flatMap { s ->
        listOfNotNull(s.actor, s.authority, s.context?.instructor, s.context?.team, s.`object` as? AgentRef)
    }

fun XapiActivity.components(type: InteractionComponentType) = when (type) {
    InteractionComponentType.CHOICES -> choices
    InteractionComponentType.SCALE -> scale
    InteractionComponentType.SOURCE -> source
    InteractionComponentType.TARGET -> target
    InteractionComponentType.STEPS -> steps
}

/**
 * Selects the rows whose aicProp equals the type's flag and decodes each description from JSON. It
 * returns null rather than an empty list, matching an absent component list in XapiActivity.
 */
fun ActivityEntities.interactionComponents(type: InteractionComponentType) =
    interactions.filter { it.aicProp == type.flag }.map { row ->
        XapiInteractionComponent(row.aicId, row.aicDescriptionJson?.let { Json.decodeFromString<Map<String, String>>(it) })
    }.takeIf { it.isNotEmpty() }

/**
 * When two kept entries share a language tag, the later one wins.
 */
fun List<XapiActivityLangMapEntry>.toLanguageMap(filter: (XapiActivityLangMapEntry) -> Boolean) =
    filter(filter).associate { it.languageTag to it.value }

/**
 * The object uid counts only when the object is an agent or group. Zero (unset) uids are removed
 * and repeats are collapsed.
 */
fun XapiStatementEntity.actorUids() =
    listOf(statementActorUid, authorityActorUid, teamUid, contextInstructorUid).plus(
        if (statementObjectType == StatementObjectType.AGENT || statementObjectType == StatementObjectType.GROUP) statementObjectUid1 else 0L
    ).filter { it != 0L }.distinct()

/**
 * Join rows are matched on this statement's id halves, so rows belonging to a sub-statement are
 * not included.
 */
fun XapiStatementEntity.activityUids(joins: List<XapiStatementContextActivityJoin>) =
    (listOfNotNull(statementObjectUid1.takeIf { statementObjectType == StatementObjectType.ACTIVITY }) +
        joins.filter { it.scajFromStatementIdHi == statementIdHi && it.scajFromStatementIdLo == statementIdLo }.map { it.scajToHash })
        .distinct()

@OptIn(ExperimentalUuidApi::class)
fun HttpStatement.toEntities(iriMapper: IriMapper, json: Json, isSubStatement: Boolean): StatementEntities {
    // A statement without an id gets a random one, and the same id is written into the stored JSON
    // below.
    val id = id ?: Uuid.random()
    val (hi, lo) = id.toLongPair()
    // A sub-statement has no id of its own, so it gets a random one to key its rows. Its parent
    // points to it through objectStatementId. The stored JSON serializes the parent, so this id
    // never appears there.
    val sub = subStatementOrNull()?.copy(id = Uuid.random())
    val subEntities = sub?.toEntities(iriMapper, json, true)
    // XapiGroup must be tested before AgentRef because a group is also an AgentRef.
    val objectType = when (val o = `object`) {
        is XapiGroup -> StatementObjectType.GROUP
        is AgentRef -> StatementObjectType.AGENT
        is HttpStatement -> StatementObjectType.SUBSTATEMENT
        is XapiStatementRef -> StatementObjectType.STATEMENT_REF
        is XapiActivityStatementObject -> StatementObjectType.ACTIVITY
    }
    val objectUid = when (val o = `object`) {
        is AgentRef -> o.identifierHash(iriMapper)
        is XapiActivityStatementObject -> iriMapper.hash(o.id)
        else -> 0L
    }
    // Falls back to (0, 0) when the object is neither a sub-statement nor a statement reference.
    val objectStatementId = (sub?.id ?: (`object` as? XapiStatementRef)?.id)?.toLongPair() ?: (0L to 0L)
    val registration = context?.registration?.toLongPair() ?: (0L to 0L)
    val score = result?.score
    val entity = XapiStatementEntity(
        hi, lo, actor.account?.let { iriMapper.hash(it.name) } ?: 0L, actor.identifierHash(iriMapper),
        authority?.identifierHash(iriMapper) ?: 0L, context?.team?.identifierHash(iriMapper) ?: 0L,
        iriMapper.hash(verb.id), objectType, objectUid, activityObjectOrNull()?.id, objectStatementId.first, objectStatementId.second, isSubStatement,
        score?.scaled, score?.raw, score?.min, score?.max, result?.completion, result?.success, result?.duration, result?.response,
        registration.first, registration.second, context?.instructor?.identifierHash(iriMapper) ?: 0L,
        context?.platform, context?.language, timestamp?.toEpochMilliseconds() ?: 0L, stored?.toEpochMilliseconds() ?: 0L,
        context?.extensions?.let { json.encodeToString(JsonObject(it)) }, result?.extensions?.let { json.encodeToString(JsonObject(it)) },
    )
    // flatMapIndexed passes the byType index as the join's context type.
    val joins = context?.contextActivities?.byType().orEmpty().flatMapIndexed { type, activities ->
        activities.map { XapiStatementContextActivityJoin(hi, lo, iriMapper.hash(it.id), type, it.id) }
    }
    // The parent row comes first, followed by the sub-statement rows. A JSON row is written only
    // for the top-level statement.
    return StatementEntities(
        listOf(entity) + subEntities?.statementEntities.orEmpty(),
        if (isSubStatement) emptyList() else listOf(XapiStatementEntityJson(hi, lo, json.encodeToString(HttpStatement.serializer(), copy(id = id)))),
        joins + subEntities?.contextActivityJoins.orEmpty(),
    )
}

/** Rebuilds the statement (hi, lo) from its rows and the actors, activities and verbs loaded for it. */
@OptIn(ExperimentalUuidApi::class)
fun StatementEntities.toStatement(
    json: Json, hi: Long, lo: Long, iriMapper: IriMapper,
    actors: List<AgentRef>, activities: List<XapiActivityStatementObject>, verbs: List<XapiVerb>,
): HttpStatement {
    // Throws NoSuchElementException if no row has this id.
    val e = statementEntities.first { it.statementIdHi == hi && it.statementIdLo == lo }
    fun actor(uid: Long) = actors.firstOrNull { it.identifierHash(iriMapper) == uid }
    // If no loaded activity matches the hash, a bare activity is built from the stored id, or an
    // empty id when there is none.
    fun activity(uid: Long, id: String? = null) =
        activities.firstOrNull { iriMapper.hash(it.id) == uid } ?: XapiActivityStatementObject(XapiObjectType.Activity, id ?: "")
    fun extensions(text: String?) = text?.let { json.parseToJsonElement(it).jsonObject.toMap<String, JsonElement>() }
    val joins = contextActivityJoins.filter { it.scajFromStatementIdHi == hi && it.scajFromStatementIdLo == lo }
    // Produces four slots indexed by context type, each null when it has no joins.
    val contextActivities = List(4) { type -> joins.filter { it.scajContextType == type }.map { activity(it.scajToHash, it.scajToActivityId) }.takeIf { it.isNotEmpty() } }
    val statementObject: XapiStatementObject = when (e.statementObjectType) {
        StatementObjectType.ACTIVITY -> activity(e.statementObjectUid1, e.statementObjectActivityId)
        StatementObjectType.AGENT, StatementObjectType.GROUP -> actor(e.statementObjectUid1) ?: XapiAgent()
        // Rebuilds the sub-statement from its own row. The result is shown without an id or stored
        // time and is marked SubStatement.
        StatementObjectType.SUBSTATEMENT -> toStatement(json, e.objectStatementIdHi, e.objectStatementIdLo, iriMapper, actors, activities, verbs)
            .copy(id = null, stored = null, objectType = XapiObjectType.SubStatement)
        StatementObjectType.STATEMENT_REF -> XapiStatementRef(Uuid.fromLongs(e.objectStatementIdHi, e.objectStatementIdLo))
    }
    // Score min or max alone does not produce a result. A score is built only inside a result.
    val hasResult = e.resultScoreScaled != null || e.resultScoreRaw != null || e.resultCompletion != null ||
        e.resultSuccess != null || e.resultDuration != null || e.resultResponse != null || e.resultExtensionsJson != null
    val hasScore = e.resultScoreScaled != null || e.resultScoreRaw != null || e.resultScoreMin != null || e.resultScoreMax != null
    // The context is dropped when every part is empty. A timestamp of 0 becomes null, but a
    // top-level statement always gets a stored time, even when the column is 0.
    return HttpStatement(
        id = if (e.isSubStatement) null else Uuid.fromLongs(hi, lo),
        actor = actor(e.statementActorUid) ?: XapiAgent(),
        verb = verbs.firstOrNull { iriMapper.hash(it.id) == e.statementVerbUid } ?: XapiVerb(""),
        `object` = statementObject,
        result = if (hasResult) XapiResult(
            if (hasScore) XapiScore(e.resultScoreScaled, e.resultScoreRaw, e.resultScoreMin, e.resultScoreMax) else null,
            e.resultSuccess, e.resultCompletion, e.resultResponse, e.resultDuration, extensions(e.resultExtensionsJson),
        ) else null,
        context = XapiContext(
            if (e.contextRegistrationHi != 0L || e.contextRegistrationLo != 0L) Uuid.fromLongs(e.contextRegistrationHi, e.contextRegistrationLo) else null,
            actor(e.contextInstructorUid), actor(e.teamUid) as? XapiGroup,
            contextActivities.takeIf { l -> l.any { it != null } }?.let { XapiContextActivities(it[0], it[1], it[2], it[3]) },
            e.contextPlatform, e.contextLanguage, extensions(e.contextExtensionsJson),
        ).takeIf { it != XapiContext() },
        timestamp = e.timestamp.takeIf { it != 0L }?.let { kotlinx.datetime.Instant.fromEpochMilliseconds(it) },
        stored = if (e.isSubStatement) null else kotlinx.datetime.Instant.fromEpochMilliseconds(e.stored),
        authority = actor(e.authorityActorUid),
    )
}
