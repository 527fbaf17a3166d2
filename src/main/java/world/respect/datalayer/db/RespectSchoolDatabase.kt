package world.respect.datalayer.db

import androidx.room.Database
import androidx.room.RoomDatabase
import unnamed.*

/** One school's database: people, classes, OPDS feeds and xAPI statements of that school. */
@Database(
    entities = [
        PersonEntity::class, PersonRoleEntity::class, PersonRelatedPersonEntity::class, PersonPasswordEntity::class,
    ],
    version = 1, exportSchema = false,
)
abstract class RespectSchoolDatabase : RoomDatabase() {
    abstract fun getPersonEntityDao(): PersonEntityDao
    abstract fun getPersonPasswordEntityDao(): PersonPasswordEntityDao
    abstract fun getPersonDao(): PersonDao
    abstract fun getPersonRoleDao(): PersonRoleDao
    abstract fun getPersonRelatedPersonDao(): PersonRelatedPersonDao
}
