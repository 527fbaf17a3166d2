/*
 * Room storage for a fetched OPDS feed, with one table per part: the feed record, feed and group
 * metadata, publications, their language-tagged details, links, extra JSON, and groups. Every
 * child row carries feedUid, so each DAO loads or deletes one feed's rows with a single query on
 * that column. FeedConverters lets Room keep URLs as text and instants as epoch milliseconds.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.Query
import androidx.room.Upsert
import androidx.room.TypeConverter
import io.ktor.http.Url
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Instant

/**
 * Room stores enum values by their constant names, so renaming a constant leaves rows that were
 * already stored unreadable.
 */
enum class MetadataType { FEED_METADATA, GROUP_METADATA }

/** Room columns for the feed tables' URL and time values. */
object FeedConverters {
    /**
     * Only the URL's text is stored, and toUrl parses it back into a NamedText; null maps to null
     * in both directions.
     */
    @TypeConverter @JvmStatic
    fun fromUrl(url: NamedText?): String? = url?.text

    @TypeConverter @JvmStatic
    fun toUrl(text: String?): NamedText? = text?.let { NamedText(Url(it)) }

    /**
     * Precision is milliseconds. For example, an instant of 1.0000005 s is read back as 1.000 s.
     */
    @TypeConverter @JvmStatic
    fun fromInstant(instant: Instant?): Long? = instant?.toEpochMilliseconds()

    @TypeConverter @JvmStatic
    fun toInstant(millis: Long?): Instant? = millis?.let { Instant.fromEpochMilliseconds(it) }
}

/** A stored OPDS feed: its URL, validators (ETag, Last-Modified) and when it was last checked. */
@Entity
data class FeedRecord(
    @PrimaryKey val uid: Long,
    val href: NamedText,
    val ownerUid: Long,
    val modified: Instant,
    val lastModified: Instant?,
    val etag: String?,
    val lastChecked: Instant,
)

/** Metadata of a feed (ownerUid = feedUid) or of one of its groups (ownerUid = group uid). */
@Entity
data class OpdsFeedMetadataEntity(
    @PrimaryKey(autoGenerate = true) val uid: Long,
    val feedUid: Long,
    val ownerUid: Long,
    val metadataType: MetadataType,
    val title: String,
    val identifier: String?,
    val type: String?,
    val subtitle: String?,
    val modified: Instant?,
    val description: String?,
    val itemsPerPage: Int?,
    val currentPage: Int?,
    val numberOfItems: Int?,
)

/** A language-map value of a publication's metadata (title, subtitle ...). */
@Entity
data class OpdsPublicationDetailEntity(
    @PrimaryKey(autoGenerate = true) val uid: Long,
    val feedUid: Long,
    val publicationUid: Long,
    val propName: String,
    val lang: String,
    val value: String,
)

/** A link of a feed, group or publication, with the kind of list it belongs to. */
@Entity
data class FeedLinkEntity(
    @PrimaryKey(autoGenerate = true) val uid: Long,
    val feedUid: Long,
    val ownerUid: Long,
    val publicationUid: Long,
    val groupPublicationUid: Long,
    val linkType: FeedLinkType,
    val index: Int,
    val href: String,
    val rel: String?,
    val type: String?,
    val title: String?,
    val linkJson: String,
)

/**
 * A publication row. Its metadata is kept whole as JSON, groupUid is 0 when the publication sits
 * directly in the feed, and index fixes its order.
 */
@Entity
data class OpdsPublicationEntity(
    @PrimaryKey val uid: Long,
    val feedUid: Long,
    val groupUid: Long,
    val index: Int,
    val identifier: String?,
    val metadataJson: String,
)

/**
 * A group of a feed. index keeps groups in feed order, and the group's metadata is an
 * OpdsFeedMetadataEntity whose ownerUid is this uid.
 */
@Entity
data class GroupEntity(
    @PrimaryKey val uid: Long,
    val index: Int,
    val feedUid: Long,
)

/** Further publication data kept as JSON by key (e.g. subjects). */
@Entity
data class OpdsPublicationExtraEntity(
    @PrimaryKey(autoGenerate = true) val uid: Long,
    val feedUid: Long,
    val publicationUid: Long,
    val key: String,
    val json: String,
)

/**
 * Feed records by uid. Room re-runs the Flow query each time the FeedRecord table changes, and it
 * emits null while no row has that uid.
 */
