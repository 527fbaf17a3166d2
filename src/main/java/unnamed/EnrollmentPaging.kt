/*
 * Pages class and enrolment lists for the UI from two places. Locally, a raw SQL query is bound by
 * ClassQueryBinder or EnrollmentQueryBinder, QueryPageSource reads it into ClassEntity or
 * EnrollmentEntity rows, and EntityMapper turns those rows into SchoolClass or Enrollment. From
 * the server, RemoteLoadBlock fetches a whole list and RemotePageSource returns it as a single
 * page, optionally narrowed by a filter such as EnrollmentFilter. EnrollmentConverters fix how
 * enums, instants, days and metadata are stored, and EnrollmentLocalDataSource upserts enrolments
 * with the uid mapper's number beside each string uid.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.Dao
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.TypeConverter
import androidx.room.Upsert
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.Url
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import world.respect.datalayer.db.RespectSchoolDatabase

/** A data source that QueryBuilder builds pages for. */
interface DataSourceBase

/** The signed-in person (by guid), whose roles and enrolments decide what they may see. */
class AuthenticatedPerson(@JvmField val guid: String)

/** A school and the account's credentials for its HTTP endpoints. */
class RemoteSettings(@JvmField val school: Url, @JvmField val credentials: Credentials)

/** A class of the school as the class lists show it. */
data class SchoolClass(val guid: String, val title: String, val description: String?, val status: ClassStatus, val lastModified: Long)

class ClassListParams(@JvmField val common: CommonListParams = CommonListParams())

/** Which enrolments a list shows; activeOnDay keeps those running on that day. */
class EnrollmentListParams(
    @JvmField val common: CommonListParams = CommonListParams(),
    @JvmField val classUid: String? = null,
    @JvmField val role: ShareItem? = null,
    @JvmField val personUid: String? = null,
    @JvmField val activeOnDay: LocalDate? = null,
    @JvmField val orderBy: EnrollmentOrder = EnrollmentOrder(),
) {
    /**
     * The mapping is positional: activeOnDay becomes the query's beginDate and orderBy becomes its
     * sort.
     */
    fun toQuery() = EnrollmentQuery(common, classUid, role, personUid, activeOnDay, orderBy)
}

/** The school's classes over HTTP (`<school>/class`). */
class ClassRemoteDataSource(@JvmField val context: HttpClient, @JvmField val settings: RemoteSettings) : DataSourceBase

/** The school's classes and enrolments in its database, as the signed-in person may see them. */
class ClassLocalDataSource(@JvmField val db: RespectSchoolDatabase, @JvmField val uidMapper: IriMapper, @JvmField val authenticatedUser: AuthenticatedPerson) : DataSourceBase
class EnrollmentLocalDataSource(@JvmField val db: RespectSchoolDatabase, @JvmField val uidMapper: IriMapper, @JvmField val authenticatedUser: AuthenticatedPerson) : DataSourceBase {
    /** Stores enrolments, keyed by the hashes of their uids. */
    suspend fun store(list: List<Enrollment>) = db.getEnrollmentEntityDao().upsert(list.map { e ->
        fun num(s: String?) = if (s == null) 0L else uidMapper.toUidNum(s)
        // num maps a null uid to 0 without calling the mapper, so every absent uid is stored as 0.
        // The approver's number comes before its string, as the entity constructor takes them.
        EnrollmentEntity(e.uid, num(e.uid), e.status, e.lastModified, e.stored, e.metadata, e.classUid, num(e.classUid), e.personUid,
            num(e.personUid), e.role, e.beginDate, e.endDate, e.removedAt, e.inviteCode, num(e.approvedByPersonUid), e.approvedByPersonUid)
    })
}

