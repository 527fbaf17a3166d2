/*
 * Pushes locally recorded write entries to remote services: each fetched entry is resolved against
 * the current store values held in stateFlows, sent through the matching service from
 * serviceFactory, and then marked in dataSource by its id. The entry kind chooses the store and
 * service, and the entry action chooses between the create, update and delete calls. Marking
 * happens only after the remote call returns, so an entry whose send throws stays unmarked, and
 * the exception ends the run for the rest of the batch.
 */
@file:OptIn(kotlin.uuid.ExperimentalUuidApi::class)

package unnamed

import unnamed.RemoteWriteQueueItem as Entry
import kotlin.uuid.Uuid

internal class EventProcessor(
    private val dataSource: EntryStore,
    private val serviceFactory: XapiRemoteServices,
    private val stateFlows: StateFlows,
) {

    private val json = JsonSerializer.default

    /**
     * Works through the fetched entries in order; a malformed Uuid, a missing required parameter
     * or a failed decode throws before that entry is marked and stops the loop.
     */
    suspend fun processEntries() {
        val entries = dataSource.fetch(10)
        for (entry in entries) {
            val data = entry.data
            // Entries whose record cannot be resolved are skipped and stay unmarked.
            when (entry.kind) {
                Entry.EntryKind.STATEMENT_REF -> {
                    // Reads the statement by exact id from the current statements value and sends
                    // only the first result, wrapped in a one-element list.
                    val stmt =
                        stateFlows.statements.value.load(
                            StatementQuery(statementId = Uuid.parse(data), format = MatchMode.EXACT),
                            QueryOptions(),
                        ).valueOrNull()?.statements?.firstOrNull()
                            ?: continue
                    serviceFactory.statementService().save(listOf(stmt))
                    dataSource.save(listOf(entry.id))
                }

                Entry.EntryKind.SERVICE_ACTION -> {
                    val params = UrlParser.parse(14, data)
                    val activityId = params["activityId"] ?: throw ApiException("activityId is required", 400, null)
                    val profileId = params["profileId"] ?: throw ApiException("profileId is required", 400, null)
                    val activityRef = ActivityRef(activityId = activityId, profileId = profileId)
                    when (entry.action) {
                        // INSERT and UPDATE both resolve the action URI and call process, so the
                        // remote side gets the same request for either action.
                        Entry.Action.INSERT -> {
                            val actionUri = stateFlows.activities.value.lookup(activityRef).valueOrNull() ?: continue
                            serviceFactory.activityService().process(activityRef, actionUri)
                        }

                        Entry.Action.UPDATE -> {
                            val actionUri = stateFlows.activities.value.lookup(activityRef).valueOrNull() ?: continue
                            serviceFactory.activityService().process(activityRef, actionUri)
                        }

                        // DELETE does no lookup, so it is never skipped and is marked once remove
                        // returns.
                        Entry.Action.DELETE -> serviceFactory.activityService().remove(activityRef)
                    }
                    dataSource.save(listOf(entry.id))
                }

                Entry.EntryKind.STATE_QUERY -> {
                    val stateRef = StateRefParser.parse(UrlParser.parse(14, data), json)
                    // The lookup runs only for INSERT and UPDATE; a DELETE needs none and is marked
                    // once the remote delete returns.
                    when (entry.action) {
                        Entry.Action.INSERT -> {
                            val state = stateFlows.states.value.lookup(stateRef).valueOrNull() ?: continue
                            serviceFactory.stateService().process(stateRef, state)
                        }
                        Entry.Action.UPDATE -> {
                            val state = stateFlows.states.value.lookup(stateRef).valueOrNull() ?: continue
                            serviceFactory.stateService().update(stateRef, state)
                        }
                        Entry.Action.DELETE -> serviceFactory.stateService().delete(stateRef)
                    }
                    dataSource.save(listOf(entry.id))
                }

                Entry.EntryKind.SERVICE_REQUEST -> {
                    val params = UrlParser.parse(14, data)
                    // The agent parameter holds JSON and is decoded into an AgentRef with the
                    // shared serializer; a missing value throws ApiException, while a malformed
                    // one fails inside decode.
                    val agent = params["agent"]?.let { json.decode(AgentRef.serializer(), it) }
                        ?: throw ApiException("agent is required", 400, null)
                    val profileId = params["profileId"] ?: throw ApiException("profileId is required", 400, null)
                    val ownerQuery = ProfileRef(agent = agent, profileId = profileId)
                    when (entry.action) {
                        Entry.Action.INSERT -> {
                            val owner = stateFlows.profiles.value.lookup(ownerQuery).valueOrNull() ?: continue
                            serviceFactory.profileService().process(ownerQuery, owner)
                        }
                        Entry.Action.UPDATE -> {
                            val owner = stateFlows.profiles.value.lookup(ownerQuery).valueOrNull() ?: continue
                            serviceFactory.profileService().update(ownerQuery, owner)
                        }
                        // Deletion calls dispatchSingle without any lookup, so it always reaches
                        // the marking step unless the call throws.
                        Entry.Action.DELETE -> serviceFactory.profileService().dispatchSingle(ownerQuery)
                    }
                    dataSource.save(listOf(entry.id))
                }
            }
        }
    }
}