@Dao
abstract class FeedRecordDao {
    @Query("SELECT * FROM FeedRecord WHERE uid = :uid")
    abstract suspend fun getFeedRecord(uid: Long): FeedRecord?

    @Query("SELECT * FROM FeedRecord WHERE uid = :uid")
    abstract fun observeFeedQuery(uid: Long): Flow<FeedRecord?>

    @Query("SELECT * FROM FeedRecord WHERE uid = :uid")
    abstract suspend fun getFeedMetadataRecord(uid: Long): FeedRecord?

    @Query("DELETE FROM FeedRecord WHERE uid = :uid")
    abstract suspend fun deleteByUid(uid: Long)

    // Upsert inserts rows with a new uid and updates rows whose uid already exists, so a rechecked
    // feed keeps one row.
    @Upsert
    abstract suspend fun upsert(list: List<FeedRecord>)
}

@Dao
abstract class FeedMetadataDao {
    @Query("SELECT * FROM OpdsFeedMetadataEntity WHERE feedUid = :feedUid")
    abstract suspend fun findByFeedUid(feedUid: Long): List<OpdsFeedMetadataEntity>

    @Query("DELETE FROM OpdsFeedMetadataEntity WHERE feedUid = :feedUid")
    abstract suspend fun deleteByFeedUid(feedUid: Long)

    /**
     * Rows built with uid 0 count as new and get a generated key. Upserting the same metadata
     * twice therefore adds rows unless the feed's rows were first deleted by feedUid.
     */
    @Upsert
    abstract suspend fun upsert(list: List<OpdsFeedMetadataEntity>)
}

@Dao
abstract class PublicationDetailDao {
    @Query("SELECT * FROM OpdsPublicationDetailEntity WHERE feedUid = :feedUid")
    abstract suspend fun findByFeedUid(feedUid: Long): List<OpdsPublicationDetailEntity>

    @Query("DELETE FROM OpdsPublicationDetailEntity WHERE feedUid = :feedUid")
    abstract suspend fun deleteByFeedUid(feedUid: Long)

    @Upsert
    abstract suspend fun upsert(list: List<OpdsPublicationDetailEntity>)
}

@Dao
abstract class FeedLinkDao {
    /**
     * The backquotes are needed because INDEX is an SQL keyword. Sorting by index alone
     * interleaves links of different owners and list types, so toLinks filters by type and owner
     * before using them.
     */
    @Query("SELECT * FROM FeedLinkEntity WHERE feedUid = :feedUid ORDER BY `index`")
    abstract suspend fun findByFeedUid(feedUid: Long): List<FeedLinkEntity>

    @Query("DELETE FROM FeedLinkEntity WHERE feedUid = :feedUid")
    abstract suspend fun deleteByFeedUid(feedUid: Long)

    @Upsert
    abstract suspend fun upsert(list: List<FeedLinkEntity>)
}

@Dao
abstract class OpdsPublicationDao {
    /**
     * Rows come back in index order across all groups; a groupUid of 0 marks the feed's own
     * publications.
     */
    @Query("SELECT * FROM OpdsPublicationEntity WHERE feedUid = :feedUid ORDER BY `index`")
    abstract suspend fun findByFeedUid(feedUid: Long): List<OpdsPublicationEntity>

    @Query("DELETE FROM OpdsPublicationEntity WHERE feedUid = :feedUid")
    abstract suspend fun deleteByFeedUid(feedUid: Long)

    @Upsert
    abstract suspend fun upsert(list: List<OpdsPublicationEntity>)
}

@Dao
abstract class OpdsGroupDao {
    @Query("SELECT * FROM GroupEntity WHERE feedUid = :feedUid ORDER BY `index`")
    abstract suspend fun findByFeedUid(feedUid: Long): List<GroupEntity>

    @Query("DELETE FROM GroupEntity WHERE feedUid = :feedUid")
    abstract suspend fun deleteByFeedUid(feedUid: Long)

    @Upsert
    abstract suspend fun upsert(list: List<GroupEntity>)
}

@Dao
abstract class PublicationExtraDao {
    @Query("SELECT * FROM OpdsPublicationExtraEntity WHERE feedUid = :feedUid")
    abstract suspend fun findByFeedUid(feedUid: Long): List<OpdsPublicationExtraEntity>

    @Query("DELETE FROM OpdsPublicationExtraEntity WHERE feedUid = :feedUid")
    abstract suspend fun deleteByFeedUid(feedUid: Long)

    @Upsert
    abstract suspend fun upsert(list: List<OpdsPublicationExtraEntity>)
}