/** Loads one list from the server: kind 5 the classes, 7 the enrolments of the params. */
class RemoteLoadBlock(@JvmField val source: DataSourceBase, @JvmField val params: Any, @Suppress("UNUSED_PARAMETER") continuation: Any?, @JvmField val kind: Byte) {
    /**
     * Kind 7 needs an EnrollmentRepository source and EnrollmentListParams, and expects
     * fetchEnrollments to answer a DataReadyState; any other kind needs a ClassRemoteDataSource. A
     * mismatched source or answer throws ClassCastException.
     */
    suspend fun load(): List<Any?> = if (kind.toInt() == 7) {
        (((source as EnrollmentRepository).fetchEnrollments(QueryOptions(), (params as EnrollmentListParams).toQuery())) as DataReadyState<*>).data as List<Any?>
    } else {
        val remote = source as ClassRemoteDataSource
        // The class list is read as raw JsonObjects, one per class, after the response passes
        // through requireSuccess.
        remote.context.get(resolvePath(remote.settings.school, "class")) { authorize(remote.settings.credentials) }.requireSuccess().body<List<JsonObject>>()
    }
}

object TypeProjectionFactory { @JvmField val DEFAULT = TypeProjectionFactory }
class ClassRequestBlock(@JvmField val source: ClassRemoteDataSource, @JvmField val kind: Byte)
class EnrollmentRequestBlock(@JvmField val source: EnrollmentRepository, @JvmField val kind: Byte)

/** A server list as one page (the whole list the server answers), passed through the filter when one is given. */
class RemotePageSource(
    @JvmField val loader: RemoteLoadBlock, @JvmField val client: HttpClient, @JvmField val settings: RemoteSettings,
    @JvmField val type: ResponseType, @JvmField val request: Any?, @JvmField val filter: Any?,
) : PagingSource<Int, Any>() {
    @Suppress("UNCHECKED_CAST")
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> = try {
        val rows = loader.load().filterNotNull()
        // Only a Function1 filter is applied; a null or any other filter leaves the rows as they
        // are. The unchecked cast assumes the filter accepts these rows.
        LoadResult.Page(if (filter is Function1<*, *>) rows.filter { (filter as (Any) -> Boolean)(it) } else rows, null, null)
    } catch (e: Exception) {
        // Any exception from the load or the filter becomes an error result instead of
        // propagating.
        LoadResult.Error(e)
    }

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? = null
}

/** Keeps every row (the query applied the filters). */
object PageFilters { @JvmField val ALL: (Any) -> Boolean = { true } }

/** The filter of an enrolment page: kind 0 local rows (the SQL filtered them), 1 server rows by the params' class, role and person. */
class EnrollmentFilter(@JvmField val params: EnrollmentListParams, @JvmField val kind: Byte) : (Any) -> Boolean {
    /**
     * Kind 0 keeps every row; any other kind keeps a row only if each non-null param equals the
     * row's field. Example: classUid "c1" with a null role keeps every c1 row, whatever its role.
     */
    override fun invoke(row: Any): Boolean {
        val e = row as Enrollment
        return kind.toInt() == 0 || ((params.classUid == null || e.classUid == params.classUid) && (params.role == null || e.role == params.role) &&
            (params.personUid == null || e.personUid == params.personUid))
    }
}

/** A query's SQL and its arguments' binder. */
class SqlQuery(@JvmField val sql: String, @JvmField val binder: (SQLiteStatement) -> Unit) {
    fun toRoom() = RoomRawQuery(sql, binder)
}

/** Binds the class list's arguments in the order of the SQL's placeholders; the permission bit asked is viewing a class. */
class ClassQueryBinder(private val authUidNum: Long, private val since: Long, private val guidHash: Long, @Suppress("UNUSED_PARAMETER") kind: Byte) : (SQLiteStatement) -> Unit {
    override fun invoke(s: SQLiteStatement) {
        // Thirteen placeholders: 1 to 3 the caller's number, 4 since, 5 and 6 the guid hash, 7 to
        // 10 VIEW_CLASS, and 11 to 13 null. The SQL must list its placeholders in this order.
        listOf(authUidNum, authUidNum, authUidNum, since, guidHash, guidHash, VIEW_CLASS, VIEW_CLASS, VIEW_CLASS, VIEW_CLASS).forEachIndexed { i, v -> s.bindLong(i + 1, v) }
        for (i in 11..13) s.bindNull(i)
    }

    companion object { const val VIEW_CLASS = 1L }
}

