/*
 * Declares the enrolment source and the parts of its list requests: the query with its ordering,
 * query parameters from the common filter, and an authorised GET. await adds the callback
 * repository's credentials and passes the response through requireSuccess. It then decodes the
 * text with the given Json parser or, without one, lets the client convert the body, and returns
 * the result as a DataReadyState.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ParametersBuilder
import io.ktor.http.Url
import io.ktor.util.reflect.TypeInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/** A school's enrolments: find by uid, list by query, save. */
interface EnrollmentSource {
    suspend fun findEnrollment(options: QueryOptions?, uid: String?): List<Enrollment>
    suspend fun saveEnrollments(enrollments: List<Enrollment>?)
    fun enrollmentFlow(options: QueryOptions, query: EnrollmentQuery): Flow<List<Enrollment>>
    /**
     * RemoteLoadBlock casts this result to DataReadyState and its data to a list.
     */
    suspend fun fetchEnrollments(options: QueryOptions, query: EnrollmentQuery): Any?
}

/** The URL of an endpoint below a school's base URL. */
fun interface UrlResolver {
    fun request(base: Url, path: String): Url

    companion object {
        /**
         * BELOW resolves endpoints with resolvePath, the same function the class list request
         * uses.
         */
        val BELOW: UrlResolver = UrlResolver(::resolvePath)
    }
}

/** How enrolments are ordered: by uid, or by when they were stored (flag 20). */
enum class EnrollmentSortOption(@JvmField val flag: Byte, @JvmField val value: String) { UID(0, "uid"), STORED(20, "stored") }

class EnrollmentOrder(@JvmField val option: EnrollmentSortOption = EnrollmentSortOption.UID)

/** Which enrolments to list: the common filter, then class, role, person and a day they are active on. */
data class EnrollmentQuery(
    val filter: CommonListParams = CommonListParams(),
    val classUid: String? = null,
    val role: ShareItem? = null,
    val personUid: String? = null,
    val beginDate: LocalDate? = null,
    val sort: EnrollmentOrder = EnrollmentOrder(),
)

/** The request's last step: the account's credentials on each GET (kind 0 find, 1 list). */
class EnrollmentCallback(@JvmField val repository: EnrollmentRepository, @JvmField val kind: Int)

/** Query parameters of a list request; an absent value adds none. */
object QueryParameters {
    fun applyFilter(params: ParametersBuilder, filter: CommonListParams) {
        setValues(params, "guid", filter.guid)
        // since goes out as epoch milliseconds: an Instant 1000 ms after the epoch gives
        // since=1000. A null filter value adds no parameter.
        setValues(params, "since", filter.since?.toEpochMilliseconds()?.toString())
        setValues(params, "includeDeleted", filter.includeDeleted?.toString())
    }

    fun setValues(params: ParametersBuilder, name: String, value: String?) {
        // Uses append rather than set, so a repeated name adds another value instead of replacing
        // it.
        if (value != null) params.append(name, value)
    }
}

fun ParametersBuilder.putEncodedPair(name: String, value: String) = append(name, value)

/**
 * GETs [url] with the callback's credentials and reads the JSON body as [type] (with [parser] when one
 * is given, else the client's content negotiation), as a ready data state.
 */
suspend fun HttpClient.await(url: Url, type: TypeInfo, parser: Json?, callback: EnrollmentCallback): Any? {
    val response = get(url) { authorize(callback.repository.scope) }.requireSuccess()
    // With a parser, the type's kotlinType must be non-null or the !! throws; without one, the
    // client's body conversion reads the response.
    val data: Any? = if (parser != null) parser.decodeFromString(serializer(type.kotlinType!!), response.bodyAsText()) else response.body(type)
    return DataReadyState(data, ResponseMetadata())
}
