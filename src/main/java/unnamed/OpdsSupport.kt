/*
 * The OPDS 2 JSON model and its mapping to and from the Room rows. A fetched ItemList is split
 * into entities: toMetadataEntity handles feed and group metadata, linkEntities handles every link
 * list, and toPublicationEntities handles each publication under a fresh uid. toLinks and
 * toPublication rebuild the JSON objects by filtering rows on type and owner and sorting by index.
 * Link rows keep the whole link as JSON, so rebuilding needs no other column. The other helpers
 * read conditional-GET headers and format HTTP dates.
 */
package unnamed

import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.takeFrom
import io.ktor.http.fromHttpToGmtDate
import io.ktor.http.toHttpDate
import io.ktor.util.date.GMTDate
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlin.random.Random

/** The OPDS 2 feed model (JSON as the spec writes it). */
@Serializable
data class FeedLink(
    val href: String,
    val rel: List<String>? = null,
    val type: String? = null,
    val title: String? = null,
    val templated: Boolean? = null,
    val properties: JsonObject? = null,
)

@Serializable
data class ListMetadata(
    val title: String,
    val identifier: String? = null,
    @SerialName("@type") val type: String? = null,
    val subtitle: String? = null,
    val modified: Instant? = null,
    val description: String? = null,
    val itemsPerPage: Int? = null,
    val currentPage: Int? = null,
    val numberOfItems: Int? = null,
)

/**
 * metadata stays a raw JsonObject, so language maps and unknown fields survive storing and
 * reloading.
 */
@Serializable
data class Publication(val metadata: JsonObject, val links: List<FeedLink> = emptyList(), val images: List<FeedLink>? = null,
                       val readingOrder: List<FeedLink>? = null, val resources: List<FeedLink>? = null, val toc: List<FeedLink>? = null)

@Serializable
data class ItemGroup(
    val metadata: ListMetadata,
    val links: List<FeedLink> = emptyList(),
    val navigation: List<FeedLink> = emptyList(),
    val publications: List<Publication> = emptyList(),
)

/**
 * links has no default, so a feed without a links array fails to decode; selfUrlOf also needs one
 * link whose rel holds "self".
 */
@Serializable
data class ItemList(
    val metadata: ListMetadata,
    val links: List<FeedLink>,
    val publications: List<Publication> = emptyList(),
    val navigation: List<FeedLink> = emptyList(),
    val groups: List<ItemGroup> = emptyList(),
)

interface FeedSource {
    suspend fun loadFeed(request: NamedText, options: QueryOptions): LoadState<ItemList>
    fun observeFeed(request: NamedText, options: QueryOptions): Flow<LoadState<ItemList>>
}

interface FeedMetadataSource {
    suspend fun loadFeedMetadata(request: NamedText, feedListFilter: FeedFilter): FeedMetadata?
}

/** Which feeds a feed list shows. */
class FeedFilter

data class FeedMetadata(val href: NamedText, val etag: String?, val title: String?, val lastModified: Long, val contentType: String?, val lastChecked: Long)

/** New primary keys: random positive longs (the argument names the table). */
class IdGenerator {
    /**
     * The range is 1 through Long.MAX_VALUE - 1, so a generated key is never 0, the value the rows
     * use for "no group" and "no publication".
     */
    fun generate(tableId: Int): Long = Random.nextLong(1, Long.MAX_VALUE)
}

typealias HeaderMapBuilder = io.ktor.http.HeadersBuilder

data class PublicationEntities(
    val publication: OpdsPublicationEntity,
    val details: List<OpdsPublicationDetailEntity>,
    val links: List<FeedLinkEntity>,
    val extras: List<OpdsPublicationExtraEntity>,
)

data class GroupEntities(
    val group: GroupEntity,
    val metadata: OpdsFeedMetadataEntity,
    val publications: List<OpdsPublicationEntity>,
    val links: List<FeedLinkEntity>,
    val details: List<OpdsPublicationDetailEntity>,
    val extras: List<OpdsPublicationExtraEntity>,
)

data class FeedEntities(
    val feed: FeedRecord,
    val metadata: List<OpdsFeedMetadataEntity>,
    val details: List<OpdsPublicationDetailEntity>,
    val links: List<FeedLinkEntity>,
    val publications: List<OpdsPublicationEntity>,
    val groups: List<GroupEntity>,
    val extras: List<OpdsPublicationExtraEntity>,
)

/** The validators of a conditional GET. */
data class ConditionalHeaders(val ifNoneMatch: String?, val ifModifiedSince: Instant?)

/**
 * Header names match without regard to case. A null map or a missing header gives null, and an
 * If-Modified-Since value that does not parse as an HTTP date also gives null instead of throwing.
 */
fun parseConditionalHeaders(headers: Map<String, String>?): ConditionalHeaders {
    fun header(name: String) = headers?.entries?.firstOrNull { it.key.equals(name, ignoreCase = true) }?.value
    return ConditionalHeaders(
        header("If-None-Match"),
        header("If-Modified-Since")?.let { runCatching { Instant.fromEpochMilliseconds(it.fromHttpToGmtDate().timestamp) }.getOrNull() },
    )
}

