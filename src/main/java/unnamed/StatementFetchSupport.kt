/*
 * Supplies what StatementFetchCoroutine's state machines call: suspend work started with an
 * explicit continuation, the statement query block, the response-header block and the class sync
 * model. Each continuation-taking helper starts a suspend lambda with
 * startCoroutineUninterceptedOrReturn. It either returns the result at once or returns
 * COROUTINE_SUSPENDED and later resumes the given continuation. storeNewer and load enter the
 * machines through suspendCoroutineUninterceptedOrReturn, handing them the caller's own
 * continuation. storeNewer reads the shared Counter only after its machine has completed.
 */
@file:OptIn(kotlin.uuid.ExperimentalUuidApi::class, kotlin.time.ExperimentalTime::class)

package unnamed

import androidx.room.RoomDatabase
import io.ktor.http.Headers
import io.ktor.http.HeadersBuilder
import kotlinx.coroutines.flow.first
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import world.respect.datalayer.db.RespectSchoolDatabase
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/*
 * What StatementFetchCoroutine's two state machines work on. Variant 0: the pull sync's classes
 * (SyncEntry), each upserted when newer than the stored copy, counted. Variant 1: a statement query
 * of an account (StatementDataSource.load), on the same DAO queries as XapiStatementStore.
 */

/** Suspend calls made from the hand-written state machines: the continuation is passed in. */
object DatabaseCalls {
    @Suppress("UNCHECKED_CAST")
    fun runQuery(cont: Continuation<*>, db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean, block: DbBlock): Any? =
        suspend { unnamed.runQuery(db, readOnly, inTransaction, block) }.startCoroutineUninterceptedOrReturn(cont as Continuation<Any?>)
}

object ResultSupport {
    /**
     * Throws the exception held by a failed Result value; a successful value passes through.
     */
    fun checkResult(result: Any?) = ResultKt.throwOnFailure(result)
}

/**
 * Mutable, so the state machine can add to the same instance that storeNewer reads afterwards.
 */
class Counter(var count: Long = 0) : java.io.Serializable

/** A class as the school's `class` endpoint lists it. */
@Serializable
data class RemoteClass(
    val uid: String, val title: String, @SerialName("lastModified") val lastModifiedMillis: Long,
    val description: String? = null, val teacherInviteGuid: String? = null, val studentInviteGuid: String? = null,
) {
    /**
     * Recomputed from the milliseconds on each read.
     */
    val lastModified get() = TimeInstant.fromEpochMilliseconds(lastModifiedMillis)

    /**
     * The entity gets the uid's hash from hasher, status ACTIVE and the current time, all in this
     * argument order.
     */
    fun toEntity(hasher: StringHasher) = ClassEntity(uid, hasher.hash(uid), title, ClassStatus.ACTIVE, description, lastModified,
        TimeInstant.now(), teacherInviteGuid, studentInviteGuid)
}

typealias SyncEntry = RemoteClass

val SyncRecordDao.database: RoomDatabase get() = db

/** Stores the school's classes (StatementFetchCoroutine variant 0 looks up and upserts through it). */
class SyncEntryStore(val database: RespectSchoolDatabase, val uidHasher: StringHasher) {
    /**
     * Converts the entry with uidHasher and upserts it. It returns the result or
     * COROUTINE_SUSPENDED, and in the second case resumes cont when done.
     */
    @Suppress("UNCHECKED_CAST")
    fun upsert(entry: SyncEntry, cont: Continuation<*>): Any? =
        suspend { database.getClassEntityDao().upsert(entry.toEntity(uidHasher)) }.startCoroutineUninterceptedOrReturn(cont as Continuation<Unit>)

    /** Stores each class that is newer than the stored copy (all when forced); returns how many were stored. */
    suspend fun storeNewer(classes: List<SyncEntry>): Long {
        val counter = Counter()
        // it is storeNewer's own continuation. If the machine suspends, storeNewer resumes only
        // after the machine finishes, so the count below is read after completion either way.
        suspendCoroutineUninterceptedOrReturn<Any?> { StatementFetchCoroutine(classes, this, counter, it).invokeSuspend(Unit) }
        return counter.count
    }
}

