/*
 * Runs one of two resumable suspend tasks, picked by variant, with label marking where to resume.
 * Variant 0 walks a list of sync entries, looks up each entry's stored timestamp, upserts the
 * newer ones and counts the upserts in a Counter. Variant 1 runs one statement query, either over
 * JSON rows decoded directly or over statement rows converted afterwards, and wraps the statements
 * with load metadata. Before each suspension the live locals are saved into the shared fields and
 * restored on resume, so what a field holds depends on the variant. invoke always builds a fresh
 * instance through create before running it.
 */
package unnamed

import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import world.respect.datalayer.db.RespectSchoolDatabase
import world.respect.datalayer.xapi.Statement

/**
 * Field roles for variant 0: input entries, target store, extra counter, and during a run
 * stateSource store, source counter, cursor iterator, current entry. For variant 1: input
 * timestamp, target match mode, source data source, extra and cursor the two ranges, current
 * filter, flag the fetch flag; only stateSource and label change while it runs.
 */
@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE") // invokeSuspend(Any?) is the library\'s invokeSuspend(Result)
class StatementFetchCoroutine : CoroutineBase, CoroutineFunction {

    // 0 syncs entries, 1 loads statements
    val variant: Byte
    /**
     * 0 means not started; a value outside a variant's known labels lands in the illegal-state
     * branch.
     */
    var label: Byte = 0
    var stateSource: Any? = null
    val input: Any?
    val target: Any?
    val extra: Serializable?
    var source: Any? = null
    var cursor: Any? = null
    var current: Any? = null
    /**
     * Variant 0 never sets this to true: its constructor leaves it false and fetchEntries only
     * copies it back, so an entry is upserted only when it is newer.
     */
    var flag: Boolean = false

    constructor(
        matchMode: MatchMode,
        dataSource: StatementDataSource,
        range: ValuePair?,
        otherRange: ValuePair?,
        filter: StatementFilter,
        flag: Boolean,
        timestamp: TimeInstant,
        completion: Continuation<*>
    ) : super(2, completion) {
        variant = 1
        target = matchMode
        source = dataSource
        extra = range
        cursor = otherRange
        current = filter
        this.flag = flag
        input = timestamp
    }

