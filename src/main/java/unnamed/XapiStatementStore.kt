/*
 * Keeps xAPI statements in a Room school database and serves them back as flows or one-shot loads.
 * Writes go through save, which validates every statement, checks authentication and actor
 * permission, then runs saveStatement for each one inside a single writer connection and finally
 * queues PUT operations. saveStatement splits a statement into statement, JSON, context-join, verb
 * and language-map rows, and merges repeated activities and actors before handing them to the
 * activity cache and the statement sink. Reads either decode the stored statement JSON or rebuild
 * statements from entity rows in loadStatementEntities, which issues several DAO lookups per row.
 */
package unnamed

import androidx.room.useReaderConnection
import androidx.room.useWriterConnection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Clock
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import world.respect.datalayer.db.RespectSchoolDatabase
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/**
 * Implements DataSource over the school database. Every IRI, agent and account filter is turned
 * into a numeric hash through iriMap before it reaches a DAO, so stored rows and queries must use
 * the same mapper.
 */
@OptIn(ExperimentalUuidApi::class)
class XapiStatementStore(
    private val database: RespectSchoolDatabase,
    private val accountInfo: AccountSession,
    private val authChecker: Authenticator,
    private val userSession: NamedText,
    private val iriMap: IriMapper,
    private val json: Json,
    private val activityCache: ActivityCache,
    private val statementSink: StatementSink,
    /** Saved statements are queued here for the school (the xAPI drain sends them); null keeps them local. */
    private val writeQueue: XapiWriteQueue? = null,
) : DataSource {

    val version = "1.0.3"

    /**
     * The signed-in user's own agent, built from userSession.text as homePage and
     * accountInfo.userGuid as name. Its hash is sent to the observeRequest DAO queries as
     * defaultAgentUid, and save compares non-admin actors against the same two values.
     */
    private val defaultAgent = AgentRef(
        account = AccountRef(
            homePage = userSession.text,
            name = accountInfo.userGuid
        )
    )

    /**
     * Reuses observeRequest with an EXACT activity-only query, then filters in memory to
     * statements whose actor hash equals the agent's and whose activity object id equals
     * activityId. Every emission becomes a DataReadyState; an upstream state without data yields
     * an empty statement list rather than being passed on.
     */
    override fun observeEntry(
        agent: AgentRef,
        activityId: String
    ): Flow<DataLoadState<StatementResult>> {
        return observeRequest(
            StatementQuery(
                activity = activityId,
                relatedActivities = false,
                format = MatchMode.EXACT,
            ),
            QueryOptions(),
        ).map { loadState ->
            val agentUid = agent.identifierHash(iriMap)
            DataReadyState(
                data = StatementResult(
                    statements = loadState.dataOrNull()?.statements?.filter { statement ->
                        statement.actor.identifierHash(iriMap) == agentUid &&
                            statement.activityObjectOrNull()?.id == activityId
                    } ?: emptyList()
                )
            )
        }
    }

    /**
     * With an agent, watches that actor's assignments; without one, watches all assignments,
     * matched additionally on the ASSIGNMENT_RECIPE hash. The DAO rows are handed to EmitOnceFlow
     * with mode 0, so mapEmitted rebuilds them as full statements.
     */
    override fun observeQuery(
        options: QueryOptions,
        agent: AgentRef?
    ): Flow<DataLoadState<StatementResult>> {
        val statementEntitiesFlow = if (agent != null) {
            // Verb and extension IRIs are hashed here because the DAO matches on hashed uids, not
            // on IRI text.
            val assignVerbUid = iriMap.hash("http://activitystrea.ms/schema/1.0/assign")
            val actorUid = agent.identifierHash(iriMap)
            val completedVerbUid = iriMap.hash("http://adlnet.gov/expapi/verbs/completed")
            val deadlineExtensionUid = iriMap.hash("https://id.ustadmobile.com/xapi/extension/deadline")
            database.getXapiStatementDao().findAssignmentsForActorAsFlow(
                actorUid = actorUid,
                completedVerbUid = completedVerbUid,
                deadlineExtensionUid = deadlineExtensionUid,
                assignVerbUid = assignVerbUid,
            )
        } else {
            // The recipe hash is needed only in this branch, where no actor narrows the query.
            val assignmentRecipeUid = iriMap.hash(ASSIGNMENT_RECIPE)
            val assignVerbUid = iriMap.hash("http://activitystrea.ms/schema/1.0/assign")
            val completedVerbUid = iriMap.hash("http://adlnet.gov/expapi/verbs/completed")
            val deadlineExtensionUid = iriMap.hash("https://id.ustadmobile.com/xapi/extension/deadline")
            database.getXapiStatementDao().findAllAssignmentsAsFlow(
                completedVerbUid = completedVerbUid,
                deadlineExtensionUid = deadlineExtensionUid,
                assignVerbUid = assignVerbUid,
                assignmentRecipeUid = assignmentRecipeUid,
            )
        }

        // Mode 0 tells mapEmitted that the emitted values are List<StatementAndVerbEntities>.
        return mapped(EmitOnceFlow(statementEntitiesFlow, this, 0))
    }

    /**
     * The cast is unchecked. It holds only while mapEmitted returns
     * DataReadyState<StatementResult> for the mode given to EmitOnceFlow.
     */
    @Suppress("UNCHECKED_CAST")
    private fun mapped(flow: EmitOnceFlow) = flow as Flow<DataLoadState<StatementResult>>

    /** The maps of [EmitOnceFlow] (by [EmitAction]): 0 the assignment entities, 1 the stored statement JSON. */
    @Suppress("UNCHECKED_CAST")
    suspend fun mapEmitted(mode: Int, value: Any?): Any = if (mode == 0) {
        (value as List<StatementAndVerbEntities>).let { statementEntities ->
            DataReadyState(
                data = StatementResult(
                    statements = loadStatementEntities(statementEntities, false)
                )
            )
        }
    } else {
        (value as List<XapiStatementEntityJson>).let { statementJsonEntities ->
            DataReadyState(
                data = StatementResult(
                    statements = statementJsonEntities.map {
                        // A malformed stored JSON string throws a serialization exception out of
                        // the flow instead of being skipped.
                        json.decodeFromString(HttpStatement.serializer(), it.statementJson)
                    }
                )
            )
        }
    }

    /**
     * Turns the query into DAO parameters. A null format counts as EXACT and is answered from the
     * stored JSON. Any other format rebuilds statements from entity rows, in partial form when the
     * format is IDS.
     */
    override fun observeRequest(
        query: StatementQuery,
        options: QueryOptions
    ): Flow<DataLoadState<StatementResult>> {
        // toLongPair splits the UUID into its two long halves; an absent id is sent as 0L for both
        // halves.
        val statementIdPair = query.statementId?.toLongPair()
        val voidedStatementIdPair = query.voidedStatementId?.toLongPair()
        val format = query.format ?: MatchMode.EXACT

        // Missing agent, verb and activity filters are all sent as 0L.
        val agentUid = query.agent?.identifierHash(iriMap) ?: 0L
        val verbUid = query.verb?.let { iriMap.hash(it) } ?: 0L
        val activityUid = query.activity?.let { iriMap.hash(it) } ?: 0L
        // Unset since and until widen to the whole Long range. load instead caps until at the
        // current time.
        val since = query.since?.toEpochMilliseconds() ?: Long.MIN_VALUE
        val until = query.until?.toEpochMilliseconds() ?: Long.MAX_VALUE
        // With no limit given, at most 5000 rows are requested.
        val limit = query.limit ?: 5000
        val accountUid = iriMap.hash(accountInfo.userGuid)
        val defaultAgentUid = defaultAgent.identifierHash(iriMap)
        // Account, default-agent and listed-app verb hashes go to both DAO queries below, whatever
        // the format.
        val listedAppVerbUid = iriMap.hash("https://id.openeel.org/verb/listed-app")

        if (format == MatchMode.EXACT) {
            // Exact format is served from the statement JSON as it was stored
            return database.getXapiStatementEntityJsonDao().findStatementJsonAsFlow(
                agentUid = agentUid,
                statementIdHi = statementIdPair?.first ?: 0L,
                statementIdLo = statementIdPair?.second ?: 0L,
                voidedStatementIdHi = voidedStatementIdPair?.first ?: 0L,
                voidedStatementIdLo = voidedStatementIdPair?.second ?: 0L,
                since = since,
                until = until,
                relatedAgents = query.relatedAgents,
                verbUid = verbUid,
                activityUid = activityUid,
                relatedActivities = query.relatedActivities,
                accountUid = accountUid,
                defaultAgentUid = defaultAgentUid,
                listedAppVerbUid = listedAppVerbUid,
                ascending = query.ascending,
                limit = limit,
            ).let { mapped(EmitOnceFlow(it, this, 1)) }
        }

        // IDS sets includePartial, so loadStatementEntities skips verb display maps and activity
        // definitions and passes the flag on to actor building.
        return database.getXapiStatementDao().findStatementsAsFlow(
            agentUid = agentUid,
            statementIdHi = statementIdPair?.first ?: 0L,
            statementIdLo = statementIdPair?.second ?: 0L,
            voidedStatementIdHi = voidedStatementIdPair?.first ?: 0L,
            voidedStatementIdLo = voidedStatementIdPair?.second ?: 0L,
            since = since,
            until = until,
            relatedAgents = query.relatedAgents,
            verbUid = verbUid,
            activityUid = activityUid,
            relatedActivities = query.relatedActivities,
            accountUid = accountUid,
            defaultAgentUid = defaultAgentUid,
            listedAppVerbUid = listedAppVerbUid,
            ascending = query.ascending,
            limit = limit,
        ).map { statementEntities ->
            DataReadyState(
                data = StatementResult(
                    statements = loadStatementEntities(statementEntities, format == MatchMode.IDS)
                )
            )
        }
    }

    /**
     * The order matters. Ids are assigned first, then every statement is validated, then the
     * caller is authenticated and the actors are checked, and only then is anything written. Any
     * Throwable, including the XapiExceptions carrying 400 or 403, is returned as DataErrorResult.
     * A single invalid statement therefore rejects the whole batch before any write.
     */
    override suspend fun save(
        statements: List<HttpStatement>
    ): DataLoadState<List<Uuid>> {
        return try {
            // Ids are fixed here so the returned list, the queue keys and the stored rows all
            // carry the same UUID.
            val statementsWithIds = statements.map { statement ->
                if (statement.id == null) statement.copy(id = Uuid.random()) else statement
            }

            statementsWithIds.forEach { statement ->
                val statementObject = statement.`object`
                // A non-activity object must carry an explicit objectType, otherwise the request
                // fails with 400.
                if (statementObject !is XapiActivityStatementObject && statementObject.objectType == null) {
                    throw XapiException("When StatementObject is not Activity, objectType MUST be set", 400)
                }

                // Each verb from verbsForValidation must be a valid IRI.
                statement.verbsForValidation().forEach { verb ->
                    validateIri(verb.id, "Verb id must be a valid IRI")
                }

                // Gathers the object activity plus all four context activity lists, so ids and
                // extension keys are checked wherever an activity appears.
                val activities = buildList {
                    statement.activityObjectOrNull()?.also { add(it) }
                    statement.context?.contextActivities?.also { contextActivities ->
                        contextActivities.parent?.also { addAll(it) }
                        contextActivities.grouping?.also { addAll(it) }
                        contextActivities.category?.also { addAll(it) }
                        contextActivities.other?.also { addAll(it) }
                    }
                }
                activities.forEach { activity ->
                    validateIri(activity.id, "Activity id must be a valid IRI")
                    activity.definition?.extensions?.keys?.forEach { key ->
                        validateIri(key, "Extension key must be a valid IRI")
                    }
                }

                // The statement itself and its substatement, if it has one
                val statementAndSubStatement = buildList {
                    add(statement)
                    (statement.`object` as? HttpStatement)?.also { add(it) }
                }
                // Applies the same checks to a substatement object. The scaled bounds are
                // inclusive: 1.0 passes, 1.01 throws 400.
                statementAndSubStatement.forEach { statementToCheck ->
                    statementToCheck.context?.extensions?.keys?.forEach { key ->
                        validateIri(key, "Extension key must be a valid IRI")
                    }
                    statementToCheck.result?.score?.scaled?.also { scaled ->
                        val scaledValue = scaled.toFloat()
                        if (scaledValue < -1.0f || scaledValue > 1.0f) {
                            throw XapiException("Score scaled must be between -1 and 1", 400)
                        }
                    }
                }
            }

            // Authentication comes after validation, so a malformed batch gets 400 even from a
            // caller that is not authenticated; a null user gets 403.
            val authUser = authChecker.check() ?: throw XapiException("Not authenticated", 403)

            // For non-admins, every actor account must equal defaultAgent's homePage and name. One
            // mismatch rejects the whole batch with 403.
            if (!authUser.isAdmin()) {
                statementsWithIds.forEach { statement ->
                    if (statement.actor.account?.homePage != userSession.text ||
                        statement.actor.account?.name != accountInfo.userGuid
                    ) {
                        throw XapiException("User does not have permission to post statement as any other actor", 403)
                    }
                }
            }

            // All statements are written inside one writer connection, because saveStatement does
            // not open a connection itself.
            database.useWriterConnection { _ ->
                statementsWithIds.forEach { saveStatement(it) }
            }
            // Queued only after the writes return. The key is the UUID string, and a null queue
            // leaves the statements local.
            writeQueue?.enqueue(statementsWithIds.map { PendingOperation(OperationMethod.PUT, target = OperationTarget.STATEMENT, key = it.id.toString()) })

            // Every id is non-null after the copy above, so the result matches the input in order
            // and length.
            DataReadyState(
                data = statementsWithIds.mapNotNull { it.id }
            )
        } catch (e: Throwable) {
            DataErrorResult(error = e)
        }
    }

    /**
     * One-shot read that always rebuilds statements from entity rows, even for EXACT. Unlike
     * observeRequest it passes no account, related-agent or related-activity parameters, and until
     * defaults to the current time.
     */
    override suspend fun load(
        query: StatementQuery,
        options: QueryOptions
    ): DataLoadState<StatementResult> {
        val statementIdPair = query.statementId?.toLongPair()
        val voidedStatementIdPair = query.voidedStatementId?.toLongPair()
        val format = query.format ?: MatchMode.EXACT
        val ascending = query.ascending
        val now = Clock.System.now()

        return database.useReaderConnection { _ ->
            val statementEntities = database.getXapiStatementDao().findStatements(
                statementIdHi = statementIdPair?.first ?: 0L,
                statementIdLo = statementIdPair?.second ?: 0L,
                voidedStatementIdHi = voidedStatementIdPair?.first ?: 0L,
                voidedStatementIdLo = voidedStatementIdPair?.second ?: 0L,
                agentUid = query.agent?.identifierHash(iriMap) ?: 0L,
                verbUid = query.verb?.let { iriMap.hash(it) } ?: 0L,
                activityUid = query.activity?.let { iriMap.hash(it) } ?: 0L,
                since = query.since?.toEpochMilliseconds() ?: Long.MIN_VALUE,
                until = query.until?.toEpochMilliseconds() ?: now.toEpochMilliseconds(),
                ascending = ascending,
                limit = query.limit ?: 5000,
            )
            DataReadyState(
                data = StatementResult(
                    statements = loadStatementEntities(statementEntities, format == MatchMode.IDS)
                )
            )
        }
    }

    /**
     * Callers must hold the writer connection, as save and storeStatements do. When neither time
     * is set, stored and timestamp both become the same current instant; when only stored is set,
     * timestamp copies it.
     */
    suspend fun saveStatement(
        statement: HttpStatement
    ) {
        // Populate a stored datetime for the statement; the timestamp falls back to it
        val stored = statement.stored ?: Clock.System.now()
        val timestamp = statement.timestamp ?: stored

        val entities = statement.copy(
            id = statement.id ?: Uuid.random(),
            timestamp = timestamp,
            stored = stored,
        ).toEntities(iriMap, json, false)

        // Statement rows, their stored JSON and the context-activity joins come from the same
        // toEntities result and are upserted together.
        database.getXapiStatementDao().upsertList(entities.statementEntities)
        database.getXapiStatementEntityJsonDao().upsertList(entities.statementEntityJson)
        database.getXapiStatementContextActivityJoinDao().upsertList(entities.contextActivityJoins)

        // Each verb becomes a hashed, ACTIVE verb row plus one language-map row per display entry.
        // A verb without a display map adds no language rows.
        val verbEntities = statement.allVerbs().map { verb ->
            val verbUid = iriMap.hash(verb.id)
            VerbEntities(
                XapiVerbEntity(verbUid, verb.id, EntityStatus.ACTIVE, 0L),
                verb.display?.entries?.map { entry ->
                    XapiVerbLangMapEntry(verbUid, entry.key, entry.value)
                } ?: emptyList()
            )
        }
        database.getXapiVerbDao().upsertList(verbEntities.map { it.verbEntity })
        database.getXapiVerbLangMapEntryDao().upsertList(verbEntities.flatMap { it.langMapEntries })

        // The same activity may appear more than once: merge the definitions
        val activities = statement.allActivities().groupBy {
            it.id
        }.map { (activityId, activitiesForId) ->
            if (activitiesForId.size != 1) {
                val definitions = activitiesForId.mapNotNull { it.definition }
                XapiActivityStatementObject(
                    XapiObjectType.Activity,
                    activityId,
                    XapiActivity(
                        mergeLanguageMaps(definitions.mapNotNull { it.name }),
                        mergeLanguageMaps(definitions.mapNotNull { it.description }),
                        definitions.firstNotNullOfOrNull { it.type },
                        buildMap {
                            definitions.forEach { definition ->
                                definition.extensions?.also { putAll(it) }
                            }
                        },
                        definitions.firstNotNullOfOrNull { it.moreInfo },
                        definitions.firstNotNullOfOrNull { it.interactionType },
                        definitions.firstNotNullOfOrNull { it.correctResponsesPattern },
                        definitions.firstNotNullOfOrNull { it.choices },
                        definitions.firstNotNullOfOrNull { it.scale },
                        definitions.firstNotNullOfOrNull { it.source },
                        definitions.firstNotNullOfOrNull { it.target },
                        definitions.firstNotNullOfOrNull { it.steps },
                    )
                )
            } else {
                // An activity that appears once is passed on unchanged.
                activitiesForId.first()
            }
        }
        // Activities reach storage through the cache, stamped with the statement timestamp.
        activityCache.upsertActivities(activities, timestamp)

        // The same actor may appear more than once: identified groups get their members merged
        val actors = statement.allActors().groupBy {
            it.identifierKey()
        }.map { (_, actorsForKey) ->
            val firstActor = actorsForKey.first()
            val isIdentifiedGroup = firstActor is XapiGroup && !firstActor.isAnonymous
            val groups = if (isIdentifiedGroup) {
                actorsForKey.mapNotNull { it as? XapiGroup }
            } else {
                emptyList()
            }

            if (isIdentifiedGroup && groups.any { it.member != null }) {
                (firstActor as XapiGroup).copy(
                    member = actorsForKey.mapNotNull {
                        (it as? XapiGroup)?.member
                    }.flatten().distinctBy { it.identifierKey() }
                )
            } else {
                firstActor
            }
        }

        statementSink.upsertActors(actors, timestamp)
    }

    /**
     * Looks up by statement id only, through load with its defaults, so until is capped at the
     * current time. Returns null when nothing matches or the load produced no data.
     */
    suspend fun getStatementByActor(
        statementId: Uuid,
    ): HttpStatement? {
        return load(StatementQuery(statementId = statementId), QueryOptions()).dataOrNull()?.statements?.firstOrNull()
    }

    /**
     * Rebuilds each row into an HttpStatement with separate DAO lookups per row for the
     * substatement, joins, verbs, actors and activities. includePartial skips verb display maps
     * and activities and is passed on to group-member lookup and toActor.
     */
    suspend fun loadStatementEntities(
        uids: List<StatementAndVerbEntities>,
        includePartial: Boolean
    ): List<HttpStatement> {
        return uids.map { statementAndVerb ->
            val subStatement = database.takeIf {
                statementAndVerb.statement.statementObjectType == StatementObjectType.SUBSTATEMENT
            }?.getXapiStatementDao()?.findByUid(
                statementAndVerb.statement.objectStatementIdHi,
                statementAndVerb.statement.objectStatementIdLo,
            )

            // Joins are fetched for the statement and its substatement together; without a
            // substatement its id halves are sent as 0L.
            val contextActivityJoins = database.getXapiStatementContextActivityJoinDao().findAllByStatementUids(
                statementAndVerb.statement.statementIdHi,
                statementAndVerb.statement.statementIdLo,
                subStatement?.statement?.statementIdHi ?: 0L,
                subStatement?.statement?.statementIdLo ?: 0L,
            )

            // In partial mode no language entries are loaded, so every verb's display map comes
            // out empty.
            val verbLangMapEntries = database.getXapiVerbLangMapEntryDao().takeIf {
                !includePartial
            }?.findAllByVerbUids(
                statementAndVerb.verb?.verbUid ?: 0L,
                subStatement?.verb?.verbUid ?: 0L,
            ) ?: emptyList()

            // The main verb comes first and the substatement verb second; each takes only the
            // entries with its own verbUid.
            val verbs = listOfNotNull(statementAndVerb.verb, subStatement?.verb).map { verbEntity ->
                XapiVerb(
                    verbEntity.verbUrlId,
                    verbLangMapEntries.filter {
                        it.verbUid == verbEntity.verbUid
                    }.associate { it.languageTag to it.value }
                )
            }

            val actorUids = statementAndVerb.statement.actorUids().let { statementActorUids ->
                subStatement?.statement?.actorUids()?.let { statementActorUids + it } ?: statementActorUids
            }

            // This lookup also returns group members, so the results are filtered to the requested
            // uids and deduplicated. The full list still goes to ActorEntities so that groups can
            // resolve their members.
            val actorEntities = database.getXapiActorDao().findByUidsOrGroupMembers(actorUids)
            val groupMemberJoins = database.getXapiGroupMemberActorJoinDao().findByGroupActorUids(
                actorUids, includePartial
            )

            val actors = actorEntities.filter {
                it.actorUid in actorUids
            }.distinctBy {
                it.actorUid
            }.map { actorEntity ->
                ActorEntities(
                    actorEntity,
                    actorEntities,
                    groupMemberJoins.filter { it.gmajGroupActorUid == actorEntity.actorUid },
                ).toActor(includePartial)
            }

            // In partial mode no activities are loaded. Otherwise the uids come from both
            // statements, using the one shared join list.
            val activities = database.getXapiActivityEntityDao().takeIf {
                !includePartial
            }?.let { activityDao ->
                val activityUids = statementAndVerb.statement.activityUids(contextActivityJoins).let { statementActivityUids ->
                    subStatement?.statement?.activityUids(contextActivityJoins)?.let {
                        statementActivityUids + it
                    } ?: statementActivityUids
                }

                // A null result from findAllByUids falls through to the empty list below.
                activityDao.findAllByUids(activityUids)?.map { activityEntities ->
                    val activityEntity = activityEntities.activityEntity
                    // objectType is set only when the stored flag says Activity; otherwise it is
                    // null.
                    XapiActivityStatementObject(
                        if (activityEntity.actObjectTypeIsActivity) XapiObjectType.Activity else null,
                        activityEntity.actIdIri,
                        XapiActivity(
                            activityEntities.langMapEntries.toLanguageMap {
                                // Empty name and description maps become null, so they are left
                                // out of the definition.
                                it.propName == "name"
                            }.takeIf { it.isNotEmpty() },
                            activityEntities.langMapEntries.toLanguageMap {
                                it.propName == "description"
                            }.takeIf { it.isNotEmpty() },
                            activityEntity.actType,
                            // Extensions are left out when this flag bit is set
                            activityEntities.extensions.takeIf {
                                (activityEntity.actFlags and 0x20) != 32
                            }?.associate {
                                // Each extension value is stored as JSON text and decoded back to
                                // a JsonElement; associate keeps the last value for a repeated
                                // key.
                                it.extensionKey to json.decodeFromString(JsonElement.serializer(), it.extensionJson)
                            },
                            activityEntity.actMoreInfo,
                            activityEntity.actInteractionType,
                            activityEntity.actCorrectResponsePatterns?.let {
                                // Correct response patterns are stored as a JSON array of strings.
                                json.decodeFromString(ListSerializer(String.serializer()), it)
                            },
                            activityEntities.interactionComponents(InteractionComponentType.CHOICES),
                            activityEntities.interactionComponents(InteractionComponentType.SCALE),
                            activityEntities.interactionComponents(InteractionComponentType.SOURCE),
                            activityEntities.interactionComponents(InteractionComponentType.TARGET),
                            activityEntities.interactionComponents(InteractionComponentType.STEPS),
                        )
                    )
                }
            } ?: emptyList()

            // Both statement rows are passed, and the main statement's id halves tell toStatement
            // which row is the top-level statement.
            StatementEntities(
                listOfNotNull(statementAndVerb.statement, subStatement?.statement),
                emptyList(),
                contextActivityJoins,
            ).toStatement(
                json,
                statementAndVerb.statement.statementIdHi,
                statementAndVerb.statement.statementIdLo,
                iriMap,
                actors,
                activities,
                verbs,
            )
        }
    }

    /**
     * Writes inside one writer connection with none of save's validation, authentication, actor
     * checks or queuing.
     */
    suspend fun storeStatements(
        statements: List<HttpStatement>
    ) {
        database.useWriterConnection { _ ->
            statements.forEach { saveStatement(it) }
        }
    }
}

/** The category (recipe) activity that marks an "assign" statement as an assignment. */
const val ASSIGNMENT_RECIPE = "https://id.ustadmobile.com/xapi/activities/assignment-recipe"