/** The statement query blocks: kind 1 the statement rows (with the DAO), 3 the stored statement JSON. */
class StatementQueryBlock(
    val agent: Long, val idHi: Long, val idLo: Long, val voidedHi: Long, val voidedLo: Long, val since: Long, val until: Long,
    val relatedAgents: Boolean, val verb: Long, val activity: Long, val relatedActivities: Boolean, val account: Long,
    val defaultAgent: Long, val listedAppVerb: Long, val ascending: Boolean, val limit: Int, val dao: DaoHandle<XapiStatementDao>?, val kind: Int,
) : DbBlock {
    /**
     * Builds the block without a DAO, so run reads the stored statement JSON instead.
     */
    constructor(
        agent: Long, idHi: Long, idLo: Long, voidedHi: Long, voidedLo: Long, since: Long, until: Long, relatedAgents: Boolean,
        verb: Long, activity: Long, relatedActivities: Boolean, account: Long, defaultAgent: Long, listedAppVerb: Long,
        ascending: Boolean, limit: Int, kind: Int,
    ) : this(agent, idHi, idLo, voidedHi, voidedLo, since, until, relatedAgents, verb, activity, relatedActivities, account,
        defaultAgent, listedAppVerb, ascending, limit, null, kind)

    /**
     * With a dao, it returns the first emission of findStatementsAsFlow. Without one, db must be a
     * RespectSchoolDatabase, and the JSON query's first emission is returned. first() takes one
     * snapshot and stops collecting.
     */
    override suspend fun run(db: RoomDatabase): List<Any> = if (dao != null) {
        dao.dao.findStatementsAsFlow(agent, idHi, idLo, voidedHi, voidedLo, since, until, relatedAgents, verb, activity,
            relatedActivities, account, defaultAgent, listedAppVerb, ascending, limit).first()
    } else {
        (db as RespectSchoolDatabase).getXapiStatementEntityJsonDao().findStatementJsonAsFlow(agent, idHi, idLo, voidedHi, voidedLo,
            since, until, relatedAgents, verb, activity, relatedActivities, account, defaultAgent, listedAppVerb, ascending, limit).first()
    }
}

/** A DAO with the database it runs on. */
class DaoHandle<T>(val database: RoomDatabase, val dao: T)

/**
 * Pairs the database with its DAO so a block carries both.
 */
fun RespectSchoolDatabase.statementDao() = DaoHandle(this, getXapiStatementDao())
fun RespectSchoolDatabase.statementJsonDao() = DaoHandle(this, getXapiStatementEntityJsonDao())

typealias StatementJsonRow = XapiStatementEntityJson
typealias StatementFilter = StatementQuery
typealias ValuesBuilder = HeadersBuilder

val XapiStatementEntityJson.json get() = statementJson
fun kotlinx.datetime.Instant.toEpochMillis() = toEpochMilliseconds()
fun <T> Json.decode(serializer: KSerializer<T>, text: String) = decodeFromString(serializer, text)
fun IriMapper.toUidNumber(guid: String) = hash(guid)

object StatementSchema {
    // HttpStatement's serializer, created once.
    val serializer = HttpStatement.serializer()
}

object UidNumbers {
    fun uidNumber(agent: AgentRef, mapper: IriMapper) = agent.identifierHash(mapper)
}

/**
 * Unchecked cast: every element must be an HttpStatement, or a ClassCastException arises later
 * when one is read.
 */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun StatementList(statements: List<*>) = StatementResult(statements as List<HttpStatement>)

/**
 * Wraps the statements and the headers as a ready data state.
 */
@Suppress("FunctionName")
fun DataLoadResult(data: StatementResult, metadata: ResponseMetadata, defaults: Int) = DataReadyState(data, metadata)

/** The response headers of a statement query: consistent through the time the query ran. */
class MetadataBlock(val kind: Int, val statements: List<*>, val timestamp: TimeInstant, val source: StatementDataSource, val flag: Boolean) :
    (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        // The query time in ISO-8601 form, as the Instant's toString gives it.
        builder.append("X-Experience-API-Consistent-Through", timestamp.instant.toString())
        // The store's version, read at the moment the header is added.
        builder.append("X-Experience-API-Version", source.version)
    }
}

class AccessScope(val actor: String)

/** An account's statements queried through StatementFetchCoroutine (variant 1). */
class StatementDataSource(
    val database: RespectSchoolDatabase, val json: Json, val uidMapper: IriMapper, val currentAgent: AgentRef,
    val accessScope: AccessScope, private val store: XapiStatementStore,
) {
    val version get() = store.version

    /**
     * Loads the entities for the rows, ids only when idsOnly is set. It returns them, or suspends
     * and later resumes cont.
     */
    @Suppress("UNCHECKED_CAST")
    fun toStatements(rows: List<*>, idsOnly: Boolean, cont: Continuation<*>): Any? =
        suspend { store.loadStatementEntities(rows as List<StatementAndVerbEntities>, idsOnly) }
            .startCoroutineUninterceptedOrReturn(cont as Continuation<Any?>)

    /** The statements that the query matches, as stored (exact format) or rebuilt from their rows. */
    @Suppress("UNCHECKED_CAST")
    suspend fun load(query: StatementQuery): DataReadyState<StatementResult> = suspendCoroutineUninterceptedOrReturn {
        // A statement id string becomes two longs through toLongPair; a null id stays null.
        val id = query.statementId?.toLongPair()?.let { p -> ValuePair(p.first, p.second) }
        val voided = query.voidedStatementId?.toLongPair()?.let { p -> ValuePair(p.first, p.second) }
        // The format is EXACT when the query names none. TimeInstant.now() is taken once, before
        // the machine starts, and is passed to it.
        StatementFetchCoroutine(query.format ?: MatchMode.EXACT, this, id, voided, query, query.ascending, TimeInstant.now(), it)
            .invokeSuspend(Unit)
    }
}
