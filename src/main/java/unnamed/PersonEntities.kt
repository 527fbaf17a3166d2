/*
 * Declares the Room schema and DAOs for school persons. A person row is keyed by its guid hash,
 * role and related-person rows point back to that hash, and a password row is keyed by a uid
 * number. PersonWithRelations lets Room load a person together with both child tables in one
 * @Transaction read, and toPersonEntities reshapes that for the model mapping. The list queries
 * share PERSON_LIST, where each zero or null argument switches its filter off. Writes are upserts,
 * and the role and related-person DAOs can clear every row of one person so it can be rewritten.
 */
package unnamed

import androidx.room.ColumnInfo
import androidx.room.Dao
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.paging.PagingSource
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.RoomRawQuery
import androidx.room.Relation
import androidx.room.RoomDatabase
import androidx.room.Transaction
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

/** A person of the school; rows are keyed by the hash of the guid. */
@Entity
data class PersonEntity(
    @ColumnInfo(name = "pGuid") val guid: String,
    @PrimaryKey @ColumnInfo(name = "pGuidHash") val guidHash: Long,
    @ColumnInfo(name = "pStatus") val status: Int,
    @ColumnInfo(name = "pPersonType") val personType: Int,
    @ColumnInfo(name = "pStored") val stored: Long,
    @ColumnInfo(name = "pLastModified") val lastModified: Long,
    @ColumnInfo(name = "pGivenName") val givenName: String,
    @ColumnInfo(name = "pFamilyName") val familyName: String,
    @ColumnInfo(name = "pMiddleName") val middleName: String?,
    @ColumnInfo(name = "pGender") val gender: Int,
    @ColumnInfo(name = "pDateOfBirth") val dateOfBirth: Long?,
    @ColumnInfo(name = "pPhoneNumber") val phoneNumber: String?,
    @ColumnInfo(name = "pEmail") val email: String?,
    @ColumnInfo(name = "pUsername", index = true) val username: String?,
    @ColumnInfo(name = "pDetails") val details: String?,
)

/**
 * A role held by a person. Several rows may point at the same person through prPersonGuidHash,
 * which is indexed for the relation lookup.
 */
@Entity
data class PersonRoleEntity(
    @PrimaryKey(autoGenerate = true) val prUid: Long,
    @ColumnInfo(index = true) val prPersonGuidHash: Long,
    val prIsPrimaryRole: Boolean,
    val prRoleEnum: Int,
    val prBeginDate: Long?,
    val prEndDate: Long?,
)

/**
 * Links a person, whose pGuidHash is matched against prpPersonUidNum, to another person. The other
 * person is kept both as a hash and as a guid string, and the guid string is what toModel reads.
 */
@Entity
data class PersonRelatedPersonEntity(
    @PrimaryKey(autoGenerate = true) val prpUid: Long,
    @ColumnInfo(index = true) val prpPersonUidNum: Long,
    val prpOtherPersonUidNum: Long,
    val prpOtherPersonUid: String,
)

/** A person's password hash (PBKDF2), keyed by the person's uid number. */
@Entity
data class PersonPasswordEntity(
    @PrimaryKey val ppPersonUidNum: Long,
    val ppLastModified: Long,
    val ppStored: Long,
    val ppAlgorithm: String,
    val passwordHash: String,
    val salt: String,
    val ppIterations: Int,
    val ppKeyLength: Int,
)

/** A person row with its roles and related persons, as Room reads them. */
data class PersonWithRelations(
    @Embedded val person: PersonEntity,
    @Relation(parentColumn = "pGuidHash", entityColumn = "prPersonGuidHash")
    val roles: List<PersonRoleEntity>,
    @Relation(parentColumn = "pGuidHash", entityColumn = "prpPersonUidNum")
    val relatedPersons: List<PersonRelatedPersonEntity>,
) {
    fun toPersonEntities() = PersonEntities(person, roles, relatedPersons)
}

/** The rows that make up one person. */
data class PersonEntities(
    val person: PersonEntity,
    val roles: List<PersonRoleEntity>,
    val relatedPersons: List<PersonRelatedPersonEntity>,
)

@Dao
abstract class PersonEntityDao {
    @Transaction
    @Query("SELECT * FROM PersonEntity WHERE pUsername = :username LIMIT 1")
    abstract suspend fun findByUsername(username: String): PersonWithRelations?
}

@Dao
abstract class PersonPasswordEntityDao {
    /**
     * Returns null when no password row exists for the uid.
     */
    @Query("SELECT * FROM PersonPasswordEntity WHERE ppPersonUidNum = :uid")
    abstract suspend fun findByUid(uid: Long): PersonPasswordEntity?

