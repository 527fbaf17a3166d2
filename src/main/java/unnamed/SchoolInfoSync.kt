/*
 * Backs the school-record sync with Room tables and helpers. One row, keyed by the school URL,
 * holds the name and the raw JSON, and another holds the hash of the JSON last stored. A fetch
 * reads the server's school JSON and settles the name, a canonical re-encoding makes equal JSON
 * hash equally, and a helper computes the hash itself. Lookup prefers a row with the requested key
 * and falls back to one with the requested name.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.Query
import androidx.room.Upsert
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.Url
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import world.respect.datalayer.db.RespectSchoolDatabase

/*
 * The school's own record in the pull sync (SchoolSyncContinuation): the school server's `school`
 * JSON is stored under the school's URL with its name, and a hash of the stored JSON is recorded.
 */

/** The school's record: its key (URL), name and the JSON its server gave. */
@Entity
data class SchoolInfoEntity(@PrimaryKey val id: String, val name: String, val state: String)

/** The hash of the school record's JSON as last stored. */
@Entity
data class SchoolSyncRecord(@PrimaryKey val srSchoolId: String, val srStateHash: Long)

class StoredSchool(val source: SchoolInfoEntity)

@Dao
abstract class SchoolInfoDao {
    /**
     * (id = :key) is 1 for an exact key match and 0 otherwise, so sorting on it descending puts
     * that row first and LIMIT 1 keeps it. When there are only name matches, the query does not
     * fix which one returns.
     */
    @Query("SELECT * FROM SchoolInfoEntity WHERE id = :key OR name = :name ORDER BY (id = :key) DESC LIMIT 1")
    abstract suspend fun findEntity(key: String, name: String): SchoolInfoEntity?

    /** The stored record by its key, else one stored under the same name. */
    suspend fun find(key: String, name: String) = findEntity(key, name)?.let { StoredSchool(it) }

    @Upsert
    abstract suspend fun upsert(entity: SchoolInfoEntity)
}

@Dao
abstract class SchoolSyncRecordDao {
    @Upsert
    abstract suspend fun record(record: SchoolSyncRecord)

    /**
     * Null when nothing has been recorded for that school id.
     */
    @Query("SELECT srStateHash FROM SchoolSyncRecord WHERE srSchoolId = :id")
    abstract suspend fun stateHash(id: String): Long?
}

class SyncSource(val database: RespectSchoolDatabase)

/** Which record to sync: the school's URL and the name it is known by. */
class SyncRequest(val id: Url, val name: String)

/** Where the record comes from: the school server. */
class SyncScope(val http: HttpClient, val schoolUrl: Url)

fun Url.toKeyString() = toString()

/** The school's record as its server gives it now; its name, else the name stored before, else the requested one. */
suspend fun observeEntry(source: SyncScope, request: SyncRequest, previousName: String?): SchoolInfoEntity {
    /**
     * A non-2xx answer throws HttpStatusException before the body is read.
     */
    val text = source.http.get(source.schoolUrl.resolve("school")).requireOk().bodyAsText()
    /**
     * Text that is not JSON makes parsing throw, and a JSON value that is not an object throws
     * IllegalStateException. A name that is an object or an array makes jsonPrimitive throw.
     */
    val name = (Json.parseToJsonElement(text) as? JsonObject ?: error("school record is not a JSON object"))["name"]?.jsonPrimitive?.content
    /**
     * The key comes from request.id, not from source.schoolUrl. The raw response text is stored as
     * state, not its canonical form.
     */
    return SchoolInfoEntity(request.id.toKeyString(), name ?: previousName ?: request.name, text)
}

object StateSerializer {
    /** The JSON in one canonical form, so the same content hashes the same. */
    fun serialize(state: String) = Json.encodeToString(JsonElement.serializer(), Json.parseToJsonElement(state))
}

object HashUtils {
    /**
     * A new StringHasher is made on each call.
     */
    fun hash(text: String) = StringHasher().hash(text)
}