fun toGmtDate(instant: Instant) = GMTDate(instant.toEpochMilliseconds())

fun formatHttpDate(date: GMTDate) = date.toHttpDate()

/** The feed's self link, resolved against [base], the URL the feed was fetched from (a self link may be relative). */
fun selfUrlOf(feed: ItemList, base: Url) = NamedText(URLBuilder(base).takeFrom(feed.links.first { "self" in it.rel.orEmpty() }.href).build())

fun toMetadataEntity(metadata: ListMetadata, feedUid: Long, type: MetadataType, ownerUid: Long) = OpdsFeedMetadataEntity(
    0, feedUid, ownerUid, type, metadata.title, metadata.identifier, metadata.type, metadata.subtitle, metadata.modified,
    metadata.description, metadata.itemsPerPage, metadata.currentPage, metadata.numberOfItems,
)

/**
 * Turns one link list into rows in list order. index is the position in the list, rel is joined
 * with spaces, and linkJson keeps the whole link so that it can be decoded back. A null list gives
 * no rows, and uid 0 lets Room assign the keys.
 */
private fun linkEntities(
    links: List<FeedLink>?, converter: JsonSerializer, feedUid: Long, ownerUid: Long, type: FeedLinkType,
    publicationUid: Long = 0, groupPublicationUid: Long = 0,
) = links.orEmpty().mapIndexed { index, link ->
    FeedLinkEntity(
        0, feedUid, ownerUid, publicationUid, groupPublicationUid, type, index, link.href, link.rel?.joinToString(" "),
        link.type, link.title, converter.encode(FeedLink.serializer(), link),
    )
}

/**
 * Feed-level links own themselves to the feed, so their ownerUid equals feedUid; group links use
 * the group's uid instead.
 */
fun toFeedLinkEntities(links: List<FeedLink>?, idGenerator: IdGenerator, converter: JsonSerializer, feedUid: Long, type: FeedLinkType) =
    linkEntities(links, converter, feedUid, feedUid, type)

fun toGroupLinkEntities(
    links: List<FeedLink>?, idGenerator: IdGenerator, converter: JsonSerializer, feedUid: Long, groupUid: Long, type: FeedLinkType,
) = linkEntities(links, converter, feedUid, groupUid, type)

/** A publication's rows: links of a publication in a group carry its uid as groupPublicationUid. */
fun toPublicationEntities(
    publication: Publication, parentUid: Long?, idGenerator: IdGenerator, converter: JsonSerializer, idMapper: IriMapper,
    feedUid: Long, groupUid: Long, index: Int,
): PublicationEntities {
    // The uid is made first because every link row refers to it.
    val uid = idGenerator.generate(2)
    val inGroup = groupUid != 0L
    // The owner is always the publication. For example, groupUid 42 gives link rows with
    // publicationUid 0 and groupPublicationUid set to the publication's uid, while groupUid 0
    // gives the reverse.
    fun links(list: List<FeedLink>?, type: FeedLinkType) = linkEntities(
        list, converter, feedUid, uid, type, if (inGroup) 0 else uid, if (inGroup) uid else 0,
    )
    // identifier is taken from metadata when present. Details and extras stay empty, and the links
    // and images lists become rows, each with its index starting again at 0.
    return PublicationEntities(
        OpdsPublicationEntity(
            uid, feedUid, groupUid, index, publication.metadata["identifier"]?.jsonPrimitive?.content,
            converter.encode(JsonObject.serializer(), publication.metadata),
        ),
        emptyList(),
        links(publication.links, FeedLinkType.OPDS_PUB_LINKS) + links(publication.images, FeedLinkType.OPDS_PUB_IMAGES),
        emptyList(),
    )
}

/**
 * Picks one owner's links of one list type and decodes them in stored order; all other rows are
 * ignored.
 */
fun toLinks(links: List<FeedLinkEntity>, converter: JsonSerializer, type: FeedLinkType, ownerUid: Long) =
    links.filter { it.linkType == type && it.ownerUid == ownerUid }.sortedBy { it.index }
        .map { converter.decode(FeedLink.serializer(), it.linkJson) }

/**
 * Filters by type only, since these rows already belong to one publication. An empty image list
 * becomes null, which matches a publication decoded without images, while an empty links list
 * stays empty.
 */
fun toPublication(entities: PublicationEntities, converter: JsonSerializer): Pair<Publication, PublicationEntities> {
    fun links(type: FeedLinkType) = entities.links.filter { it.linkType == type }.sortedBy { it.index }
        .map { converter.decode(FeedLink.serializer(), it.linkJson) }
    val publication = Publication(
        converter.decode(JsonObject.serializer(), entities.publication.metadataJson),
        links(FeedLinkType.OPDS_PUB_LINKS),
        links(FeedLinkType.OPDS_PUB_IMAGES).takeIf { it.isNotEmpty() },
    )
    return publication to entities
}