    @Upsert
    abstract suspend fun upsert(entity: PersonPasswordEntity)
}

/** Persons by filter; 0 (or null) means no filter, a deleted person only with includeDeleted. */
const val PERSON_LIST = """SELECT * FROM PersonEntity
    WHERE pStored > :since AND (:guidHash = 0 OR pGuidHash = :guidHash)
      AND (:relatedToHash = 0 OR pGuidHash IN (SELECT prpOtherPersonUidNum FROM PersonRelatedPersonEntity
                                               WHERE prpPersonUidNum = :relatedToHash))
      AND (:roleFlag = 0 OR EXISTS(SELECT 1 FROM PersonRoleEntity
                                    WHERE prPersonGuidHash = pGuidHash AND prRoleEnum = :roleFlag))
      AND (:includeDeleted OR pStatus = 1) AND (:statusFlag = 0 OR pStatus = :statusFlag)
      AND (:searchText IS NULL OR (pGivenName || ' ' || pFamilyName) LIKE '%' || :searchText || '%')
    ORDER BY pGivenName, pFamilyName"""

@Dao
abstract class PersonDao(val db: RoomDatabase) {
    @Transaction
    @Query("SELECT * FROM PersonEntity WHERE pGuidHash = :guidHash")
    abstract suspend fun findByGuidHash(guidHash: Long): PersonWithRelations?

    @Transaction
    @Query("SELECT * FROM PersonEntity WHERE pGuidHash = :guidHash")
    abstract fun findByGuidHashAsFlow(guidHash: Long): Flow<PersonWithRelations?>

    /**
     * The PERSON_LIST conditions combine with AND. For example, guidHash 0, relatedToHash 0,
     * roleFlag 5, includeDeleted false, statusFlag 0 and searchText "ann" give active persons
     * (pStatus 1) holding role flag 5 whose "given family" name contains "ann", sorted by given
     * then family name. since is compared with >, so 0 keeps every row stored after epoch
     * millisecond 0.
     */
    @Transaction
    @Query(PERSON_LIST)
    abstract suspend fun list(
        since: Long, guidHash: Long, relatedToHash: Long, roleFlag: Int, includeDeleted: Boolean, statusFlag: Int, searchText: String?,
    ): List<PersonWithRelations>

    /**
     * Runs the same query as list, but Room builds a PagingSource that is invalidated when the
     * observed tables change.
     */
    @Transaction
    @Query(PERSON_LIST)
    abstract fun listAsPagingSource(
        since: Long, guidHash: Long, relatedToHash: Long, roleFlag: Int, includeDeleted: Boolean, statusFlag: Int, searchText: String?,
    ): PagingSource<Int, PersonWithRelations>

    /**
     * observedEntities tells Room which tables this raw SQL reads, so invalidation still tracks
     * changes to persons, roles and relations. The SQL must return PersonEntity columns for the
     * relations to load.
     */
    @Transaction
    @RawQuery(observedEntities = [PersonEntity::class, PersonRoleEntity::class, PersonRelatedPersonEntity::class])
    abstract suspend fun findByRawQuery(query: RoomRawQuery): List<PersonWithRelations>

    /**
     * Inserts a new row, or updates the row that has the same pGuidHash.
     */
    @Upsert
    abstract suspend fun upsert(entity: PersonEntity)
}

@Dao
abstract class PersonRoleDao(val db: RoomDatabase) {
    /**
     * Lets a caller replace a person's roles: delete them all here, then upsert the current list.
     */
    @Query("DELETE FROM PersonRoleEntity WHERE prPersonGuidHash = :guidHash")
    abstract suspend fun deleteByPersonGuidHash(guidHash: Long)

    /**
     * prUid is autoGenerate, so entries whose prUid is 0 are inserted as new rows with fresh ids.
     */
    @Upsert
    abstract suspend fun upsert(list: List<PersonRoleEntity>)
}

@Dao
abstract class PersonRelatedPersonDao(val db: RoomDatabase) {
    /**
     * The parameter named guidHash is matched against prpPersonUidNum, the same column the
     * relation in PersonWithRelations joins on pGuidHash.
     */
    @Query("DELETE FROM PersonRelatedPersonEntity WHERE prpPersonUidNum = :guidHash")
    abstract suspend fun deleteByPersonGuidHash(guidHash: Long)

    @Upsert
    abstract suspend fun upsert(list: List<PersonRelatedPersonEntity>)
}