/** Binds the enrolment list's arguments in the order of the SQL's placeholders (no removal filter). */
class EnrollmentQueryBinder(
    private val authUidNum: Long, private val since: Long, private val guidHash: Long, private val classUidHash: Long, private val role: Byte,
    private val personUidHash: Long, private val includeDeleted: Boolean, private val activeOnDay: Long, private val orderFlag: Byte,
) : (SQLiteStatement) -> Unit {
    override fun invoke(s: SQLiteStatement) {
        // Twenty placeholders bound by position: 1-3 the caller, 4-5 since, 6-7 guid, 8-9 class,
        // 10-11 role flag, 12-13 person, 14 includeDeleted as 1 or 0, 15-17 the day's millis,
        // 18-19 zero, and 20 the order flag.
        listOf(authUidNum, authUidNum, authUidNum, since, since, guidHash, guidHash, classUidHash, classUidHash, role.toLong(), role.toLong(),
            personUidHash, personUidHash, if (includeDeleted) 1L else 0L, activeOnDay, activeOnDay, activeOnDay, 0L, 0L, orderFlag.toLong())
            .forEachIndexed { i, v -> s.bindLong(i + 1, v) }
    }
}

/** Room's paging source over a raw query; kind 0 reads class rows, 1 enrolment rows. */
class QueryPageSource(query: SqlQuery, @Suppress("UNUSED_PARAMETER") dao: Any, db: RoomDatabase, tables: Array<String>, private val kind: Byte) :
    LimitOffsetPagingSource<Any>(query.toRoom(), db, *tables) {
    /**
     * Runs on a read-only connection outside a transaction; itemCount is unused, because the rows
     * come from stepping the limited query itself.
     */
    override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<Any> = performSuspending(db, true, false) { connection ->
        val stmt = connection.prepare(limitOffsetQuery.sql)
        try {
            limitOffsetQuery.getBindingFunction().invoke(stmt)
            // Columns are looked up by name through a map built once per page; getValue throws if
            // the SQL lacks a named column.
            val col = stmt.getColumnNames().withIndex().associate { it.value to it.index }
            // Both helpers return null for an SQL NULL; the !! calls below turn that into a
            // NullPointerException for required columns.
            fun str(n: String) = col.getValue(n).let { if (stmt.isNull(it)) null else stmt.getText(it) }
            fun num(n: String) = col.getValue(n).let { if (stmt.isNull(it)) null else stmt.getLong(it) }
            val rows = ArrayList<Any>()
            // Kind 0 builds class rows and any other kind builds enrolment rows; the column
            // aliases must match the SQL's.
            while (stmt.step()) rows += if (kind.toInt() == 0) ClassEntity(str("cGuid")!!, num("cGuidHash")!!, str("cTitle")!!,
                StatusConverters.toClassStatus(num("cStatus")!!.toInt()), str("cDescription"), TimeInstant.fromEpochMilliseconds(num("cLastModified")!!),
                TimeInstant.fromEpochMilliseconds(num("cStored")!!), str("cTeacherInviteGuid"), str("cStudentInviteGuid"))
            else EnrollmentEntity(str("eUid"), num("eUidNum")!!, EnrollmentConverters.toStatus(num("eStatus")!!.toInt()),
                EnrollmentConverters.toInstant(num("eLastModified")), EnrollmentConverters.toInstant(num("eStored")),
                EnrollmentConverters.toMetadata(str("eMetadata")), str("eClassUid"), num("eClassUidNum")!!, str("ePersonUid"), num("ePersonUidNum")!!,
                EnrollmentConverters.toRole(num("eRole")!!.toInt()), EnrollmentConverters.toDate(num("eBeginDate")), EnrollmentConverters.toDate(num("eEndDate")),
                EnrollmentConverters.toInstant(num("eRemovedAt")), str("eInviteCode"), num("eApprovedByPersonUidNum")!!, str("eApprovedByPersonUid"))
            rows
        } finally {
            // Closed in finally, so a failed bind, step or conversion still releases the
            // statement.
            stmt.close()
        }
    }
}

