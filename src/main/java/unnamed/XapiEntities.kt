/*
 * Room tables and DAOs for a local xAPI statement store. A statement is a row of
 * XapiStatementEntity keyed by its id split into two longs, and its JSON text sits in
 * XapiStatementEntityJson under the same two longs. Actors, verbs and activities are rows keyed by
 * Long uids that statements refer to, with join tables for group members and context activities,
 * and side tables for language maps, extensions and interaction components. The shared SQL filters
 * fold optional criteria into one query, each switched off by 0 or an open bound. The Flow queries
 * re-emit whenever Room sees a table they read change.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.Query
import androidx.room.Relation
import androidx.room.Transaction
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

/**
 * Room stores enums by name by default, so renaming a constant would stop it matching rows already
 * stored.
 */
enum class StatementObjectType { ACTIVITY, AGENT, GROUP, SUBSTATEMENT, STATEMENT_REF }

/** One xAPI statement; ids are UUIDs split in two longs, actors/verbs/activities are hashes of their ids. */
@Entity(primaryKeys = ["statementIdHi", "statementIdLo"])
data class XapiStatementEntity(
    val statementIdHi: Long,
    val statementIdLo: Long,
    val statementActorPersonUid: Long,
    val statementActorUid: Long,
    val authorityActorUid: Long,
    val teamUid: Long,
    val statementVerbUid: Long,
    val statementObjectType: StatementObjectType,
    val statementObjectUid1: Long,
    val statementObjectActivityId: String?,
    val objectStatementIdHi: Long,
    val objectStatementIdLo: Long,
    val isSubStatement: Boolean,
    val resultScoreScaled: Float?,
    val resultScoreRaw: Float?,
    val resultScoreMin: Float?,
    val resultScoreMax: Float?,
    val resultCompletion: Boolean?,
    val resultSuccess: Boolean?,
    val resultDuration: String?,
    val resultResponse: String?,
    val contextRegistrationHi: Long,
    val contextRegistrationLo: Long,
    val contextInstructorUid: Long,
    val contextPlatform: String?,
    val contextLanguage: String?,
    val timestamp: Long,
    val stored: Long,
    val contextExtensionsJson: String?,
    val resultExtensionsJson: String?,
)

/** A statement as JSON, exactly as it was stored. */
@Entity(primaryKeys = ["stmtJsonIdHi", "stmtJsonIdLo"])
data class XapiStatementEntityJson(
    val stmtJsonIdHi: Long,
    val stmtJsonIdLo: Long,
    val statementJson: String,
)

/** An activity in a statement's context (parent, grouping, category, other). */
@Entity(primaryKeys = ["scajFromStatementIdHi", "scajFromStatementIdLo", "scajToHash", "scajContextType"])
data class XapiStatementContextActivityJoin(
    val scajFromStatementIdHi: Long,
    val scajFromStatementIdLo: Long,
    val scajToHash: Long,
    val scajContextType: Int,
    val scajToActivityId: String,
)

/**
 * Keyed by verbUid, the value statements hold in statementVerbUid; a statement whose verb row is
 * absent gets a null verb in StatementAndVerbEntities.
 */
@Entity
data class XapiVerbEntity(
    @PrimaryKey val verbUid: Long,
    val verbUrlId: String,
    val verbStatus: EntityStatus,
    val verbLastModified: Long,
)

/**
 * One label per verb and language tag; upserting the same pair again replaces the label.
 */
@Entity(primaryKeys = ["verbUid", "languageTag"])
data class XapiVerbLangMapEntry(
    val verbUid: Long,
    val languageTag: String,
    val value: String,
)

/**
 * Reached from statements through statementActorUid and, in the related filter, through
 * authorityActorUid, teamUid and contextInstructorUid.
 */
@Entity
data class XapiActorEntity(
    @PrimaryKey val actorUid: Long,
    val actorPersonUid: Long,
    val actorObjectType: Int,
    val actorName: String?,
    val actorMbox: String?,
    val actorMboxSha1sum: String?,
    val actorOpenid: String?,
    val actorAccountName: String?,
    val actorAccountHomePage: String?,
    val actorLastModified: Long,
)

/**
 * Links a group actor to one member; the related filter and findByUidsOrGroupMembers use it to
 * reach a group's members.
 */
@Entity(primaryKeys = ["gmajGroupActorUid", "gmajMemberActorUid"])
data class XapiGroupMemberActorJoin(
    val gmajGroupActorUid: Long,
    val gmajMemberActorUid: Long,
    val gmajLastMod: Long,
)

/**
 * Keyed by actUid, the value statements store in statementObjectUid1 and context joins store in
 * scajToHash.
 */
