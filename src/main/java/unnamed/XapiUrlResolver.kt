/*
 * Looks up the xAPI endpoint for the resolver through queryBuilder, builds an activities/profile
 * URL from it, and returns the feed mapped together with that URL. The copied feed gets the URL
 * and the current time in its metadata, plus an owner link for the user. When no endpoint is
 * found, the lookup failure is raised instead.
 */
package unnamed

class XapiUrlResolver(
    @JvmField val resolver: NamedText,
    @JvmField val queryBuilder: SchoolXapiEndpoints,
) {
    suspend fun resolveXapiUrl(
        feed: ItemList,
        userId: String
    ): Any? {
        val response = queryBuilder.load(resolver)
        val ovDetails = response.unwrap()

        val xapiUrl = ovDetails?.xapiUrl
        if (xapiUrl != null) {
            val builder = UrlBuilders.from(xapiUrl)
            UrlPaths.appendSegments(builder, listOf("activities", "profile"))
            // The activityId is a fresh random UUID under the collections path, so every call
            // names a new activity.
            builder.parameters.append(
                "activityId",
                ParameterValues.of(
                    UrlPaths.resolve(resolver, "collections", UuidFactory.generate().toString()).value
                )
            )
            builder.parameters.append(
                "profileId",
                ParameterValues.of("https://id.openeel.org/profile/activity/opds-collection")
            )
            val rootUrl = builder.build()
            // The owner link points at the user resource for userId and is appended after the
            // feed's existing links.
            val ownerUrl = UrlPaths.resolve(resolver, "user", userId).value
            val ownerLink = LicenseInfo(32764, ownerUrl, null, listOf("https://respect.ustadmobile.com/ns/owner"))
            val metadata = feed.metadata
            // an unparseable URL leaves the metadata without one
            val url = runCatching { ItemUri(rootUrl.value) }.getOrNull()
            // The copy stamps the current time from AppClock, and the mapped result is built from
            // the copied feed and rootUrl.
            return Mapper.map(
                FeedCopies.copyOf(
                    feed,
                    ItemMetadata.copyOf(metadata, url, null, AppClock.instance.now(), null, 494),
                    feed.links + ownerLink,
                    null,
                    null,
                    null,
                    124
                ),
                rootUrl
            )
        }
        // Reached when the loaded details or their xapiUrl are null.
        Failures.raise("No Xapi URL for ", resolver)
        return null
    }
}
