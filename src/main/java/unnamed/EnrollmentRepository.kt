/*
 * Builds enrolment list URLs from an EnrollmentQuery, reads them through the shared HttpClient,
 * and posts enrolment lists back as JSON. findEnrollment, fetchEnrollments and enrollmentFlow all
 * go through buildEnrollmentQuery. It resolves the enrollment endpoint from the base Url via the
 * UrlResolver, then adds filter and ordering parameters. The read paths give session.await a List
 * of Enrollment descriptor and an EnrollmentCallback; findEnrollment and enrollmentFlow then
 * unwrap the DataReadyState data. saveEnrollments builds the POST by hand, authorizes it with the
 * stored Credentials and only logs the response.
 */
package unnamed

import io.github.aakira.napier.Napier
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.Url
import io.ktor.http.content.OutgoingContent
import io.ktor.http.contentType
import io.ktor.http.takeFrom
import io.ktor.utils.io.InternalAPI
import io.ktor.client.utils.EmptyContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json
import java.io.Serializable
import kotlin.reflect.KType

/**
 * A school's enrolments over HTTP (`<school>/enrollment`): find by uid, list by query (class, role,
 * person, active day), and save (POST of a JSON list), with the account's credentials.
 */
@OptIn(InternalAPI::class)
class EnrollmentRepository(
    val client: Url,
    val dispatcher: UrlResolver,
    val session: HttpClient,
    val scope: Credentials,
    val parser: Json?,
) : EnrollmentSource, DataSourceBase {

    /**
     * Looks up by uid alone: the query carries only CommonListParams(uid), and options is not
     * used. If await returns anything other than a DataReadyState, the cast throws
     * ClassCastException instead of returning a list. Otherwise its data is cast unchecked to the
     * list.
     */
    override suspend fun findEnrollment(options: QueryOptions?, uid: String?): List<Enrollment> {
        val query = EnrollmentQuery(CommonListParams(uid))
        val url = buildEnrollmentQuery(query) as Url
        // Uses callback variant 0 and a null parser, whereas fetchEnrollments passes variant 1 and
        // the repository's parser.
        val callback = EnrollmentCallback(this, 0)
        val listClass = TypeReferences.classOf(List::class.java)
        var listType: TypeRef? = null
        try {
            listType = TypeReferences.parameterizedTypeOf(
                List::class.java,
                TypeProjections.invariant(TypeReferences.typeOf(Enrollment::class.java))
            )
        } catch (e: Throwable) {
            // Generic type information is optional; the raw list class is used instead.
        }
        @Suppress("UNCHECKED_CAST")
        return (session.await(url, TypeDescriptor(listClass, listType as KType?), null, callback) as DataReadyState<*>).data as List<Enrollment>
    }

    /**
     * Every read goes through here, and callers cast the returned value to Url, so builder.build()
     * has to yield a Url or those casts throw.
     */
    suspend fun buildEnrollmentQuery(query: EnrollmentQuery): Serializable {
        val builder = UrlBuilders.fromUrl(dispatcher.request(client, "enrollment"))
        QueryParameters.applyFilter(builder.parameters, query.filter)
        QueryParameters.setValues(builder.parameters, "filterByClassUid", query.classUid)
        // Nullable fields reach setValues as null after the safe calls; for example, a query with
        // no beginDate gives null for activeOnDay.
        QueryParameters.setValues(builder.parameters, "filterByEnrollmentRole", query.role?.value)
        QueryParameters.setValues(builder.parameters, "filterByPersonUid", query.personUid)
        QueryParameters.setValues(builder.parameters, "activeOnDay", query.beginDate?.toString())
        // Unlike the filters, orderBy is always added, from the sort option's value, which must be
        // a String or the cast throws.
        builder.parameters.putEncodedPair("orderBy", query.sort.option.value as String)
        return builder.build()
    }

    /**
     * A null list still sends a POST, with EmptyContent as the body.
     */
    override suspend fun saveEnrollments(enrollments: List<Enrollment>?) {
        val url = dispatcher.request(client, "enrollment")
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Post
        builder.url.takeFrom(url)
        // Credentials are applied to the same builder that HttpStatement later executes, before
        // the content type and body are set.
        authorize(builder, scope)
        builder.contentType(ContentType.Application.Json)
        var listType: TypeRef? = null
        when (enrollments) {
            null -> {
                builder.body = EmptyContent
                val listClass = TypeReferences.classOf(List::class.java)
                try {
                    listType = TypeReferences.parameterizedTypeOf(
                        List::class.java,
                        TypeProjections.invariant(TypeReferences.typeOf(Enrollment::class.java))
                    )
                } catch (e: Throwable) {
                    // Generic type information is optional; the raw list class is used instead.
                }
                builder.bodyType = TypeDescriptor(listClass, listType as KType?)
            }
            is OutgoingContent -> {
                builder.body = enrollments
                builder.bodyType = null
            }
            else -> {
                // Any other list goes out as the body with a List of Enrollment descriptor, the
                // same type the read paths decode, under the JSON content type set above.
                builder.body = enrollments
                val listClass = TypeReferences.classOf(List::class.java)
                try {
                    listType = TypeReferences.parameterizedTypeOf(
                        List::class.java,
                        TypeProjections.invariant(TypeReferences.typeOf(Enrollment::class.java))
                    )
                } catch (e: Throwable) {
                    // Generic type information is optional; the raw list class is used instead.
                }
                builder.bodyType = TypeDescriptor(listClass, listType as KType?)
            }
        }
        val statement = HttpStatement(builder, session)
        // The response is only written to the debug log below; nothing here checks its status.
        val response = statement.execute()
        // The message lambda includes the whole list, the target URL and the response.
        Napier.d(null, "RespectDatalayerTag") { "saveEnrollments: $enrollments -> $url: $response" }
    }

    override fun enrollmentFlow(options: QueryOptions, query: EnrollmentQuery): Flow<List<Enrollment>> {
        // Emits a single list and completes; because the flow builder is cold, the fetch runs
        // again for each collector. It throws ClassCastException if fetchEnrollments returns
        // anything other than a DataReadyState.
        return flow { emit((fetchEnrollments(options, query) as DataReadyState<*>).data as List<Enrollment>) }
    }

    /**
     * Returns await's raw result without unwrapping, so callers get the state object itself;
     * options is not used.
     */
    override suspend fun fetchEnrollments(options: QueryOptions, query: EnrollmentQuery): Any? {
        val url = buildEnrollmentQuery(query) as Url
        val callback = EnrollmentCallback(this, 1)
        val listClass = TypeReferences.classOf(List::class.java)
        var listType: TypeRef? = null
        try {
            listType = TypeReferences.parameterizedTypeOf(
                List::class.java,
                TypeProjections.invariant(TypeReferences.typeOf(Enrollment::class.java))
            )
        } catch (e: Throwable) {
            // Generic type information is optional; the raw list class is used instead.
        }
        return session.await(url, TypeDescriptor(listClass, listType as KType?), parser, callback)
    }
}
