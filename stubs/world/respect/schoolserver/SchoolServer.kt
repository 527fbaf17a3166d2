// Stands in for a school's server (and the directory and geo lookup hosts) that the app calls: a
// small real Ktor server (CIO engine) on 127.0.0.1 with in-memory data, serving only the endpoints
// the client calls. Started by the tests; the app reaches it through the URLs in its settings.
package world.respect.schoolserver

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.fromHttpToGmtDate
import io.ktor.http.toHttpDate
import io.ktor.util.date.GMTDate
import io.ktor.server.cio.CIO
import io.ktor.server.engine.embeddedServer
import io.ktor.server.request.httpMethod
import io.ktor.server.request.receiveText
import io.ktor.server.response.respondOutputStream
import io.ktor.server.response.respondText
import io.ktor.server.routing.route
import io.ktor.server.routing.routing
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** The path (below a school) that redeems an invite; its invites are listed at the path without "/redeem". */
private const val REDEEM = "invite/redeem"
private const val INVITE = "api/school/respect/invite"

class SchoolServer(fixedPort: Int = 0) {
    data class Request(val method: String, val path: String, val query: Map<String, String>, val body: String)

    /** Every request received, in order. */
    val requests = CopyOnWriteArrayList<Request>()
    /** JSON items listed by GET on a path (people, enrolments, directories ...); POSTed arrays add to them. */
    val lists = ConcurrentHashMap<String, CopyOnWriteArrayList<JsonElement>>()
    /** JSON objects answered by GET on a path (the geo lookup's `json/<host>` country answers). */
    val objects = ConcurrentHashMap<String, JsonObject>()
    /** xAPI documents (state, activity and agent profiles) by path and identifying parameters. */
    val documents = ConcurrentHashMap<String, String>()
    /** When each document last changed (milliseconds). */
    val modifiedTimes = ConcurrentHashMap<String, Long>()
    /** Files answered by GET on a `files/...` path (a missing one is 404), in 64 KiB pieces [filePause] ms apart. */
    val files = ConcurrentHashMap<String, ByteArray>()
    @Volatile var filePause = 0L
    /** When set, every request gets this status. */
    @Volatile var failWith: Int? = null

    /** The school's own database, which the sign-in route reads: its people and their password hashes (which no device gets). */
    val schoolDb: world.respect.datalayer.db.RespectSchoolDatabase by lazy {
        androidx.room.Room.inMemoryDatabaseBuilder(androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().targetContext,
            world.respect.datalayer.db.RespectSchoolDatabase::class.java).build()
    }

    /** Adds a person of the school who signs in with [username] and [password], kept as the school keeps it: a PBKDF2 hash with its salt. */
    fun addPerson(guid: String, username: String, password: String) = runBlocking {
        val hash = javax.crypto.SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
            .generateSecret(javax.crypto.spec.PBEKeySpec(password.toCharArray(), guid.toByteArray(), 10000, 512)).encoded
        schoolDb.getPersonDao().upsert(unnamed.PersonEntity(guid, unnamed.IdMapper().hash(guid), 1, 1, 1L, 1L, username, "", null, 0, null, null, null, username, null))
        schoolDb.getPersonPasswordEntityDao().upsert(unnamed.PersonPasswordEntity(unnamed.IdMapper().map(guid), 1L, 1L, "PBKDF2WithHmacSHA1",
            java.util.Base64.getEncoder().encodeToString(hash), guid, 10000, 512))
    }

    private val enrollmentFilters = mapOf("guid" to "uid", "filterByClassUid" to "classUid", "filterByPersonUid" to "personUid",
        "filterByEnrollmentRole" to "role")

    private val docPaths = mapOf("activities/state" to "stateId", "activities/profile" to "profileId", "agents/profile" to "profileId")

    /** The key of a document: its path and identifying parameters. */
    fun docKey(path: String, query: Map<String, String>): String {
        val idParam = docPaths.getValue(path)
        return path + "?" + query.filterKeys { it != idParam && it != "since" }.toSortedMap() + "&$idParam=${query[idParam]}"
    }

    /** The invites at an invite path: those listed there, and the codes of the classes that the school holds (its `class` list). */
    private fun invites(path: String): List<JsonElement> = lists[path].orEmpty() + lists[path.removeSuffix(INVITE) + "class"].orEmpty().flatMap { c ->
        listOf("STUDENT" to "studentInviteGuid", "TEACHER" to "teacherInviteGuid").mapNotNull { (role, key) ->
            (c as JsonObject)[key]?.jsonPrimitive?.contentOrNull?.let { JsonObject(mapOf("code" to JsonPrimitive(it), "className" to c["title"]!!, "role" to JsonPrimitive(role))) }
        }
    }

