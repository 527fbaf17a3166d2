/*
 * Builds a Paging PagingSource for one of four list queries, chosen by the kind byte stored at
 * construction: remote class lists, local class lists read through Room, local enrollment lists
 * read through Room, and remote enrollment lists. The constructor only stores its three arguments.
 * build() casts the source and argument to the types its branch expects, so a mismatched pair
 * fails with ClassCastException only when build() runs. The local branches compile a SQL query
 * with a binder of hashed ids and millisecond times, then wrap it with a mapper and a filter. The
 * remote branches describe a List response type for the HTTP client.
 */
package unnamed;

import java.util.List;

public final class QueryBuilder implements PageSourceFactory {

    /**
     * Selects the branch in build(): 0 remote classes, 1 local classes, 2 local enrollments, and
     * any other value remote enrollments.
     */
    public final byte kind;

    /**
     * Cast in build() to the data source type that kind requires.
     */
    public final DataSourceBase source;

    /**
     * Expected to be a ClassListParams for kinds 0 and 1 and an EnrollmentListParams for every
     * other kind.
     */
    public final Object argument;

    public QueryBuilder(DataSourceBase source, Object argument, byte kind) {
        this.kind = kind;
        this.source = source;
        this.argument = argument;
    }

    @Override 
    public final androidx.paging.PagingSource build() {
        byte kind = this.kind;
        // Guid hash for the class query; it stays 0 when no guid is given, and the SQL guard (? =
        // 0 OR cGuidHash = ?) reads 0 as no guid filter.
        long l = 0;
        DataSourceBase source = this.source;
        Object argument = this.argument;
        switch (kind) {
            case 0:
                // Kind 0 needs a ClassRemoteDataSource with ClassListParams; any other pair fails
                // on these casts.
                final ClassRemoteDataSource classRemote = (ClassRemoteDataSource) source;
                final ClassListParams classParams = (ClassListParams) argument;
                RemoteLoadBlock loadBlock = new RemoteLoadBlock(classRemote, classParams, null, (byte) 5);
                io.ktor.client.HttpClient context = classRemote.context;
                RemoteSettings settings = classRemote.settings;
                KotlinClassRef listClass = TypeReferences.kotlinClass(List.class);
                TypeRef listType = null;
                // Only the element-typed List<SchoolClass> is built inside the try, and the raw
                // List class does not depend on it. A failure therefore leaves listType null and
                // build() still returns a page source.
                try {
                    // ensures the projection companion is initialised
                    TypeProjectionFactory projections = TypeProjectionFactory.DEFAULT;
                    listType = TypeReferences.genericTypeOf(List.class, TypeProjections.invariantOf(TypeReferences.typeOf(SchoolClass.class)));
                } catch (Throwable th) {
                    // the element type stays unknown when it cannot be resolved
                }
                // The response type pairs the raw List class with the element-typed List when it
                // resolved, or with null when it did not.
                return new RemotePageSource(loadBlock, context, settings, new ResponseType((kotlin.reflect.KClass) listClass, listType), new ClassRequestBlock(classRemote, (byte) 2), 32);
            case 1:
                ClassLocalDataSource classLocal = (ClassLocalDataSource) source;
                ClassListParams localClassParams = (ClassListParams) argument;
                ClassEntityDao classDao = classLocal.db.getClassEntityDao();
                // The signed-in user's guid turned into a numeric uid, used by the permission
                // checks in the query below.
                long authUidNum = classLocal.uidMapper.toUidNum(classLocal.authenticatedUser.guid);
                CommonListParams common = localClassParams.common;
                String guid = common.getGuid();
                kotlinx.datetime.Instant since = common.getSince();
                // A missing since time is passed to the binder as 0 millis.
                long sinceMillis = since != null ? since.toEpochMilliseconds() : 0L;
                // Hashing runs only for a present guid; for a null guid, l keeps its initial 0.
                if (guid != null) {
                    l = classLocal.uidMapper.getHasher().hash(guid);
                }
                // Dereferences the DAO, so a null DAO throws NullPointerException here, before any
                // query is built.
                classDao.getClass();
                // The CTE collects the user's uid plus, when the user holds role 5, the uids of
                // persons related to them. The query returns classes stored after the bound time,
                // optionally a single class by guid hash. A class is kept only if the user can see
                // it through one of two routes. The first is a school grant, on a role held by any
                // collected uid, whose permission bits include every bit of the mask, since (perm
                // & ? ) = ? demands all of them. The second is a class permission tied to an
                // active enrollment of a collected uid in that class. An optional invite guid
                // further restricts matches to classes with that student or teacher invite. Rows
                // are ordered by title.
                SqlQuery classQuery = new SqlQuery("\n        WITH \n            AuthenticatedPermissionPersonUids(uidNum) AS (\n                SELECT ? AS uidNum\n                UNION\n                SELECT PersonRelatedPersonEntity.prpOtherPersonUidNum AS uidNum\n                  FROM PersonRelatedPersonEntity\n                 WHERE 5 IN \n                       (SELECT PersonRoleEntity.prRoleEnum\n                          FROM PersonRoleEntity\n                         WHERE PersonRoleEntity.prPersonGuidHash = ?)\n                   AND PersonRelatedPersonEntity.prpPersonUidNum = ?)     \n        ,\n              \n        AuthenticatedUserEnrollments AS (\n             SELECT EnrollmentEntity.*\n               FROM EnrollmentEntity\n              WHERE EnrollmentEntity.ePersonUidNum IN\n                    (SELECT AuthenticatedPermissionPersonUids.uidNum\n                       FROM AuthenticatedPermissionPersonUids)\n                AND EnrollmentEntity.eStatus = 1\n        )\n        \n            \n       SELECT ClassEntity.* \n         FROM ClassEntity\n        WHERE ClassEntity.cStored > ? \n          AND (? = 0 OR ClassEntity.cGuidHash = ?)\n          AND (\n                EXISTS(\n                   SELECT 1\n                     FROM SchoolPermissionGrantEntity\n                    WHERE SchoolPermissionGrantEntity.spgToRole IN (\n                          SELECT PersonRoleEntity.prRoleEnum\n                            FROM PersonRoleEntity\n                           WHERE PersonRoleEntity.prPersonGuidHash IN\n                                 (\n            SELECT AuthenticatedPermissionPersonUids.uidNum\n              FROM AuthenticatedPermissionPersonUids\n        )) \n                      AND (SchoolPermissionGrantEntity.spgPermissions & ?) = ?\n                      AND SchoolPermissionGrantEntity.spgStatusEnum = 1)\n                OR EXISTS(\n                   SELECT 1\n                     FROM ClassPermissionEntity\n                    WHERE ClassPermissionEntity.cpeClassUidNum = ClassEntity.cGuidHash\n                      AND ClassPermissionEntity.cpeToEnrollmentRole IN \n                          (SELECT AuthenticatedUserEnrollments.eRole\n                             FROM AuthenticatedUserEnrollments\n                            WHERE AuthenticatedUserEnrollments.eClassUidNum = ClassEntity.cGuidHash)\n                      AND (ClassPermissionEntity.cpePermissions & ?) = ?)\n        )\n          \n          AND (? IS NULL \n                OR ClassEntity.cStudentInviteGuid = ?\n                OR ClassEntity.cTeacherInviteGuid = ?)\n     ORDER BY ClassEntity.cTitle\n        ", new ClassQueryBinder(authUidNum, sinceMillis, l, (byte) 1));
                androidx.room.RoomDatabase classDb = classDao.getDb();
                // Names each of the six tables the SQL reads, including those that appear only in
                // the CTEs and EXISTS subqueries.
                String[] strArr = {"ClassPermissionEntity", "PersonRelatedPersonEntity", "PersonRoleEntity", "EnrollmentEntity", "ClassEntity", "SchoolPermissionGrantEntity"};
                // Rows are mapped by an EntityMapper and then passed through PageFilters.ALL
                // before the pager sees them.
                return new MappedPageSource(new QueryPageSource(classQuery, classDao, classDb, strArr, (byte) 0), new EntityMapper(2, null, (byte) 4), PageFilters.ALL);
            case 2:
                // Kind 2 needs an EnrollmentLocalDataSource with EnrollmentListParams.
                EnrollmentLocalDataSource enrollmentLocal = (EnrollmentLocalDataSource) source;
                EnrollmentListParams params = (EnrollmentListParams) argument;
                EnrollmentEntityDao enrollmentDao = enrollmentLocal.db.getEnrollmentEntityDao();
                long authUidNum2 = enrollmentLocal.uidMapper.toUidNum(enrollmentLocal.authenticatedUser.guid);
                CommonListParams common2 = params.common;
                String guid2 = common2.getGuid();
                kotlinx.datetime.Instant since2 = common2.getSince();
                long sinceMillis2 = since2 != null ? since2.toEpochMilliseconds() : 0L;
                // A single hasher turns every optional id into a hash. A null id becomes 0, which
                // its (? = 0 OR column = ?) guard in the SQL treats as no filter. For example, a
                // null classUid gives 0, so enrollments in every class pass.
                StringHasher hasher = enrollmentLocal.uidMapper.getHasher();
                long guidHash = guid2 != null ? hasher.hash(guid2) : 0L;
                String classUid = params.classUid;
                long classUidHash = classUid != null ? hasher.hash(classUid) : 0L;
                ShareItem role = params.role;
                // A null role gives flag 0, so the role filter is turned off just like the id
                // filters.
                byte roleFlag = role != null ? role.flag : (byte) 0;
                String personUid = params.personUid;
                long personUidHash = personUid != null ? hasher.hash(personUid) : 0L;
                Boolean includeDeleted = common2.getIncludeDeleted();
                // A null includeDeleted counts as false; the SQL's (? OR eStatus = 1) then keeps
                // only rows with status 1, while true keeps all statuses.
                boolean includeDeletedValue = includeDeleted != null ? includeDeleted.booleanValue() : false;
                kotlinx.datetime.LocalDate activeOnDay = params.activeOnDay;
                // A null activeOnDay gives 0, which turns the date test off. Otherwise a row
                // matches when its begin date (0 if null) is at most this value, and its end date
                // (Long.MAX_VALUE if null) is greater than this value minus 86399999. A null date
                // therefore leaves that side open.
                long activeOnDayMillis = activeOnDay != null ? DateConversions.toEpochMillis(activeOnDay) : 0L;
                // In the query's ORDER BY CASE, a bound value of 20 sorts rows by eStored, and any
                // other value sorts them by eUidNum.
                byte orderFlag = params.orderBy.option.flag;
                // Throws NullPointerException early if the DAO is null.
                enrollmentDao.getClass();
                // The query uses the same CTE of the user and related persons as the class query,
                // plus the class permissions gained through active enrollments of those persons.
                // An enrollment is visible in three cases. It may belong to a collected uid. A
                // school grant on one of their roles may share a bit with the mask picked by the
                // enrollment's role. A class permission for the same class may share a bit with
                // that mask. Here (perm & mask) > 0 accepts any single bit, unlike the all-bits
                // test in the class query. Roles not listed in the CASE use Long.MAX_VALUE as the
                // mask, so any nonzero permission passes.
                SqlQuery enrollmentQuery = new SqlQuery("\n          WITH \n            AuthenticatedPermissionPersonUids(uidNum) AS (\n                SELECT ? AS uidNum\n                UNION\n                SELECT PersonRelatedPersonEntity.prpOtherPersonUidNum AS uidNum\n                  FROM PersonRelatedPersonEntity\n                 WHERE 5 IN \n                       (SELECT PersonRoleEntity.prRoleEnum\n                          FROM PersonRoleEntity\n                         WHERE PersonRoleEntity.prPersonGuidHash = ?)\n                   AND PersonRelatedPersonEntity.prpPersonUidNum = ?)     \n        ,  \n               \n            AuthenticatedPersonClassPermissions AS (\n                SELECT ClassPermissionEntity.*\n                  FROM ClassPermissionEntity\n                 WHERE (ClassPermissionEntity.cpeToEnrollmentRole, ClassPermissionEntity.cpeClassUidNum) IN \n                       (SELECT EnrollmentEntity.eRole, EnrollmentEntity.eClassUidNum\n                          FROM EnrollmentEntity\n                         WHERE EnrollmentEntity.ePersonUidNum IN \n                               (\n            SELECT AuthenticatedPermissionPersonUids.uidNum\n              FROM AuthenticatedPermissionPersonUids\n        )\n                           AND EnrollmentEntity.eStatus = 1)\n            )\n        \n            \n        SELECT EnrollmentEntity.*\n          FROM EnrollmentEntity\n         WHERE (? <= 0 OR EnrollmentEntity.eStored > ?)\n           AND (? = 0 OR EnrollmentEntity.eUidNum = ?)\n           AND (? = 0 OR EnrollmentEntity.eClassUidNum = ?)\n           AND (? = 0 OR EnrollmentEntity.eRole = ?)\n           AND (? = 0 OR EnrollmentEntity.ePersonUidNum = ?)\n           AND (? OR EnrollmentEntity.eStatus = 1)\n           AND (? = 0 \n                OR (     (? >= COALESCE(EnrollmentEntity.eBeginDate, 0))\n                    AND ((? - 86399999) < COALESCE(EnrollmentEntity.eEndDate, 9223372036854775807))))\n           AND (? = 0 OR EnrollmentEntity.eRemovedAt > ?)\n           AND (   EnrollmentEntity.ePersonUidNum IN \n                   (\n            SELECT AuthenticatedPermissionPersonUids.uidNum\n              FROM AuthenticatedPermissionPersonUids\n        ) \n                OR EXISTS(\n                     SELECT 1\n                       FROM SchoolPermissionGrantEntity\n                      WHERE SchoolPermissionGrantEntity.spgToRole IN \n                            (SELECT PersonRoleEntity.prRoleEnum\n                               FROM PersonRoleEntity\n                              WHERE PersonRoleEntity.prPersonGuidHash IN \n                                    (SELECT AuthenticatedPermissionPersonUids.uidNum\n                                       FROM AuthenticatedPermissionPersonUids)\n                                AND (SchoolPermissionGrantEntity.spgPermissions & (\n            CASE(EnrollmentEntity.eRole)\n            WHEN 2 THEN 4\n            WHEN 4 THEN 4\n            WHEN 1 THEN 64\n            WHEN 3 THEN 64\n            ELSE 9223372036854775807\n            END\n        )) > 0))  \n                OR EXISTS(\n                     SELECT 1\n                       FROM AuthenticatedPersonClassPermissions\n                      WHERE AuthenticatedPersonClassPermissions.cpeClassUidNum = EnrollmentEntity.eClassUidNum\n                        AND (AuthenticatedPersonClassPermissions.cpePermissions & (\n            CASE(EnrollmentEntity.eRole)\n            WHEN 2 THEN 4\n            WHEN 4 THEN 4\n            WHEN 1 THEN 64\n            WHEN 3 THEN 64\n            ELSE 9223372036854775807\n            END\n        )) > 0)\n               )\n      ORDER BY CASE(?)\n                    WHEN 20 THEN EnrollmentEntity.eStored\n                    ELSE EnrollmentEntity.eUidNum\n               END\n        ", new EnrollmentQueryBinder(authUidNum2, sinceMillis2, guidHash, classUidHash, roleFlag, personUidHash, includeDeletedValue, activeOnDayMillis, orderFlag));
                androidx.room.RoomDatabase enrollmentDb = enrollmentDao.db;
                // Names each of the five tables the SQL reads.
                String[] strArr2 = {"PersonRelatedPersonEntity", "PersonRoleEntity", "ClassPermissionEntity", "EnrollmentEntity", "SchoolPermissionGrantEntity"};
                // Unlike local classes, enrollment rows are filtered again by an EnrollmentFilter
                // built from the same params.
                return new MappedPageSource(new QueryPageSource(enrollmentQuery, enrollmentDao, enrollmentDb, strArr2, (byte) 1), new EntityMapper(2, null, (byte) 6), new EnrollmentFilter(params, (byte) 0));
            default:
                // Every kind other than 0, 1 and 2 arrives here. A source and argument that are
                // not an EnrollmentRepository and EnrollmentListParams fail on these casts.
                EnrollmentRepository enrollmentRepository = (EnrollmentRepository) source;
                EnrollmentListParams remoteParams = (EnrollmentListParams) argument;
                RemoteLoadBlock remoteLoadBlock = new RemoteLoadBlock(enrollmentRepository, remoteParams, null, (byte) 7);
                io.ktor.client.HttpClient remoteContext = enrollmentRepository.getSession();
                // These settings are built fresh from the repository's client and scope, whereas
                // the class branch reads a settings object that its source already holds.
                RemoteSettings remoteSettings = new RemoteSettings(enrollmentRepository.getClient(), enrollmentRepository.getScope());
                KotlinClassRef enrollmentListClass = TypeReferences.kotlinClass(List.class);
                TypeRef enrollmentListType = null;
                // As in the class branch, a failure here leaves only the element type null.
                try {
                    // ensures the projection companion is initialised
                    TypeProjectionFactory projections = TypeProjectionFactory.DEFAULT;
                    enrollmentListType = TypeReferences.genericTypeOf(List.class, TypeProjections.invariantOf(TypeReferences.typeOf(Enrollment.class)));
                } catch (Throwable th2) {
                    // the element type stays unknown when it cannot be resolved
                }
                // Remote enrollment pages also go through an EnrollmentFilter, a step the remote
                // class branch does not take.
                return new RemotePageSource(remoteLoadBlock, remoteContext, remoteSettings, new ResponseType((kotlin.reflect.KClass) enrollmentListClass, enrollmentListType), new EnrollmentRequestBlock(enrollmentRepository, (byte) 2), new EnrollmentFilter(remoteParams, (byte) 1));
        }
    }
}