@Entity
data class XapiActivityEntity(
    @PrimaryKey val actUid: Long,
    val actIdIri: String,
    val actType: String?,
    val actMoreInfo: String?,
    val actInteractionType: String?,
    val actCorrectResponsePatterns: String?,
    val actFlags: Int,
    val actObjectTypeIsActivity: Boolean,
    val actLastModified: Long,
)

/**
 * The key includes the property name, so one activity keeps a separate language map per property,
 * with one text per language in each.
 */
@Entity(primaryKeys = ["almeActivityUid", "propName", "languageTag"])
data class XapiActivityLangMapEntry(
    val almeActivityUid: Long,
    val propName: String,
    val languageTag: String,
    val value: String,
)

/**
 * Keyed by activity and extension key text; aeeKeyHash is the column the assignment queries match
 * against deadlineExtensionUid.
 */
@Entity(primaryKeys = ["aeeActivityUid", "extensionKey"])
data class XapiActivityExtensionEntity(
    val aeeActivityUid: Long,
    val aeeKeyHash: Long,
    val extensionKey: String,
    val extensionJson: String,
)

/** An interaction component of an activity (choices, scale, source, target or steps). */
@Entity(primaryKeys = ["aicActivityUid", "aicProp", "aicId"])
data class XapiActivityInteractionEntity(
    val aicActivityUid: Long,
    val aicProp: Int,
    val aicId: String,
    val aicDescriptionJson: String?,
)

data class StatementAndVerbEntities(
    @Embedded val statement: XapiStatementEntity,
    @Relation(parentColumn = "statementVerbUid", entityColumn = "verbUid") val verb: XapiVerbEntity?,
)

/**
 * Each relation is a separate query by actUid; an activity with no rows in a side table gets an
 * empty list.
 */
data class ActivityEntities(
    @Embedded val activityEntity: XapiActivityEntity,
    @Relation(parentColumn = "actUid", entityColumn = "almeActivityUid") val langMapEntries: List<XapiActivityLangMapEntry>,
    @Relation(parentColumn = "actUid", entityColumn = "aeeActivityUid") val extensions: List<XapiActivityExtensionEntity>,
    @Relation(parentColumn = "actUid", entityColumn = "aicActivityUid") val interactions: List<XapiActivityInteractionEntity>,
)

/** Filters shared by the statement queries: 0 (or the open Long bounds) means no filter. */
const val STATEMENT_FILTER = """
      (:statementIdHi = 0 OR (s.statementIdHi = :statementIdHi AND s.statementIdLo = :statementIdLo))
  AND (:voidedStatementIdHi = 0 OR (s.statementIdHi = :voidedStatementIdHi AND s.statementIdLo = :voidedStatementIdLo))
  AND (:verbUid = 0 OR s.statementVerbUid = :verbUid)
  AND s.stored > :since AND s.stored <= :until
  AND s.isSubStatement = 0"""

/** Agent and activity filters with their "related" widening, and what the account may see. */
const val STATEMENT_RELATED_FILTER = STATEMENT_FILTER + """
  AND (:agentUid = 0 OR s.statementActorUid = :agentUid
       OR (:relatedAgents AND (s.authorityActorUid = :agentUid OR s.teamUid = :agentUid
           OR s.contextInstructorUid = :agentUid
           OR EXISTS(SELECT 1 FROM XapiGroupMemberActorJoin g
                      WHERE g.gmajGroupActorUid = s.statementActorUid AND g.gmajMemberActorUid = :agentUid))))
  AND (:activityUid = 0 OR s.statementObjectUid1 = :activityUid
       OR (:relatedActivities AND EXISTS(SELECT 1 FROM XapiStatementContextActivityJoin j
            WHERE j.scajFromStatementIdHi = s.statementIdHi AND j.scajFromStatementIdLo = s.statementIdLo
              AND j.scajToHash = :activityUid)))
  AND (s.statementActorPersonUid = :accountUid OR s.statementActorUid = :defaultAgentUid
       OR s.statementVerbUid = :listedAppVerbUid)
 ORDER BY CASE WHEN :ascending THEN s.stored ELSE -s.stored END
 LIMIT :limit"""

/**
 * STATEMENT_FILTER is spliced into queries as text, so every method using it must declare all of
 * its parameters. Each criterion is optional: statementIdHi 0 skips the id match and verbUid 0
 * skips the verb. stored must lie in (since, until], so since 0 with until Long.MAX_VALUE lets
 * every time above 0 through. Sub-statements are never listed.
 */
@Dao
abstract class XapiStatementDao {
    @Upsert
    abstract suspend fun upsertList(list: List<XapiStatementEntity>)