    private val engine = embeddedServer(CIO, port = fixedPort, host = "127.0.0.1") {
        routing {
            route("{path...}") {
                handle {
                    val path = call.parameters.getAll("path").orEmpty().joinToString("/")
                    val method = call.request.httpMethod.value
                    val query = call.request.queryParameters.entries().associate { it.key to it.value.first() }
                    val body = call.receiveText()
                    requests += Request(method, path, query, body)
                    failWith?.let { return@handle call.respondText("failed", status = HttpStatusCode.fromValue(it)) }
                    if (path.startsWith("files/") && method == "GET") {
                        val bytes = files[path] ?: return@handle call.respondText("", status = HttpStatusCode.NotFound)
                        return@handle call.respondOutputStream(ContentType.Application.OctetStream, contentLength = bytes.size.toLong()) {
                            for (at in bytes.indices step 65536) { write(bytes, at, minOf(65536, bytes.size - at)); flush(); kotlinx.coroutines.delay(filePause) }
                        }
                    }
                    val idParam = docPaths[path]
                    if (idParam != null) {
                        if (method != "GET") modifiedTimes[docKey(path, query)] = System.currentTimeMillis()
                        val key = docKey(path, query)
                        val owner = key.substringBeforeLast("&$idParam=")
                        when {
                            method == "GET" && query[idParam] == null -> call.respondText(
                                JsonArray(documents.keys.filter { it.startsWith("$owner&") }.map { JsonPrimitive(it.substringAfterLast("$idParam=")) }).toString(),
                                ContentType.Application.Json)
                            method == "GET" -> {
                                val doc = documents[key] ?: return@handle call.respondText("", status = HttpStatusCode.NotFound)
                                val modified = modifiedTimes[key] ?: 0L
                                val since = call.request.headers["If-Modified-Since"]?.fromHttpToGmtDate()?.timestamp
                                if (since != null && modified / 1000 <= since / 1000) return@handle call.respondText("", status = HttpStatusCode.NotModified)
                                call.response.headers.append("Last-Modified", GMTDate(modified).toHttpDate())
                                call.respondText(doc, ContentType.Application.Json)
                            }
                            method == "DELETE" -> { documents.remove(key); call.respondText("", status = HttpStatusCode.NoContent) }
                            method == "POST" && documents[key] != null -> {
                                documents[key] = JsonObject(Json.parseToJsonElement(documents[key]!!) as JsonObject + Json.parseToJsonElement(body) as JsonObject).toString()
                                call.respondText("", status = HttpStatusCode.NoContent)
                            }
                            else -> { documents[key] = body; call.respondText("", status = HttpStatusCode.NoContent) }
                        }
                        return@handle
                    }
                    if (path.endsWith(unnamed.SIGN_IN_PATH) && method == "POST") {
                        // The school's sign-in: its LoginUseCase on its own database; a refusal is 401 with the refusal's message.
                        val form = Json.parseToJsonElement(body) as JsonObject
                        val username = (form["username"] as JsonPrimitive).content
                        val signedIn = try {
                            unnamed.LoginUseCase(schoolDb, unnamed.LocalUserSessionManager(), unnamed.IdMapper())
                                .login(unnamed.UsernamePasswordCredential(username, (form["password"] as JsonPrimitive).content))
                        } catch (e: unnamed.UnauthorizedException) {
                            return@handle call.respondText(e.message.orEmpty(), status = HttpStatusCode.Unauthorized)
                        }
                        val guid = schoolDb.getPersonEntityDao().findByUsername(username)!!.person.guid
                        return@handle call.respondText(JsonObject(mapOf("token" to JsonPrimitive(signedIn.token), "personGuid" to JsonPrimitive(guid))).toString(),
                            ContentType.Application.Json)
                    }
                    if (path.endsWith(REDEEM) && method == "POST") {
                        // An invite is redeemed by its code (listed under the invite path); the answer says whether it needs approval.
                        val code = (Json.parseToJsonElement(body) as JsonObject)["code"]?.let { (it as JsonPrimitive).content }
                        val invite = invites(path.removeSuffix("/redeem")).firstOrNull { (it as JsonObject)["code"]?.let { c -> (c as JsonPrimitive).content } == code }
                            ?: return@handle call.respondText("no such invite", status = HttpStatusCode.BadRequest)
                        lists.getOrPut(path) { CopyOnWriteArrayList() } += Json.parseToJsonElement(body)
                        val approval = ((invite as JsonObject)["approvalRequired"] as? JsonPrimitive)?.content != "false"
                        // the person the redeem made: waiting for approval, or active at once and signed in (with a token)
                        val status = if (approval) "PENDING_APPROVAL" else "ACTIVE"
                        val token = if (approval) "" else java.util.UUID.randomUUID().toString()
                        return@handle call.respondText("{\"approved\":${!approval},\"guid\":\"${java.util.UUID.randomUUID()}\",\"status\":\"$status\",\"token\":\"$token\"}", ContentType.Application.Json)
                    }
                    objects[path]?.takeIf { method == "GET" }?.let { return@handle call.respondText(it.toString(), ContentType.Application.Json) }
                    val list = lists.getOrPut(path) { CopyOnWriteArrayList() }
                    if (method == "GET") {
                        // The enrolment list's filters name the item's fields (filterByClassUid: classUid ...); order and day are not filters.
                        val filters = if (path == "enrollment") query.filterKeys { it in enrollmentFilters }.mapKeys { enrollmentFilters.getValue(it.key) } else query
                        call.respondText(JsonArray((if (path.endsWith(INVITE)) invites(path) else list).filter { item -> filters.all { (k, v) -> (item as? JsonObject)?.get(k)?.let { (it as? JsonPrimitive)?.content == v } ?: true } }).toString(), ContentType.Application.Json)
                    } else {
                        if (body.isNotBlank()) Json.parseToJsonElement(body).let { if (it is JsonArray) list.addAll(it) else list.add(it) }
                        call.respondText("", status = HttpStatusCode.OK)
                    }
                }
            }
        }
    }.start(wait = false)

    val port: Int = runBlocking { engine.engine.resolvedConnectors().first().port }
    val url = "http://127.0.0.1:${this.port}/"

    fun stop() = engine.stop(100, 1000)
}

/** Runs the school server until stopped; the argument is its port (default: any free one). */
fun main(args: Array<String>) {
    println("School server at " + SchoolServer(args.firstOrNull()?.toInt() ?: 0).url)
    Thread.currentThread().join()
}
