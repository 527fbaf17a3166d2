/*
 * Finds schools across directories. The listing GETs a directory's "schools" path and decodes the
 * JSON list into DirectorySchool entries. Each entry goes through toEntry and
 * DirectoryMappers.toDirectoryModel, those mapping to null are dropped, and the rest are filtered
 * by name. Invite codes are matched to stored directories by prefix. SchoolDirectoryDataSource
 * asks its factory for the listing on every search or lookup, and reads stored directories
 * straight from the repository.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.Url
import kotlinx.serialization.Serializable

/*
 * School directories: the directories the app knows (SchoolDirectoryRepository) and the
 * schools that each lists at "<baseUrl>schools" (DirectoryListing, over HTTP), found by name.
 * DirectoryDataSourceFactory builds the listing lazily; SchoolDirectoryDataSource joins both.
 */

/** A school as a directory lists it: its name by language tag and its server's URL. */
@Serializable
data class DirectorySchool(val name: Map<String, String>, val self: String, val xapi: String? = null)

/** What DirectoryDataSourceFactory serves: no HTTP data source of its own, and the directories' school listing. */
interface DataSourceFactory {
    fun createHttpDataSource(): Any
    fun getListing(): DirectoryListing
}

/** The HTTP client that the listing fetches with. */
interface HttpFactory {
    val client: HttpClient
}

class HttpClientProvider(override val client: HttpClient) : HttpFactory

/** Where the listing finds the directories: the stored ones (SchoolDirectoryRepository). */
interface DirectoryFactory {
    /**
     * directoryOf casts this result to a List of RespectSchoolDirectory, so it must be one for
     * invite lookups to work.
     */
    suspend fun loadEntries(): java.io.Serializable
}

class ListingInitializer(private val factory: DirectoryDataSourceFactory) : () -> DirectoryListing {
    /**
     * Takes the client and the directory source from the factory when invoked, not when the
     * initializer is created.
     */
    override fun invoke() = DirectoryListing(factory.httpFactory.client, factory.directoryFactory)
}

/** The schools of a directory, fetched from its base URL and mapped to models (DirectoryMappers.toDirectoryModel). */
class DirectoryListing(private val http: HttpClient, private val directories: DirectoryFactory) {
    /**
     * requireOk throws HttpStatusException on a non-2xx answer before the body is decoded. Every
     * call fetches afresh, and nothing is cached between calls.
     */
    suspend fun schools(directory: RespectSchoolDirectory): List<ResourceDescriptor2> =
        http.get(Url(directory.baseUrl.text).resolve("schools")).requireOk().body<List<DirectorySchool>>()
            .mapNotNull { DirectoryMappers.toDirectoryModel(it.toEntry()) }

    /** The directory's schools whose name, in any language, contains the text (case ignored). */
    suspend fun findSchools(directory: RespectSchoolDirectory, text: String) =
        schools(directory).filter { school -> school.name.texts.any { it.contains(text.trim(), ignoreCase = true) } }

    /** The stored directory that an invite code belongs to: the one whose invite prefix starts the code. */
    @Suppress("UNCHECKED_CAST")
    suspend fun directoryOf(inviteCode: String) =
        (directories.loadEntries() as List<RespectSchoolDirectory>).firstOrNull { inviteCode.startsWith(it.invitePrefix) }
}

/** The school directories: those stored, and the schools each lists. */
class SchoolDirectoryDataSource(val local: SchoolDirectoryRepository, val factory: DataSourceFactory) {
    fun observeDirectories() = local.observeEntries()
    /**
     * The query is trimmed and matched case-insensitively against the name in every language, so "
     * hill " finds a school named "Green Hill" under any tag.
     */
    suspend fun findSchools(directory: RespectSchoolDirectory, text: String) = factory.getListing().findSchools(directory, text)
    /**
     * Returns the first stored directory, in the order loadEntries gives, whose invitePrefix
     * begins the code, or null when none does. When prefixes overlap, the earlier entry wins.
     */
    suspend fun directoryOf(inviteCode: String) = factory.getListing().directoryOf(inviteCode)
}