    /**
     * Unlike the list queries, this has no isSubStatement check, so it also finds a sub-statement
     * by its id.
     */
    @Transaction
    @Query("SELECT * FROM XapiStatementEntity WHERE statementIdHi = :hi AND statementIdLo = :lo")
    abstract suspend fun findByUid(hi: Long, lo: Long): StatementAndVerbEntities?

    @Transaction
    @Query(
        """SELECT s.* FROM XapiStatementEntity s WHERE $STATEMENT_FILTER
             AND (:agentUid = 0 OR s.statementActorUid = :agentUid)
             AND (:activityUid = 0 OR s.statementObjectUid1 = :activityUid)
           ORDER BY CASE WHEN :ascending THEN s.stored ELSE -s.stored END
           LIMIT :limit"""
    )
    /**
     * Agent and activity match only the statement's own actor and object here, with no related
     * widening and no account check. ascending true lists by stored oldest first; false sorts on
     * -stored, newest first; SQLite treats a negative limit as no limit.
     */
    abstract suspend fun findStatements(
        statementIdHi: Long, statementIdLo: Long, voidedStatementIdHi: Long, voidedStatementIdLo: Long,
        agentUid: Long, verbUid: Long, activityUid: Long, since: Long, until: Long, ascending: Boolean, limit: Int,
    ): List<StatementAndVerbEntities>

    /**
     * With relatedAgents, the agent also matches as authority, team, instructor or a member of the
     * actor group; with relatedActivities, the activity also matches a context activity hashed to
     * activityUid. A statement then shows only if its actor person is accountUid, its actor is
     * defaultAgentUid, or its verb is listedAppVerbUid.
     */
    @Transaction
    @Query("SELECT s.* FROM XapiStatementEntity s WHERE $STATEMENT_RELATED_FILTER")
    abstract fun findStatementsAsFlow(
        agentUid: Long, statementIdHi: Long, statementIdLo: Long, voidedStatementIdHi: Long, voidedStatementIdLo: Long,
        since: Long, until: Long, relatedAgents: Boolean, verbUid: Long, activityUid: Long, relatedActivities: Boolean,
        accountUid: Long, defaultAgentUid: Long, listedAppVerbUid: Long, ascending: Boolean, limit: Int,
    ): Flow<List<StatementAndVerbEntities>>

    /**
     * This actor's assign statements, ordered first by whether the same actor has a completed
     * statement on the object (0, incomplete, before 1), then by the deadline extension's JSON as
     * text. SQLite puts NULL first, so assignments with no deadline lead within each group.
     */
    @Transaction
    @Query(
        """SELECT s.* FROM XapiStatementEntity s
            WHERE s.statementVerbUid = :assignVerbUid AND s.statementActorUid = :actorUid AND s.isSubStatement = 0
            ORDER BY EXISTS(SELECT 1 FROM XapiStatementEntity c
                             WHERE c.statementVerbUid = :completedVerbUid AND c.statementActorUid = :actorUid
                               AND c.statementObjectUid1 = s.statementObjectUid1),
                     (SELECT e.extensionJson FROM XapiActivityExtensionEntity e
                       WHERE e.aeeActivityUid = s.statementObjectUid1 AND e.aeeKeyHash = :deadlineExtensionUid)"""
    )
    abstract fun findAssignmentsForActorAsFlow(
        actorUid: Long, completedVerbUid: Long, deadlineExtensionUid: Long, assignVerbUid: Long,
    ): Flow<List<StatementAndVerbEntities>>

    /**
     * The same ordering across all actors: a completed statement by anyone on the object counts,
     * and only assignments whose context links to assignmentRecipeUid are listed.
     */
    @Transaction
    @Query(
        """SELECT s.* FROM XapiStatementEntity s
            WHERE s.statementVerbUid = :assignVerbUid AND s.isSubStatement = 0
              AND EXISTS(SELECT 1 FROM XapiStatementContextActivityJoin j
                          WHERE j.scajFromStatementIdHi = s.statementIdHi AND j.scajFromStatementIdLo = s.statementIdLo
                            AND j.scajToHash = :assignmentRecipeUid)
            ORDER BY EXISTS(SELECT 1 FROM XapiStatementEntity c
                             WHERE c.statementVerbUid = :completedVerbUid AND c.statementObjectUid1 = s.statementObjectUid1),
                     (SELECT e.extensionJson FROM XapiActivityExtensionEntity e
                       WHERE e.aeeActivityUid = s.statementObjectUid1 AND e.aeeKeyHash = :deadlineExtensionUid)"""
    )
    abstract fun findAllAssignmentsAsFlow(
        completedVerbUid: Long, deadlineExtensionUid: Long, assignVerbUid: Long, assignmentRecipeUid: Long,
    ): Flow<List<StatementAndVerbEntities>>
}

