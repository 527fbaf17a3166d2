/*
 * Keeps feeds in the local Room database, split into rows for the feed record, metadata, details,
 * links, publications, groups and extras, all keyed by an id that the uid mapper derives from the
 * request text. Writes go through updateFeedInTransaction, which runs storeFeed inside one
 * transaction. storeFeed flattens an ItemList into those entities, deletes every row stored under
 * that feed id, and inserts the new ones. loadFeed and observeFeed look up the feed record by the
 * same derived id and hand it to buildFeedResponse. That method either answers NOT_MODIFIED from
 * the stored ETag and Last-Modified, or rebuilds the ItemList from all the tables.
 */
package unnamed

import androidx.room.withTransaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import world.respect.datalayer.db.RespectSchoolDatabase

class OpdsFeedRepository(
    private val database: RespectSchoolDatabase,
    private val idMapper: IdMapper,
    accountSession: AccountSession,
    private val converter: JsonSerializer,
    private val idGenerator: IdGenerator,
) : FeedSource, FeedMetadataSource {

    override suspend fun loadFeed(
        request: NamedText,
        options: QueryOptions,
    ): LoadState<ItemList> {
        val txn = database.feedRecordDao()
        // The request text is the feed URL; storeFeed keys the feed by the same URL through the
        // same mapper, so a read finds what was stored even where the feed's self link differs.
        val feedId = idMapper.uidMapper.toDatabaseId(request.text)
        val feedRecord = txn.getFeedRecord(feedId)
        return buildFeedResponse(feedRecord, request, options)
    }

    override fun observeFeed(
        request: NamedText,
        options: QueryOptions,
    ): Flow<LoadState<ItemList>> {
        val txn = database.feedRecordDao()
        val feedId = idMapper.uidMapper.toDatabaseId(request.text)
        // Each emission of this query rebuilds the whole response, so the detail tables are read
        // again every time, and the caller's conditional headers are applied to every emission.
        val query = txn.observeFeedQuery(feedId)

        return query.map { buildFeedResponse(it, request, options) }
    }

    /**
     * Converts the feed into its entities and replaces everything stored for it.
     * Expected to run inside a database transaction. [request] is the URL the feed was fetched from.
     */
    suspend fun storeFeed(feed: ItemList, headers: ResponseMetadata, request: NamedText) {
        val uidMapper = idMapper.uidMapper
        val selfUrl = selfUrlOf(feed, request.url)
        val feedId = uidMapper.toDatabaseId(request.text)
        val feedMetadata = toMetadataEntity(feed.metadata, feedId, MetadataType.FEED_METADATA, feedId)

        val sections = feed.groups
        // Every store gives each group a freshly generated uid, so group uids are not stable
        // between refreshes; groupIndex keeps the groups' order from the feed.
        val groupEntities = sections?.mapIndexed { groupIndex, section ->
            val groupUid = idGenerator.generate(3)
            val entries = section.publications
            // Publications are indexed within their own group, so the first entry of each group
            // gets index 0.
            val sectionPublications = entries?.mapIndexed { index, entry ->
                toPublicationEntities(entry, null, idGenerator, converter, idMapper, feedId, groupUid, index)
            } ?: emptyList()
            val groupEntity = GroupEntity(groupUid, groupIndex, feedId)
            val groupMetadata = toMetadataEntity(section.metadata, feedId, MetadataType.GROUP_METADATA, groupUid)
            val groupPublications = sectionPublications.map { it.publication }
            val groupDetails = buildList {
                addAll(sectionPublications.flatMap { it.details })
            }
            // A group's link rows hold its own links and navigation links, each tagged with its
            // FeedLinkType, plus the links of every publication in the group; the read side
            // separates them again by type and owner.
            val groupLinks = buildList {
                addAll(
                    toGroupLinkEntities(
                        section.links, idGenerator, converter, feedId, groupUid, FeedLinkType.OPDS_GROUP_LINKS,
                    )
                )
                addAll(
                    toGroupLinkEntities(
                        section.navigation, idGenerator, converter, feedId, groupUid, FeedLinkType.OPDS_GROUP_NAVIGATION,
                    )
                )
                addAll(sectionPublications.flatMap { it.links })
            }
            val groupExtras = sectionPublications.flatMap { it.extras }
            GroupEntities(groupEntity, groupMetadata, groupPublications, groupLinks, groupDetails, groupExtras)
        } ?: emptyList()

        val directEntries = feed.publications
        // Publications placed directly in the feed get group uid 0L; buildFeedResponse selects
        // this same value to tell them apart from grouped ones.
        val publicationEntities = directEntries?.mapIndexed { idx, descriptor ->
            toPublicationEntities(descriptor, null, idGenerator, converter, idMapper, feedId, 0L, idx)
        } ?: emptyList()

        val feedRecord = FeedRecord(
            feedId,
            selfUrl,
            feedId,
            feed.metadata.modified ?: Clock.System.now(),
            Instant.fromEpochMilliseconds(headers.lastModified),
            headers.etag,
            Clock.System.now(),
        )

        val feedEntities = FeedEntities(
            feedRecord,
            buildList {
                add(feedMetadata)
                // The feed's own metadata row comes first, followed by one row per group;
                // buildFeedResponse finds each of them by owner uid.
                addAll(groupEntities.map { it.metadata })
            },
            buildList {
                addAll(publicationEntities.flatMap { it.details })
                addAll(groupEntities.flatMap { it.details })
            },
            buildList {
                addAll(toFeedLinkEntities(feed.links, idGenerator, converter, feedId, FeedLinkType.OPDS_FEED_LINKS))
                addAll(
                    toFeedLinkEntities(feed.navigation, idGenerator, converter, feedId, FeedLinkType.OPDS_FEED_NAVIGATION)
                )
                addAll(publicationEntities.flatMap { it.links })
                addAll(groupEntities.flatMap { it.links })
            },
            buildList {
                addAll(publicationEntities.map { it.publication })
                addAll(groupEntities.flatMap { it.publications })
            },
            groupEntities.map { it.group },
            buildList {
                addAll(publicationEntities.flatMap { it.extras })
                addAll(groupEntities.flatMap { it.extras })
            },
        )

        // The check runs before any delete, so if it throws, the rows already stored for this feed
        // are not touched.
        check(feedEntities.metadata.any { it.feedUid == feedEntities.feed.uid }) {
            "WTF: feedEntities has no metadata for opdsfeed"
        }
        val savedFeedUid = feedId

        // Remove what was stored before for this feed
        database.feedRecordDao().deleteByUid(savedFeedUid)
        database.metadataDao().deleteByFeedUid(savedFeedUid)
        database.detailDao().deleteByFeedUid(savedFeedUid)
        database.linkDao().deleteByFeedUid(savedFeedUid)
        database.publicationDao().deleteByFeedUid(savedFeedUid)
        database.groupDao().deleteByFeedUid(savedFeedUid)
        database.extraDao().deleteByFeedUid(savedFeedUid)

        database.feedRecordDao().upsert(listOf(feedEntities.feed.copy(lastChecked = Clock.System.now())))
        database.metadataDao().upsert(feedEntities.metadata)
        database.detailDao().upsert(feedEntities.details)
        database.linkDao().upsert(feedEntities.links)
        database.publicationDao().upsert(feedEntities.publications)
        database.groupDao().upsert(feedEntities.groups)
        database.extraDao().upsert(feedEntities.extras)
    }

    /**
     * Builds a response for a list of items or "NOT MODIFIED" for a GET operation.
     */
    suspend fun buildFeedResponse(
        feedRecord: FeedRecord?,
        request: NamedText,
        options: QueryOptions,
    ): LoadState<ItemList> {
        if (feedRecord != null) {
            val requestLastModified = feedRecord.lastModified
            val requestEtag = feedRecord.etag

            // Check if modified using proper HTTP headers
            val conditions = parseConditionalHeaders(options.headers)
            val ifNoneMatch = conditions.ifNoneMatch
            // When If-None-Match is present, it decides alone and If-Modified-Since is ignored.
            // For example, a stored ETag "a" with If-None-Match "a" gives NOT_MODIFIED, while a
            // null stored ETag never matches. Without an ETag header, a stored Last-Modified of
            // 10:00 and an If-Modified-Since of 10:05 gives NOT_MODIFIED, but 09:55 does not.
            val notModified = if (ifNoneMatch != null) {
                requestEtag == ifNoneMatch
            } else {
                val ifModifiedSince = conditions.ifModifiedSince
                ifModifiedSince != null && requestLastModified != null && requestLastModified <= ifModifiedSince
            }

            if (notModified) {
                // The NOT_MODIFIED result carries only the validator headers and no list, and it
                // returns before any of the six per-table queries below are run.
                val requestHeaders = HeaderMapBuilder()
                if (requestEtag != null) {
                    requestHeaders.append("ETag", requestEtag)
                }

                if (requestLastModified != null) {
                    requestHeaders.append("Last-Modified", formatHttpDate(toGmtDate(requestLastModified)))
                }

                return FeedResult(
                    metadata = ResponseMetadata(
                        localState = request,
                        headers = requestHeaders.build(),
                    ),
                    state = FeedStatus.NOT_MODIFIED,
                )
            }
        }

        // This is reached only when there is no record. A record that is present but not matched
        // by the conditions falls through to the full rebuild below.
        if (feedRecord == null) {
            //no feed record yet for this
            return FeedResult.empty()
        }

        // Every row of every kind for the feed is loaded once here; the filters below then split
        // them in memory by publication, group, link type and owner.
        val metadata = database.metadataDao().findByFeedUid(feedRecord.uid)
        val details = database.detailDao().findByFeedUid(feedRecord.uid)
        val links = database.linkDao().findByFeedUid(feedRecord.uid)
        val entries = database.publicationDao().findByFeedUid(feedRecord.uid)
        val groups = database.groupDao().findByFeedUid(feedRecord.uid)
        val extras = database.extraDao().findByFeedUid(feedRecord.uid)

        val feedId = feedRecord.uid
        // Throws if no metadata row is owned by this feed; storeFeed writes such a row for every
        // feed it stores.
        val feedMetadata = metadata.first { it.feedUid == feedId && it.ownerUid == feedId }
        val listMetadata = ListMetadata(
            feedMetadata.title,
            feedMetadata.identifier,
            feedMetadata.type,
            feedMetadata.subtitle,
            feedMetadata.modified,
            feedMetadata.description,
            feedMetadata.itemsPerPage,
            feedMetadata.currentPage,
            feedMetadata.numberOfItems,
        )
        // toLinks is called with the link type and owner uid, so that the feed's links, the feed's
        // navigation, and each group's two link kinds can be taken from the same row list.
        val feedLinks = toLinks(links, converter, FeedLinkType.OPDS_FEED_LINKS, feedId)
        // Publications directly in the feed, not in a group
        val feedPublications = entries
            .filter { it.feedUid == feedId && it.groupUid == 0L }
            .map { entry ->
                toPublication(
                    PublicationEntities(
                        entry,
                        details.filter { it.publicationUid == entry.uid },
                        links.filter { it.publicationUid == entry.uid },
                        extras.filter { it.publicationUid == entry.uid },
                    ),
                    converter,
                ).first
            }
        val feedNavigation = toLinks(links, converter, FeedLinkType.OPDS_FEED_NAVIGATION, feedId)
        val listGroup = groups.map { group ->
            val groupMetadata = metadata.first { it.ownerUid == group.uid }
            // Grouped publications are matched on group uid alone, so direct publications with
            // group uid 0L only land here if a group has uid 0L.
            val groupEntries = entries.filter { it.groupUid == group.uid }
            ItemGroup(
                ListMetadata(
                    groupMetadata.title,
                    groupMetadata.identifier,
                    groupMetadata.type,
                    groupMetadata.subtitle,
                    groupMetadata.modified,
                    groupMetadata.description,
                    groupMetadata.itemsPerPage,
                    groupMetadata.currentPage,
                    groupMetadata.numberOfItems,
                ),
                toLinks(links, converter, FeedLinkType.OPDS_GROUP_LINKS, group.uid),
                toLinks(links, converter, FeedLinkType.OPDS_GROUP_NAVIGATION, group.uid),
                groupEntries.map { entry ->
                    toPublication(
                        PublicationEntities(
                            entry,
                            details.filter { it.publicationUid == entry.uid },
                            links.filter { it.groupPublicationUid == entry.uid },
                            extras.filter { it.publicationUid == entry.uid },
                        ),
                        converter,
                    ).first
                },
            )
        }

        // Build response headers
        val responseHeaders = HeaderMapBuilder()
        // A full response repeats the same validators as the NOT_MODIFIED path, so the caller can
        // send them back on its next conditional request.
        val responseEtag = feedRecord.etag
        val responseLastModified = feedRecord.lastModified
        if (responseEtag != null)
            responseHeaders.append("ETag", responseEtag)
        if (responseLastModified != null)
            responseHeaders.append("Last-Modified", formatHttpDate(toGmtDate(responseLastModified)))

        return DataReadyState(
            ItemList(
                metadata = listMetadata,
                links = feedLinks,
                publications = feedPublications,
                navigation = feedNavigation,
                groups = listGroup,
            ),
            metadata = ResponseMetadata(
                localState = request,
                headers = responseHeaders.build(),
            ),
        )
    }

    /**
     * This is the write entry point: it wraps storeFeed so that its deletes and inserts commit or
     * roll back as one unit.
     */
    suspend fun updateFeedInTransaction(
        request: NamedText,
        model: DataReadyState<ItemList>,
    ) {
        // Single transaction for ALL writes
        database.withTransaction {
            // The response metadata supplies the ETag and last-modified time that storeFeed saves
            // on the feed record.
            storeFeed(model.data as ItemList, model.metadata, request)
        }
    }

    override suspend fun loadFeedMetadata(
        request: NamedText,
        feedListFilter: FeedFilter,
    ): FeedMetadata? {
        val txn = database.feedRecordDao()
        val feedId = idMapper.uidMapper.toDatabaseId(request.text)
        // This returns null when nothing has been stored for the derived id. Only the href and
        // etag come from the database; the other four values are fixed placeholders, null or 0L.
        val feedMetadata = txn.getFeedMetadataRecord(feedId) ?: return null
        return FeedMetadata(feedMetadata.href, feedMetadata.etag, null, 0L, null, 0L)
    }
}