    /**
     * Both branches do the same thing: a new instance bound to the given completion is created and
     * started with Unit, so this instance's fields are not changed by the run.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val continuation = completion as Continuation<*>
        return when (this.variant.toInt()) {
            0 -> (create(continuation, scope) as StatementFetchCoroutine).invokeSuspend(Unit)
            else -> (create(continuation, scope) as StatementFetchCoroutine).invokeSuspend(Unit)
        }
    }

    /**
     * Every field read here keeps its constructor value throughout a run, so the copy starts from
     * the original arguments even when taken mid-run.
     */
    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> {
        return when (this.variant.toInt()) {
            0 -> StatementFetchCoroutine(
                this.input as List<*>,
                this.target as SyncEntryStore,
                this.extra as Counter,
                completion
            )
            else -> StatementFetchCoroutine(
                this.target as MatchMode,
                this.source as StatementDataSource,
                this.extra as ValuePair?,
                this.cursor as ValuePair?,
                this.current as StatementFilter,
                this.flag,
                this.input as TimeInstant,
                completion
            )
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        return when (this.variant.toInt()) {
            0 -> fetchEntries(result)
            else -> fetchStatements(result)
        }
    }

    // Label 1 waits for the stored timestamp of an entry, label 2 for its upsert.
    private fun fetchEntries(result: Any?): Any? {
        val store: SyncEntryStore
        val counter: Counter
        val iterator: Iterator<*>
        val force: Boolean
        var entry: SyncEntry? = null
        var stored: Any? = null
        // Label 0 starts from the constructor fields; labels 1 and 2 restore the locals saved
        // before suspending and take result as that call's value.
        when (label.toInt()) {
            0 -> {
                ResultSupport.checkResult(result)
                store = this.target as SyncEntryStore
                counter = this.extra as Counter
                iterator = (this.input as List<*>).iterator()
                force = false
            }
            1 -> {
                force = this.flag
                entry = this.current as SyncEntry
                iterator = this.cursor as Iterator<*>
                counter = this.source as Counter
                store = this.stateSource as SyncEntryStore
                // result is the stored timestamp returned by the query, possibly null.
                ResultSupport.checkResult(result)
                stored = result
            }
            2 -> {
                force = this.flag
                iterator = this.cursor as Iterator<*>
                counter = this.source as Counter
                store = this.stateSource as SyncEntryStore
                ResultSupport.checkResult(result)
                // Resuming after a suspended upsert; the count is bumped here because the early
                // return skipped the increment in the loop, and entry stays null so the loop moves
                // on.
                counter.count++
            }
            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        while (true) {
            // entry is non-null only when resuming at label 1 with its timestamp already in
            // stored, so the query is not repeated.
            if (entry == null) {
                // Once the iterator is exhausted the task completes with Unit, leaving the number
                // of upserts in counter.count.
                if (!iterator.hasNext()) {
                    return Unit
                }
                entry = iterator.next() as SyncEntry
                val stateHelper = store.database.entryDao()
                // The query is keyed by the hash of the entry's uid, not the uid itself.
                val id = store.uidHasher.hash(entry.uid)
                // Locals are saved before the call because a suspended query returns here and
                // resumes through label 1.
                this.stateSource = store
                this.source = counter
                this.cursor = iterator
                this.current = entry
                this.flag = force
                this.label = 1
                stored = DatabaseCalls.runQuery(
                    this,
                    stateHelper.database,
                    true,
                    false,
                    QueryBlock(2, id)
                )
                if (stored === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // An entry without a stored timestamp counts as -1
            val storedTime = (stored as Long?) ?: -1L
            // Example: stored time 1000 and lastModified 1500 upserts; equal times skip; with no
            // stored row the -1 lets any non-negative time through.
            if (force || entry.lastModified.toEpochMillis() > storedTime) {
                this.stateSource = store
                this.source = counter
                this.cursor = iterator
                // The entry is not needed after the upsert, so label 2 does not restore it.
                this.current = null
                this.flag = force
                this.label = 2
                if (store.upsert(entry, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                counter.count++
            }
            // Clearing entry makes the next pass take the next element.
            entry = null
        }
    }

    // Label 1 waits for the exact query, label 2 for the other query, label 3 for the conversion of its rows.
    private fun fetchStatements(result: Any?): Any? {
        // These fields keep their constructor values for the whole run, so they are re-read on
        // every resume instead of saved.
        val matchMode = this.target as MatchMode
        val otherRange = this.cursor as ValuePair?
        val range = this.extra as ValuePair?
        val filter = this.current as StatementFilter
        val dataSource = this.source as StatementDataSource
        val currentAgent = dataSource.currentAgent
        val accessScope = dataSource.accessScope
        val uidMapper = dataSource.uidMapper
        var stage = label.toInt()
        var outcome: Any? = result
        var rowsSource = dataSource
        when (stage) {
            0 -> {
                ResultSupport.checkResult(result)
                val database: RespectSchoolDatabase = dataSource.database
                // EXACT reads whole JSON rows from statementJsonDao and resumes at label 1; every
                // other mode queries statementDao at label 2 and needs a second suspending step to
                // turn rows into statements.
                if (matchMode != MatchMode.EXACT) {
                    val dao = database.statementDao()
                    // A missing range is passed as 0 to 0, and a missing agent, verb or activity
                    // filter as 0.
                    val rangeStart = if (range != null) (range.first as Number).toLong() else 0L
                    val rangeEnd = if (range != null) (range.second as Number).toLong() else 0L
                    val otherStart = if (otherRange != null) (otherRange.first as Number).toLong() else 0L
                    val otherEnd = if (otherRange != null) (otherRange.second as Number).toLong() else 0L
                    val agent = filter.agent
                    val agentNumber = if (agent != null) UidNumbers.uidNumber(agent, uidMapper) else 0L
                    val verb = filter.verb
                    val verbNumber = if (verb != null) uidMapper.hasher.hash(verb) else 0L
                    val activity = filter.activity
                    val activityNumber = if (activity != null) uidMapper.hasher.hash(activity) else 0L
                    val relatedAgents = filter.relatedAgents
                    val relatedActivities = filter.relatedActivities
                    // An absent since or until is passed as the widest Long value at that end.
                    val since = filter.since?.toEpochMillis() ?: Long.MIN_VALUE
                    val until = filter.until?.toEpochMillis() ?: Long.MAX_VALUE
                    val fetchFlag = this.flag
                    // A missing limit is passed as 5000.
                    val limit = filter.limit ?: 5000
                    // actorNumber comes from the access scope's actor and currentAgentNumber from
                    // the data source's current agent, both mapped through uidMapper.
                    val actorNumber = uidMapper.toUidNumber(accessScope.actor)
                    val currentAgentNumber = UidNumbers.uidNumber(currentAgent, uidMapper)
                    val listedAppNumber = uidMapper.hasher.hash("https://id.records.example/verb/listed-app")
                    // Only this path saves the data source, because resuming at label 2 restores
                    // rowsSource from stateSource.
                    this.stateSource = dataSource
                    this.label = 2
                    outcome = DatabaseCalls.runQuery(
                        this,
                        dao.database,
                        true,
                        false,
                        StatementQueryBlock(
                            agentNumber, rangeStart, rangeEnd, otherStart, otherEnd, since, until,
                            relatedAgents, verbNumber, activityNumber, relatedActivities, actorNumber,
                            currentAgentNumber, listedAppNumber, fetchFlag, limit, dao, 1
                        )
                    )
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    // The query finished without suspending; stage is set as if it had resumed at
                    // label 2 so the conversion below still runs.
                    stage = 2
                } else {
                    val dao = database.statementJsonDao()
                    val rangeStart = if (range != null) (range.first as Number).toLong() else 0L
                    val rangeEnd = if (range != null) (range.second as Number).toLong() else 0L
                    val otherStart = if (otherRange != null) (otherRange.first as Number).toLong() else 0L
                    val otherEnd = if (otherRange != null) (otherRange.second as Number).toLong() else 0L
                    val agent = filter.agent
                    val agentNumber = if (agent != null) UidNumbers.uidNumber(agent, uidMapper) else 0L
                    val verb = filter.verb
                    val verbNumber = if (verb != null) uidMapper.hasher.hash(verb) else 0L
                    val activity = filter.activity
                    val activityNumber = if (activity != null) uidMapper.hasher.hash(activity) else 0L
                    val relatedAgents = filter.relatedAgents
                    val relatedActivities = filter.relatedActivities
                    val since = filter.since?.toEpochMillis() ?: Long.MIN_VALUE
                    val until = filter.until?.toEpochMillis() ?: Long.MAX_VALUE
                    val fetchFlag = this.flag
                    val limit = filter.limit ?: 5000
                    val actorNumber = uidMapper.toUidNumber(accessScope.actor)
                    val currentAgentNumber = UidNumbers.uidNumber(currentAgent, uidMapper)
                    val listedAppNumber = uidMapper.hasher.hash("https://id.records.example/verb/listed-app")
                    this.label = 1
                    outcome = DatabaseCalls.runQuery(
                        this,
                        dao.database,
                        true,
                        false,
                        StatementQueryBlock(
                            agentNumber, rangeStart, rangeEnd, otherStart, otherEnd, since, until,
                            relatedAgents, verbNumber, activityNumber, relatedActivities, actorNumber,
                            currentAgentNumber, listedAppNumber, fetchFlag, limit, 3
                        )
                    )
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    // Likewise, stage 1 sends the rows straight to JSON decoding below.
                    stage = 1
                }
            }
            // Label 1 resumes with the JSON rows and label 3 with the converted statement list,
            // both carried on in outcome.
            1, 3 -> ResultSupport.checkResult(result)
            2 -> {
                rowsSource = this.stateSource as StatementDataSource
                ResultSupport.checkResult(result)
            }
            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val statements: List<*> = when (stage) {
            // Each row's json text is decoded with the statement serializer into a Statement.
            1 -> (outcome as Iterable<*>).map {
                dataSource.json.decode(StatementSchema.serializer, (it as StatementJsonRow).json) as Statement
            }
            2 -> {
                val rows = outcome as List<*>
                // MatchMode.IDS makes toStatements load ids only.
                val idsOnly = matchMode == MatchMode.IDS
                // stateSource is cleared before suspending, since label 3 needs no saved data
                // source.
                this.stateSource = null
                this.label = 3
                val loaded = rowsSource.toStatements(rows, idsOnly, this)
                if (loaded === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                loaded as List<*>
            }
            else -> outcome as List<*>
        }
        val statementList = StatementList(statements)
        val timestamp = this.input as TimeInstant
        // The metadata values come from applying MetadataBlock to a fresh ValuesBuilder, using the
        // statements, the load timestamp, the data source and the fetch flag.
        val block = MetadataBlock(2, statements, timestamp, dataSource, this.flag)
        val builder = ValuesBuilder(4)
        block.invoke(builder)
        val values = builder.build()
        val metadata = LoadMetadata(0L, 0L, null, null, null, 0L, null, values, null, 383)
        return DataLoadResult(statementList, metadata, 12)
    }

    /**
     * Only input, target and extra are set; source, cursor, current and stateSource start null and
     * flag false until fetchEntries saves its locals.
     */
    constructor(
        entries: List<*>,
        store: SyncEntryStore,
        counter: Counter,
        completion: Continuation<*>
    ) : super(2, completion) {
        variant = 0
        input = entries
        target = store
        extra = counter
    }
}
