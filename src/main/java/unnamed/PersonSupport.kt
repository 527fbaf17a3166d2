/*
 * Holds the person model and the glue that runs person queries on Room. DbBlock objects wrap
 * single DAO calls. runQuery and withWriteTransaction decide whether those calls run in a
 * transaction, and createQueryFlow reruns a block whenever the named tables change. Reads come
 * back as PersonWithRelations, which toPersonEntities and toModel turn into Person values, and
 * MappedFlow wraps those in ready or not-found states. PersonPagingSourceFactory turns
 * PersonListParams into the DAO's zero-means-off arguments and wraps Room's paging source in
 * MappedPageSource, so invalidation and keys pass through while rows are mapped.
 */
package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.withTransaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import world.respect.datalayer.db.RespectSchoolDatabase

@kotlinx.serialization.Serializable
data class PersonRole(val isPrimaryRole: Boolean, val roleType: Int, val beginDate: Long? = null, val endDate: Long? = null) {
    /** A role's value as the first commit's code names it through this type (MultiStepCoroutine step 3: PersonRole.PARENT). */
    companion object { @JvmField val PARENT = PersonRoleEnum.PARENT }
}

/** A person of a school (status 1 = active), with roles and the guids of related persons. */
data class Person(
    val guid: String,
    val givenName: String,
    val familyName: String,
    val stored: Instant,
    val lastModified: Instant,
    val status: Int = 1,
    val personType: Int = 0,
    val middleName: String? = null,
    val gender: Int = 0,
    val dateOfBirth: Long? = null,
    val phoneNumber: String? = null,
    val email: String? = null,
    val username: String? = null,
    val details: String? = null,
    val roles: List<PersonRole> = emptyList(),
    val relatedPersonGuids: List<String> = emptyList(),
)

/**
 * flag is the value stored in prRoleEnum and compared with roleFlag in the list query. Roles are
 * mapped back by the first entry with a matching flag, so the flags must stay distinct.
 */
enum class PersonRoleEnum(val flag: Byte) { SYSTEM_ADMIN(1), STUDENT(3), PARENT(5) }

/**
 * A null field sets no filter. In the paging factory, a null since becomes 0 and a null
 * includeDeleted becomes false.
 */
data class CommonListParams(val guid: String? = null, val since: Instant? = null, val includeDeleted: Boolean? = null)

/** Person list filters: related to filterGuid, with a role, status, search text. */
data class PersonListParams(
    val common: CommonListParams = CommonListParams(),
    val filterGuid: String? = null,
    val filterRole: PersonRoleEnum? = null,
    val filterDate: LocalDate? = null,
    val searchText: String? = null,
    val filterRoleType: PersonRoleEnum? = null,
    val filterStatus: EntityStatus? = null,
    val filterFlag: Int = 0,
)

interface PersonDataSourceLocal {
    suspend fun findByGuid(loadParams: LoadParams, guid: String): Any
    fun observePerson(guid: String): Flow<Any?>
    suspend fun getPersonsByGuids(guids: ArrayList<String>): List<Person>
    fun listAsPagingSource(loadParams: LoadParams, listParams: PersonListParams): PageSourceFactory
    fun listAsFlow(loadParams: LoadParams, listParams: PersonListParams): Flow<Any?>
    fun listEntitiesAsPagingSource(loadParams: LoadParams, listParams: PersonListParams): PageSourceFactory
    suspend fun list(loadParams: LoadParams, listParams: PersonListParams): Any
}

interface WritableDataSource {
    suspend fun insertPersons(entityList: List<Any>)
    suspend fun upsertPersons(entityList: List<Any>)
}

/** The dispatcher a data source may hand work to (the person store does all its work on Room's). */
class DataSourceDispatcher

fun Instant.toMillis() = toEpochMilliseconds()
/**
 * Gives the date's UTC midnight in epoch milliseconds, at 86,400,000 ms per day. For example,
 * 1970-01-03 is day 2 and gives 172800000.
 */
fun LocalDate.toEpochValue() = toEpochDays().toLong() * 86_400_000L
/**
 * Null for an empty list.
 */
fun List<Person>.latestModified() = maxOfOrNull { it.lastModified }
fun List<Person>.latestStored() = maxOfOrNull { it.stored }

/**
 * Millisecond columns become Instants. Related persons keep only the other person's guid string,
 * not the hash columns.
 */
