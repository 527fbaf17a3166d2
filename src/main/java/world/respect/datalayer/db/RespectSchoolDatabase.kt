/*
 * Declares the Room database that each school gets, one file per school. It holds the school's
 * people, classes, enrolments, OPDS feeds, xAPI statements and documents, sessions and sync
 * records. The DAO getters are how the rest of the app reaches each table, and Room generates
 * their implementations. DataModule opens one instance per school scope, and account scopes reach
 * it through their link to that scope.
 */
package world.respect.datalayer.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import unnamed.*

/** One school's database: people, classes, OPDS feeds and xAPI statements of that school. */
@Database(
    entities = [
        PersonEntity::class, PersonRoleEntity::class, PersonRelatedPersonEntity::class, PersonPasswordEntity::class,
        FeedRecord::class, OpdsFeedMetadataEntity::class, OpdsPublicationDetailEntity::class, FeedLinkEntity::class,
        OpdsPublicationEntity::class, GroupEntity::class, OpdsPublicationExtraEntity::class,
        XapiStatementEntity::class, XapiStatementEntityJson::class, XapiStatementContextActivityJoin::class,
        XapiVerbEntity::class, XapiVerbLangMapEntry::class, XapiActorEntity::class, XapiGroupMemberActorJoin::class,
        XapiActivityEntity::class, XapiActivityLangMapEntry::class, XapiActivityExtensionEntity::class,
        XapiActivityInteractionEntity::class,
        ClassEntity::class, ClassPermissionEntity::class, SchoolPermissionGrantEntity::class,
        XapiRemoteWriteQueueItemEntity::class, RemoteWriteQueueEntity::class, XapiDocumentEntity::class, LocalSessionEntity::class,
        SyncRecordEntity::class, SchoolInfoEntity::class, SchoolSyncRecord::class,
        EnrollmentEntity::class, ClassInviteEntity::class,
    ],
    version = 1, exportSchema = false,
)
/**
 * These converters turn Instant, status and feed values into column types. Any entity field of one
 * of those types needs its converter listed here, or Room cannot map it.
 */
@TypeConverters(InstantConverters::class, StatusConverters::class, FeedConverters::class)
abstract class RespectSchoolDatabase : RoomDatabase(), SyncDatabase {
    abstract fun getPersonEntityDao(): PersonEntityDao
    abstract fun getPersonPasswordEntityDao(): PersonPasswordEntityDao
    abstract fun getPersonDao(): PersonDao
    abstract fun getPersonRoleDao(): PersonRoleDao
    abstract fun getPersonRelatedPersonDao(): PersonRelatedPersonDao

    abstract fun feedRecordDao(): FeedRecordDao
    abstract fun metadataDao(): FeedMetadataDao
    abstract fun detailDao(): PublicationDetailDao
    abstract fun linkDao(): FeedLinkDao
    abstract fun publicationDao(): OpdsPublicationDao
    abstract fun groupDao(): OpdsGroupDao
    abstract fun extraDao(): PublicationExtraDao

    abstract fun getXapiStatementDao(): XapiStatementDao
    abstract fun getXapiStatementEntityJsonDao(): XapiStatementEntityJsonDao
    abstract fun getXapiStatementContextActivityJoinDao(): XapiStatementContextActivityJoinDao
    abstract fun getXapiVerbDao(): XapiVerbDao
    abstract fun getXapiVerbLangMapEntryDao(): XapiVerbLangMapEntryDao
    abstract fun getXapiActorDao(): XapiActorDao
    abstract fun getXapiGroupMemberActorJoinDao(): XapiGroupMemberActorJoinDao
    abstract fun getXapiActivityEntityDao(): XapiActivityEntityDao

    abstract fun getClassEntityDao(): ClassEntityDao
    abstract fun getEnrollmentEntityDao(): EnrollmentEntityDao
    abstract fun classInviteDao(): ClassInviteDao

    // This is the queue of xAPI writes waiting to go to the school; NetworkModule's XapiWriteQueue
    // wraps it for each account.
    abstract fun xapiRemoteWriteQueueDao(): XapiRemoteWriteQueueDao
    // Overrides SyncDatabase's getter, so code that holds only a SyncDatabase reaches this same
    // general write queue.
    abstract override fun remoteWriteQueueDao(): RemoteWriteQueueDao
    abstract fun xapiDocumentDao(): XapiDocumentDao
    // Holds the sessions that XapiLaunch creates on a launch and looks up again on the next
    // launch.
    abstract fun sessionDao(): LocalSessionDao
    abstract fun syncRecordDao(): SyncRecordDao
    abstract fun schoolDao(): SchoolInfoDao
    abstract fun syncDao(): SchoolSyncRecordDao
}
