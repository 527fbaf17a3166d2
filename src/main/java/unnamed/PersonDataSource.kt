/*
 * Reads and writes people in the school database. Each lookup hashes guids with guidHashMapper,
 * runs a PersonDao query through runQuery or createQueryFlow, and turns each PersonWithRelations
 * into a Person model; flows are wrapped in MappedFlow. Inserts and upserts run
 * PersonTransactionBlock inside withWriteTransaction, and upserts are then handed to writeQueue
 * when one is set. replacePersonWithRelations writes a person row and swaps out its role and
 * related-person rows.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Clock
import world.respect.datalayer.db.RespectSchoolDatabase

class PersonDataSource(
    val cacheControl: AccountSession,
    val dispatcher: DataSourceDispatcher,
    val guidHashMapper: IdMapper,
    val database: RespectSchoolDatabase
) : PersonDataSourceLocal, WritableDataSource {

    override suspend fun findByGuid(loadParams: LoadParams, guid: String): Any {
        val personDao = database.getPersonDao()
        val guidHash = guidHashMapper.hash(guid)
        // When no row matches, the method returns NoDataState.notFound() instead of null.
        val entity = runQuery(personDao.db, true, true, PersonByHashQuery(guidHash, personDao, 1)) as PersonWithRelations?
        if (entity != null) {
            val person = entity.toPersonEntities().toModel()
            return ReadyState(person)
        }
        return NoDataState.notFound()
    }

    override fun observePerson(guid: String): Flow<Any?> {
        val personDao = database.getPersonDao()
        val guidHash = guidHashMapper.hash(guid)
        // The table names passed here are the three tables that the person, its roles and its
        // related persons are read from.
        val flow = createQueryFlow(
            personDao.db,
            true,
            arrayOf("PersonRoleEntity", "PersonRelatedPersonEntity", "PersonEntity"),
            PersonByHashQuery(guidHash, personDao, 0)
        )
        return MappedFlow(flow, 4)
    }

    override suspend fun getPersonsByGuids(guids: ArrayList<String>): List<Person> {
        val personDao = database.getPersonDao()
        // Hashes keep the order of guids, and duplicate guids give duplicate hashes.
        val uidList = guids.map { guidHashMapper.hash(it) }
        val builder = StringBuilder()
        builder.append("\n        SELECT PersonEntity.*\n          FROM PersonEntity\n         WHERE PersonEntity.pGuidHash IN (")
        // appendPlaceholders gets uidList.size and SqlArgsQuery gets uidList itself, so the IN
        // list and its bound hashes are sized from the same list.
        appendPlaceholders(uidList.size, builder)
        val sql = builder.append(") ").append("\n").append("    ").toString()
        val entities = runQuery(personDao.db, true, true, SqlArgsQuery(sql, uidList, personDao, 22)) as Iterable<PersonWithRelations>
        return entities.map { it.toPersonEntities().toModel() }
    }

    override fun listAsPagingSource(loadParams: LoadParams, listParams: PersonListParams): PageSourceFactory {
        // Shares the factory class with listEntitiesAsPagingSource; only the last argument
        // differs, 0 here and 1 there.
        return PersonPagingSourceFactory(this, listParams, 0)
    }

    override fun listAsFlow(loadParams: LoadParams, listParams: PersonListParams): Flow<Any?> {
        val personDao = database.getPersonDao()
        val authenticatedHash = guidHashMapper.hash(cacheControl.personGuid)
        val common = listParams.common
        // Each filter left unset falls back to 0, 0L or false, so the query gets a number even
        // where no filter is set. For example, no filterGuid gives filterGuidHash 0L.
        val since = common.since?.toMillis() ?: 0L
        val commonGuid = common.guid
        val guidHash = if (commonGuid != null) guidHashMapper.hash(commonGuid) else 0L
        val filterGuid = listParams.filterGuid
        val filterGuidHash = if (filterGuid != null) guidHashMapper.hash(filterGuid) else 0L
        val roleFlag: Byte = listParams.filterRole?.flag ?: 0
        val filterDate = listParams.filterDate?.toEpochValue() ?: 0L
        val searchText = listParams.searchText
        val roleTypeFlag: Byte = listParams.filterRoleType?.flag ?: 0
        val statusFlag = listParams.filterStatus?.flag ?: 0
        val filterFlag = listParams.filterFlag
        val includeDeleted = common.includeDeleted ?: false
        // Fixed when the flow is built, so PersonListFlowQuery receives this single value rather
        // than a fresh time per query.
        val currentTimeMillis = System.currentTimeMillis()
        val flow = createQueryFlow(
            personDao.db,
            true,
            arrayOf(
                "PersonRoleEntity", "PersonRelatedPersonEntity", "ClassPermissionEntity",
                "EnrollmentEntity", "PersonEntity", "SchoolPermissionGrantEntity"
            ),
            PersonListFlowQuery(
                authenticatedHash, since, guidHash, filterGuidHash, roleFlag, includeDeleted, filterDate,
                currentTimeMillis, searchText, roleTypeFlag, statusFlag, filterFlag, personDao
            )
        )
        return MappedFlow(flow, 5)
    }

    override suspend fun insertPersons(entityList: List<Any>) {
        // An empty list returns without opening a write transaction.
        if (!entityList.isEmpty()) {
            withWriteTransaction(database, PersonTransactionBlock(entityList, this, null, 0))
        }
    }

    override fun listEntitiesAsPagingSource(loadParams: LoadParams, listParams: PersonListParams): PageSourceFactory {
        return PersonPagingSourceFactory(this, listParams, 1)
    }

    /** The school's write queue (set by the account scope): upserted persons are queued for the school's `person` endpoint. */
    var writeQueue: RemoteWriteQueue? = null

    override suspend fun upsertPersons(entityList: List<Any>) {
        // The queue is fed only after the transaction returns, so a write that throws queues
        // nothing. With no queue set, nothing is queued. Every entry must be a Person for the cast
        // to pass.
        withWriteTransaction(database, PersonTransactionBlock(entityList, this, null, 1))
        writeQueue?.enqueuePersons(entityList.map { it as Person })
    }

    override suspend fun list(loadParams: LoadParams, listParams: PersonListParams): Any {
        // Taken before the query runs, so checkedAt marks when the check started.
        val checkedAt = Clock.System.now()
        val personDao = database.getPersonDao()
        val authenticatedHash = guidHashMapper.hash(cacheControl.personGuid)
        val common = listParams.common
        val since = common.since?.toMillis() ?: 0L
        val commonGuid = common.guid
        val guidHash = if (commonGuid != null) guidHashMapper.hash(commonGuid) else 0L
        val filterGuid = listParams.filterGuid
        val filterGuidHash = if (filterGuid != null) guidHashMapper.hash(filterGuid) else 0L
        val roleFlag: Byte = listParams.filterRole?.flag ?: 0
        val filterDate = listParams.filterDate?.toEpochValue() ?: 0L
        val searchText = listParams.searchText
        val roleTypeFlag: Byte = listParams.filterRoleType?.flag ?: 0
        val filterFlag = listParams.filterFlag
        val includeDeleted = common.includeDeleted ?: false
        val currentTimeMillis = System.currentTimeMillis()
        val entities = runQuery(
            personDao.db,
            true,
            false,
            PersonListQuery(
                authenticatedHash, since, guidHash, filterGuidHash, roleFlag, includeDeleted, filterDate,
                currentTimeMillis, searchText, roleTypeFlag, filterFlag, personDao
            )
        ) as Iterable<PersonWithRelations>
        val persons = entities.map { it.toPersonEntities().toModel() }
        // With no persons, or no timestamp found, lastModified and lastStored fall back to -1L.
        return ReadyState(
            persons,
            LoadMetaInfo(
                lastModified = persons.latestModified()?.toMillis() ?: -1L,
                lastStored = persons.latestStored()?.toMillis() ?: -1L,
                checkedAt = checkedAt
            )
        )
    }

    suspend fun replacePersonWithRelations(entity: Person) {
        // The stored copy carries the current time as lastModified, whatever value the caller
        // passed.
        val person = entity.copy(lastModified = Clock.System.now())
        val mapper = guidHashMapper
        // This one hash keys the person row and every role and related-person row built below.
        // Related persons are also hashed from their own guids.
        val personHash = mapper.hash(person.guid)
        val personEntity = PersonEntity(
            person.guid, personHash, person.status, person.personType, person.stored.toMillis(),
            person.lastModified.toMillis(), person.givenName, person.familyName, person.middleName,
            person.gender, person.dateOfBirth, person.phoneNumber, person.email, person.username, person.details
        )
        val roleEntities = person.roles.map { role ->
            PersonRoleEntity(0, personHash, role.isPrimaryRole, role.roleType, role.beginDate, role.endDate)
        }
        val relatedEntities = person.relatedPersonGuids.map { relatedGuid ->
            PersonRelatedPersonEntity(0, personHash, mapper.hash(relatedGuid), relatedGuid)
        }
        val entities = PersonEntities(personEntity, roleEntities, relatedEntities)

        val personDao = database.getPersonDao()
        // The person row is written first, and each of the four calls below goes through its own
        // runQuery.
        runQuery(personDao.db, false, true, DaoWriteBlock(personDao, personEntity, 13))

        // roles and related persons are replaced: delete the old rows, then insert the new ones
        val roleDao = database.getPersonRoleDao()
        // The delete runs even when the new roles list is empty. entities.person.guidHash is the
        // same value as personHash.
        runQuery(roleDao.db, false, true, DeleteByHashBlock(10, entities.person.guidHash))

        val roleInsertDao = database.getPersonRoleDao()
        runQuery(roleInsertDao.db, false, true, DaoWriteBlock(roleInsertDao, entities.roles, 20))

        val relatedDao = database.getPersonRelatedPersonDao()
        runQuery(relatedDao.db, false, true, DeleteByHashBlock(9, entities.person.guidHash))

        val relatedInsertDao = database.getPersonRelatedPersonDao()
        runQuery(relatedInsertDao.db, false, true, DaoWriteBlock(relatedInsertDao, entities.relatedPersons, 19))
    }
}