/** Maps a stored row to its model: kind 4 a class, 6 an enrolment. */
class EntityMapper(@Suppress("UNUSED_PARAMETER") arity: Int, @Suppress("UNUSED_PARAMETER") owner: Any?, @JvmField val kind: Byte) : (Any) -> Any {
    /**
     * Kind 4 maps classes and any other kind maps enrolments. SchoolClass keeps lastModified as
     * epoch millis and drops the stored time, guid hash and invite guids; the enrolment loses its
     * uid numbers.
     */
    override fun invoke(row: Any): Any = if (kind.toInt() == 4) (row as ClassEntity).let {
        SchoolClass(it.cGuid, it.cTitle, it.cDescription, it.cStatus, it.cLastModified.toEpochMilliseconds())
    } else (row as EnrollmentEntity).let {
        Enrollment(it.eUid, it.eStatus, it.eLastModified, it.eStored, it.eMetadata, it.eClassUid, it.ePersonUid, it.eRole, it.eBeginDate,
            it.eEndDate, it.eRemovedAt, it.eInviteCode, it.eApprovedByPersonUid)
    }
}

/** A day as the milliseconds of its start (UTC), as the enrolment SQL compares days. */
object DateConversions {
    /**
     * Example: 1970-01-02 gives 86400000.
     */
    @JvmStatic fun toEpochMillis(day: LocalDate) = day.atStartOfDayIn(TimeZone.UTC).toEpochMilliseconds()
}

/** How the enrolment row's values are stored: flags, epoch milliseconds, JSON. */
object EnrollmentConverters {
    @TypeConverter @JvmStatic fun fromStatus(v: EnrollmentStatus) = v.flag
    /**
     * Takes the first entry whose flag matches; an unknown number throws NoSuchElementException,
     * and toRole does the same.
     */
    @TypeConverter @JvmStatic fun toStatus(v: Int) = EnrollmentStatus.entries.first { it.flag == v }
    @TypeConverter @JvmStatic fun fromRole(v: ShareItem) = v.flag.toInt()
    @TypeConverter @JvmStatic fun toRole(v: Int) = ShareItem.entries.first { it.flag.toInt() == v }
    @TypeConverter @JvmStatic fun fromInstant(v: Instant?) = v?.toEpochMilliseconds()
    @TypeConverter @JvmStatic fun toInstant(v: Long?) = v?.let { Instant.fromEpochMilliseconds(it) }
    /**
     * Days are stored as UTC midnight millis and toDate reads them back in UTC, so a day
     * round-trips unchanged: 86400000 returns 1970-01-02.
     */
    @TypeConverter @JvmStatic fun fromDate(v: LocalDate?) = v?.let { DateConversions.toEpochMillis(it) }
    @TypeConverter @JvmStatic fun toDate(v: Long?) = v?.let { Instant.fromEpochMilliseconds(it).toLocalDateTime(TimeZone.UTC).date }
    @TypeConverter @JvmStatic fun fromMetadata(v: EnrollmentMetadata?) = v?.let { Json.encodeToString(EnrollmentMetadata.serializer(), it) }
    @TypeConverter @JvmStatic fun toMetadata(v: String?) = v?.let { Json.decodeFromString(EnrollmentMetadata.serializer(), it) }

}

@Dao
abstract class EnrollmentEntityDao(@JvmField val db: RoomDatabase) {
    /**
     * Inserts each entity, or updates the row that has the same primary key.
     */
    @Upsert
    abstract suspend fun upsert(list: List<EnrollmentEntity>)
}

/** Kotlin's data-class steps for Java callers: one field's hash, and a long between two labels. */
object BuilderUtils {
    /**
     * A null value counts as 0, and Int arithmetic wraps on overflow. Example: hash 1, value "a"
     * (hash 97) and multiplier 31 give (1+97)*31 = 3038.
     */
    @JvmStatic fun mixObject(value: Any?, hash: Int, multiplier: Int) = (hash + (value?.hashCode() ?: 0)) * multiplier
    @JvmStatic fun appendLongBetween(sb: StringBuilder, before: String, value: Long, after: String) { sb.append(before).append(value).append(after) }
}
