/*
 * Lets this code use kotlin.uuid.Uuid, and maps short builder names onto the xAPI model
 * constructors. Each builder takes a trailing defaults Int that it never reads, and forwards its
 * other arguments by position. Display parses its id, so a string that is not a UUID throws.
 * ServiceClient wraps the account's statement store so that a save the store refuses surfaces as
 * an exception.
 */
@file:OptIn(kotlin.uuid.ExperimentalUuidApi::class)

package world.respect.datalayer.xapi

import kotlinx.datetime.Instant
import unnamed.AgentRef
import unnamed.DataErrorResult
import unnamed.HttpStatement
import unnamed.XapiActivity
import unnamed.XapiActivityStatementObject
import unnamed.XapiContext
import unnamed.XapiContextActivities
import unnamed.XapiGroup
import unnamed.XapiObjectType
import unnamed.XapiResult
import unnamed.XapiStatementObject
import unnamed.XapiStatementRef
import unnamed.XapiStatementStore
import unnamed.XapiVerb
import kotlin.uuid.Uuid

/*
 * The xAPI model names that BookmarkVoider builds statements with, on the app's xAPI models
 * (HttpStatement, XapiVerb, XapiStatementRef, XapiContext, XapiContextActivities, activities).
 * The last argument of a builder is the compiled call's default-argument mask: a null stands for
 * the default, so it is not read.
 */

typealias Statement = HttpStatement
/**
 * Verb is XapiVerb itself, so both names denote the same type.
 */
typealias Verb = XapiVerb

/**
 * Passes all eleven values to HttpStatement in the same order. A null id, timestamp or stored time
 * is passed on as given.
 */
fun Statement(
    id: Uuid?, actor: AgentRef, verb: XapiVerb, obj: XapiStatementObject, result: XapiResult?, context: XapiContext?,
    timestamp: Instant?, stored: Instant?, authority: AgentRef?, version: String?, objectType: XapiObjectType?, defaults: Int,
) = HttpStatement(id, actor, verb, obj, result, context, timestamp, stored, authority, version, objectType)

/** A statement reference object: the statement with this id. */
fun Display(statementId: String) = XapiStatementRef(Uuid.parse(statementId))

/** A context with its context activities. */
fun Target(
    registration: Uuid?, instructor: AgentRef?, team: XapiGroup?, revision: String?, platform: String?, language: String?,
    contextActivities: XapiContextActivities?, defaults: Int,
) = XapiContext(registration, instructor, team, contextActivities, platform, language)

/** Context activities of one category list. */
fun Recipe(defaults: Int, category: List<XapiActivityStatementObject>) = XapiContextActivities(category = category)

/** An activity by its id. */
fun Item(id: String, definition: XapiActivity?, defaults: Int) = XapiActivityStatementObject(id = id, definition = definition)

/** The account's data layer as BookmarkVoider reaches it (client.dataLayer().statements().store). */
class ServiceClient(private val statementStore: XapiStatementStore) {
    // Both methods return this, so the chain dataLayer().statements().store(...) ends on this same
    // object.
    fun dataLayer() = this
    fun statements() = this

    /** Saves the statements through the store's checks; a refusal is thrown. */
    suspend fun store(statements: List<HttpStatement>) {
        (statementStore.save(statements) as? DataErrorResult)?.let { throw it.error }
    }
}
