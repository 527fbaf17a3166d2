/*
 * Reads, observes and writes school directory rows in the Room database, mapping stored rows to
 * RespectSchoolDirectory values on read and back to entities on write.
 */
package unnamed

import java.io.Serializable

import io.ktor.http.Url

import androidx.room.withTransaction
import world.respect.datalayer.db.RespectAppDatabase

class SchoolDirectoryRepository(
    val database: RespectAppDatabase,

    val keyGenerator: KeyGenerator,
) : DirectoryFactory {

    override suspend fun loadEntries(): Serializable {
        return database.schoolDirectoryDao().getAll().map {
            RespectSchoolDirectory(
                it.rdInvitePrefix,
                NamedText(Url(it.rdUrl)),
                it.rdName,
            )
        } as Serializable
    }

    fun observeEntries(): SchoolEntries {
        return SchoolEntries(
            database.schoolDirectoryDao().getAllAsFlow(),
            10
        )
    }

    suspend fun upsertEntry(directory: RespectSchoolDirectory, replaceExisting: Boolean) {
        // The key is generated from the base URL's name, and that same name is passed to
        // insertList alongside it.
        val uid = keyGenerator.generateKey(directory.baseUrl.name)

        // The insert runs inside withTransaction, so its writes are applied as one transaction.
        database.withTransaction {
            database.schoolDirectoryDao().insertList(
                directory.baseUrl.name,
                uid,
                replaceExisting,
                listOf(directory.mapToEntity()),
            )
        }
    }
}
