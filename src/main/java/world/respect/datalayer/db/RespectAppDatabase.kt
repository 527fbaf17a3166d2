/*
 * Declares the Room database for the school directory list: one per app, kept apart from the
 * per-school databases.
 */
package world.respect.datalayer.db

import androidx.room.Database
import androidx.room.RoomDatabase
import unnamed.SchoolDirectoryDao
import unnamed.SchoolDirectoryEntity

/** The app's own database (file respect_3_app.db): data not tied to one school. */
@Database(entities = [SchoolDirectoryEntity::class], version = 1, exportSchema = false)
abstract class RespectAppDatabase : RoomDatabase() {
    abstract fun schoolDirectoryDao(): SchoolDirectoryDao
}
