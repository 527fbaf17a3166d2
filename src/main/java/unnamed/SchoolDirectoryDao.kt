/*
 * Keeps school directories in a Room table. Two reads return every row sorted by rdUrl, either
 * once or as a flow that re-emits when the table changes. insertList stamps a whole batch with one
 * URL and key, then either upserts it or inserts it while ignoring conflicts.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Entity
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.PrimaryKey
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

/** A school directory that the app knows (keyed by the hash of its base URL). */
@Entity
data class SchoolDirectoryEntity(
    @PrimaryKey val rdUid: Long,
    val rdUrl: String,
    val rdInvitePrefix: String,
    val rdName: String?,
)

@Dao
abstract class SchoolDirectoryDao {
    @Query("SELECT * FROM SchoolDirectoryEntity ORDER BY rdUrl")
    abstract suspend fun getAll(): List<SchoolDirectoryEntity>

    @Query("SELECT * FROM SchoolDirectoryEntity ORDER BY rdUrl")
    abstract fun getAllAsFlow(): Flow<List<SchoolDirectoryEntity>>

    @Upsert
    abstract suspend fun upsert(list: List<SchoolDirectoryEntity>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertIgnore(list: List<SchoolDirectoryEntity>)

    /** Stores the rows under the given URL and key; an existing row is kept unless replaceExisting. */
    suspend fun insertList(url: String, uid: Long, replaceExisting: Boolean, list: List<SchoolDirectoryEntity>) {
        // Every row gets the same uid, so all rows of one batch share a key. An upsert leaves the
        // last of them stored, while IGNORE keeps the first one (or a row already there) and drops
        // the rest.
        val rows = list.map { it.copy(rdUid = uid, rdUrl = url) }
        if (replaceExisting) upsert(rows) else insertIgnore(rows)
    }
}