fun PersonEntities.toModel() = Person(
    person.guid, person.givenName, person.familyName, Instant.fromEpochMilliseconds(person.stored),
    Instant.fromEpochMilliseconds(person.lastModified), person.status, person.personType, person.middleName, person.gender,
    person.dateOfBirth, person.phoneNumber, person.email, person.username, person.details,
    roles.map { PersonRole(it.prIsPrimaryRole, it.prRoleEnum, it.prBeginDate, it.prEndDate) },
    relatedPersons.map { it.prpOtherPersonUid },
)

/**
 * Marks a value as loaded, with default metadata unless metaInfo is given.
 */
fun <T> ReadyState(data: T, metaInfo: ResponseMetadata = ResponseMetadata()) = DataReadyState(data, metaInfo)

/** A query or write that the data sources hand to Room (a DAO call). */
interface DbBlock {
    suspend fun run(db: RoomDatabase): Any?
}

/**
 * Only a write with inTransaction set gets a transaction; reads, and writes without the flag, run
 * the block directly.
 */
suspend fun runQuery(db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean, block: DbBlock): Any? =
    if (inTransaction && !readOnly) db.withTransaction { block.run(db) } else block.run(db)

/** Runs the block now and again whenever one of the tables changes. */
fun createQueryFlow(db: RoomDatabase, inTransaction: Boolean, tables: Array<String>, block: DbBlock): Flow<Any?> =
    db.invalidationTracker.createFlow(*tables).map { block.run(db) }

/**
 * Always wraps the block in a Room transaction, so several DAO calls inside it commit together or
 * roll back together when one throws.
 */
suspend fun withWriteTransaction(db: RoomDatabase, block: DbBlock) {
    db.withTransaction { block.run(db) }
}

/**
 * Takes count first and passes it on to Room's helper, which takes the builder first. It appends
 * comma-separated placeholders, so 3 gives "?,?,?", for an IN list whose values are then bound.
 */
fun appendPlaceholders(count: Int, builder: StringBuilder) = androidx.room.util.appendPlaceholders(builder, count)

class PersonByHashQuery(val guidHash: Long, val dao: PersonDao, val kind: Int) : DbBlock {
    // Null when no person has this hash.
    override suspend fun run(db: RoomDatabase) = dao.findByGuidHash(guidHash)
}

class SqlArgsQuery(val sql: String, val args: List<Long>, val dao: PersonDao, val kind: Int) : DbBlock {
    /**
     * SQL parameters are 1-based, hence i + 1: args [7, 9] bind 7 to ?1 and 9 to ?2.
     */
    override suspend fun run(db: RoomDatabase) =
        dao.findByRawQuery(RoomRawQuery(sql) { st -> args.forEachIndexed { i, v -> st.bindLong(i + 1, v) } })
}

/** The person list query's arguments (those of listAsFlow add the status filter). */
open class PersonListQuery(
    val authenticatedHash: Long, val since: Long, val guidHash: Long, val filterGuidHash: Long, val roleFlag: Byte,
    val includeDeleted: Boolean, val filterDate: Long, val currentTime: Long, val searchText: String?,
    val roleTypeFlag: Byte, val filterFlag: Int, val dao: PersonDao, val statusFlag: Int = 0,
) : DbBlock {
    /**
     * roleFlag is widened from Byte to Int for the query's role comparison, so PARENT becomes 5.
     * statusFlag defaults to 0, which applies no status filter.
     */
    override suspend fun run(db: RoomDatabase) =
        dao.list(since, guidHash, filterGuidHash, roleFlag.toInt(), includeDeleted, statusFlag, searchText)
}

/**
 * Forwards its own statusFlag to the base class, so flow queries can filter by status where plain
 * list queries keep the default 0.
 */
class PersonListFlowQuery(
    authenticatedHash: Long, since: Long, guidHash: Long, filterGuidHash: Long, roleFlag: Byte, includeDeleted: Boolean,
    filterDate: Long, currentTime: Long, searchText: String?, roleTypeFlag: Byte, statusFlag: Int, filterFlag: Int, dao: PersonDao,
) : PersonListQuery(
    authenticatedHash, since, guidHash, filterGuidHash, roleFlag, includeDeleted, filterDate, currentTime, searchText,
    roleTypeFlag, filterFlag, dao, statusFlag,
)

