package unnamed

import io.github.aakira.napier.Napier
import java.io.Serializable

class EnrollmentRepository(
    val client: RequestHeaders,
    val dispatcher: ServiceFactory,
    val session: CoroutineContext,
    val scope: CoroutineScope2,
    val parser: HashCombiner,
) : EnrollmentSource {

    /**
     * Only the uid filter is set here. The other query fields stay null.
     */
    override suspend fun findEnrollment(options: QueryOptions, uid: String): List<Enrollment> {
        val query = EnrollmentQuery(EnrollmentFilter(uid, null, null, 30), null, null, null, 62)
        val url = buildEnrollmentQuery(query) as RequestHeaders
        val callback = EnrollmentCallback(this, 0)
        // listClass is always available. listType adds the Enrollment element type when it can be
        // built, and TypeDescriptor accepts it as null.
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
        return OptionalWrapper.getList(session.await(url, TypeDescriptor(listClass, listType), null, callback))
    }

    suspend fun buildEnrollmentQuery(query: EnrollmentQuery): Serializable {
        // Every query targets the "enrollment" endpoint derived from the client. Filters are then
        // added as query parameters.
        val builder = UrlBuilders.fromUrl(dispatcher.request(client, "enrollment"))
        QueryParameters.applyFilter(builder.parameters, query.filter)
        QueryParameters.setValues(builder.parameters, "filterByClassUid", query.classUid)
        // Role and begin date are converted only when present. Otherwise null is handed to
        // setValues.
        QueryParameters.setValues(builder.parameters, "filterByEnrollmentRole", query.role?.value)
        QueryParameters.setValues(builder.parameters, "filterByPersonUid", query.personUid)
        QueryParameters.setValues(builder.parameters, "activeOnDay", query.beginDate?.toString())
        // orderBy is always added, taken from the query's sort option.
        builder.parameters.putEncodedPair("orderBy", query.sort.option.value as String)
        return builder.build()
    }

    override suspend fun saveEnrollments(enrollments: List<Enrollment>?) {
        val url = dispatcher.request(client, "enrollment")
        val builder = RequestBuilder()
        builder.setMethod(RequestMethod.POST)
        UrlBuilders.takeFrom(builder.url, url)
        RequestSetup.applyScope(builder, scope)
        ContentTypes.setContentType(builder, MediaTypes.JSON)
        var listType: TypeRef? = null
        // A null list sends an empty body that is still typed as List<Enrollment>. A value that is
        // already an OutgoingBody is sent as-is with no body type. Any other list is typed as
        // List<Enrollment> for serialization.
        when (enrollments) {
            null -> {
                builder.body = EmptyBody.INSTANCE
                val listClass = TypeReferences.classOf(List::class.java)
                try {
                    listType = TypeReferences.parameterizedTypeOf(
                        List::class.java,
                        TypeProjections.invariant(TypeReferences.typeOf(Enrollment::class.java))
                    )
                } catch (e: Throwable) {
                    // Generic type information is optional; the raw list class is used instead.
                }
                BodyTypes.assignBodyType(listClass, listType, builder)
            }
            is OutgoingBody -> {
                builder.body = enrollments
                builder.setBodyType(null)
            }
            else -> {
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
                BodyTypes.assignBodyType(listClass, listType, builder)
            }
        }
        // The request is sent with the repository's session. The response is used only for the
        // debug log line.
        val statement = Requests.prepare(builder, RequestMethod.POST, builder, session)
        val response = statement.execute()
        Napier.d(null, "RespectDatalayerTag") { "saveEnrollments: $enrollments -> $url: $response" }
    }

    override fun enrollmentFlow(options: QueryOptions, query: EnrollmentQuery): Flow<Enrollment> {
        return StatementFlow(this, query, 3)
    }

    /**
     * Unlike findEnrollment, this passes parser to await and uses callback variant 1. It returns
     * the awaited value without unwrapping it into a list.
     */
    override suspend fun fetchEnrollments(options: QueryOptions, query: EnrollmentQuery): NamedText? {
        val url = buildEnrollmentQuery(query) as RequestHeaders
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
        return session.await(url, TypeDescriptor(listClass, listType), parser, callback)
    }
}