@Dao
abstract class XapiStatementEntityJsonDao {
    @Upsert
    abstract suspend fun upsertList(list: List<XapiStatementEntityJson>)

    /**
     * The same related filter joined to the JSON rows, so the result follows findStatementsAsFlow
     * for the same arguments, but a statement with no JSON row drops out of the inner join.
     */
    @Query(
        """SELECT j.* FROM XapiStatementEntity s JOIN XapiStatementEntityJson j
             ON j.stmtJsonIdHi = s.statementIdHi AND j.stmtJsonIdLo = s.statementIdLo
            WHERE $STATEMENT_RELATED_FILTER"""
    )
    abstract fun findStatementJsonAsFlow(
        agentUid: Long, statementIdHi: Long, statementIdLo: Long, voidedStatementIdHi: Long, voidedStatementIdLo: Long,
        since: Long, until: Long, relatedAgents: Boolean, verbUid: Long, activityUid: Long, relatedActivities: Boolean,
        accountUid: Long, defaultAgentUid: Long, listedAppVerbUid: Long, ascending: Boolean, limit: Int,
    ): Flow<List<XapiStatementEntityJson>>
}

@Dao
abstract class XapiStatementContextActivityJoinDao {
    @Upsert
    abstract suspend fun upsertList(list: List<XapiStatementContextActivityJoin>)

    @Query(
        """SELECT * FROM XapiStatementContextActivityJoin
            WHERE (scajFromStatementIdHi = :hi AND scajFromStatementIdLo = :lo)
               OR (scajFromStatementIdHi = :subHi AND scajFromStatementIdLo = :subLo)"""
    )
    /**
     * Context activities of two statements in one call, for example a statement and its
     * sub-statement; each id pair must match on both halves.
     */
    abstract suspend fun findAllByStatementUids(hi: Long, lo: Long, subHi: Long, subLo: Long): List<XapiStatementContextActivityJoin>
}

@Dao
abstract class XapiVerbDao {
    @Upsert
    abstract suspend fun upsertList(list: List<XapiVerbEntity>)
}

@Dao
abstract class XapiVerbLangMapEntryDao {
    @Upsert
    abstract suspend fun upsertList(list: List<XapiVerbLangMapEntry>)

    /**
     * Entries for two verbs in one call; passing the same uid twice returns just that verb's
     * entries.
     */
    @Query("SELECT * FROM XapiVerbLangMapEntry WHERE verbUid IN (:verbUid, :subStatementVerbUid)")
    abstract suspend fun findAllByVerbUids(verbUid: Long, subStatementVerbUid: Long): List<XapiVerbLangMapEntry>
}

@Dao
abstract class XapiActorDao {
    @Upsert
    abstract suspend fun upsertList(list: List<XapiActorEntity>)

    /** The actors and the members of those that are groups. */
    @Query(
        """SELECT * FROM XapiActorEntity WHERE actorUid IN (:uids)
              OR actorUid IN (SELECT gmajMemberActorUid FROM XapiGroupMemberActorJoin WHERE gmajGroupActorUid IN (:uids))"""
    )
    /**
     * uids is used twice, for rows listed directly and for members of listed groups; an actor that
     * is both appears once, because IN tests each row once.
     */
    abstract suspend fun findByUidsOrGroupMembers(uids: List<Long>): List<XapiActorEntity>
}

@Dao
abstract class XapiGroupMemberActorJoinDao {
    @Upsert
    abstract suspend fun upsertList(list: List<XapiGroupMemberActorJoin>)

    @Query("SELECT * FROM XapiGroupMemberActorJoin WHERE gmajGroupActorUid IN (:groupUids)")
    abstract suspend fun findByGroupActorUids(groupUids: List<Long>): List<XapiGroupMemberActorJoin>

    suspend fun findByGroupActorUids(groupUids: List<Long>, includePartial: Boolean) = findByGroupActorUids(groupUids)
}

@Dao
abstract class XapiActivityEntityDao {
    /**
     * Activities and each side table have separate upserts, so writing an activity with its side
     * rows takes four calls.
     */
    @Upsert
    abstract suspend fun upsertList(list: List<XapiActivityEntity>)

    @Upsert
    abstract suspend fun upsertLangMapEntries(list: List<XapiActivityLangMapEntry>)

    @Upsert
    abstract suspend fun upsertExtensions(list: List<XapiActivityExtensionEntity>)

    @Upsert
    abstract suspend fun upsertInteractions(list: List<XapiActivityInteractionEntity>)

    @Transaction
    @Query("SELECT * FROM XapiActivityEntity WHERE actUid IN (:uids)")
    abstract suspend fun findAllByUids(uids: List<Long>): List<ActivityEntities>
}