/** Stores each person (kind 0 insert, 1 upsert: both replace the person with its relations). */
class PersonTransactionBlock(val entityList: List<Any>, val source: PersonDataSource, val completion: Any?, val kind: Int) : DbBlock {
    /**
     * Elements are cast to Person one at a time. A wrong element therefore fails only after the
     * earlier elements were written, unless a transaction wraps this block.
     */
    override suspend fun run(db: RoomDatabase) = entityList.forEach { source.replacePersonWithRelations(it as Person) }
}

class DaoWriteBlock(val dao: Any, val value: Any, val kind: Int) : DbBlock {
    @Suppress("UNCHECKED_CAST")
    override suspend fun run(db: RoomDatabase) = when (kind) {
        13 -> (dao as PersonDao).upsert(value as PersonEntity)
        20 -> (dao as PersonRoleDao).upsert(value as List<PersonRoleEntity>)
        else -> (dao as PersonRelatedPersonDao).upsert(value as List<PersonRelatedPersonEntity>)
    }
}

/** Deletes a person's roles (kind 10) or related persons (kind 9). */
class DeleteByHashBlock(val kind: Int, val guidHash: Long) : DbBlock {
    /**
     * Needs the RespectSchoolDatabase. Every kind other than 10 deletes related persons.
     */
    override suspend fun run(db: RoomDatabase) = (db as RespectSchoolDatabase).let {
        if (kind == 10) it.getPersonRoleDao().deleteByPersonGuidHash(guidHash) else it.getPersonRelatedPersonDao().deleteByPersonGuidHash(guidHash)
    }
}

/** Turns query results into load states: kind 4 one person (or not found), else a list of persons. */
class MappedFlow(upstream: Flow<Any?>, kind: Int) : Flow<Any?> by upstream.map({ rows ->
    if (kind == 4) (rows as PersonWithRelations?)?.let { ReadyState(it.toPersonEntities().toModel()) } ?: NoDataState.notFound()
    else ReadyState((rows as List<*>).map { (it as PersonWithRelations).toPersonEntities().toModel() })
})

fun interface PageSourceFactory {
    fun build(): PagingSource<Int, Any>
}

/** A paging source whose rows are mapped (and filtered) on the way out. */
class MappedPageSource<T : Any>(
    val source: PagingSource<Int, T>,
    val mapper: (T) -> Any,
    val filter: (Any) -> Boolean = { true },
) : PagingSource<Int, Any>() {
    // Invalidating the wrapped source invalidates this one as well, so the pager builds a fresh
    // source when Room's tables change.
    init {
        source.registerInvalidatedCallback { invalidate() }
    }

    // Keys and item counts come from the wrapped page as they are, while filter can shrink the
    // page's data. Errors and invalid results are rebuilt for the mapped type.
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> = when (val result = source.load(params)) {
        is LoadResult.Page -> LoadResult.Page(result.data.map(mapper).filter(filter), result.prevKey, result.nextKey, result.itemsBefore, result.itemsAfter)
        is LoadResult.Error -> LoadResult.Error(result.throwable)
        is LoadResult.Invalid -> LoadResult.Invalid()
    }

    // Uses the anchor position itself as the refresh key, so anchor 40 reloads from key 40,
    // matching the positional keys of Room's source.
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? = state.anchorPosition

    // Jumping is supported exactly when the wrapped source supports it.
    override val jumpingSupported get() = source.jumpingSupported
}

/** The person list as pages: kind 0 persons, kind 1 the rows. */
class PersonPagingSourceFactory(val source: PersonDataSource, val params: PersonListParams, val kind: Int) : PageSourceFactory {
    override fun build(): PagingSource<Int, Any> {
        // Guid strings are turned into the same hashes that key the tables.
        val ids = source.guidHashMapper
        val common = params.common
        // Unset params become 0 or false, which turns the matching PERSON_LIST condition off, and
        // includeDeleted false keeps only status 1 rows. A set filterGuid is hashed into
        // relatedToHash, which lists the persons related to that person.
        val rows = source.database.getPersonDao().listAsPagingSource(
            common.since?.toMillis() ?: 0L, common.guid?.let { ids.hash(it) } ?: 0L, params.filterGuid?.let { ids.hash(it) } ?: 0L,
            params.filterRole?.flag?.toInt() ?: 0, common.includeDeleted ?: false, params.filterStatus?.flag ?: 0, params.searchText,
        )
        // Kind 0 maps rows to Person models; any other kind passes the PersonWithRelations rows
        // through unchanged.
        return MappedPageSource(rows, { if (kind == 0) it.toPersonEntities().toModel() else it })
    }
}
