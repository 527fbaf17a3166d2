package unnamed

internal suspend fun fetchAndStore(
    provider: DatabaseProvider,
    request: LookupRequest,
    resolver: ResourceResolver,
) {
    val database = provider.database
    val lookup = database.lookupDao().findLookup(request.key, request.scope)
    // The id of an existing lookup, if there is one, is passed on to the resolver
    val existingId = lookup?.record?.id
    val item = ResourceLookup.resolve(resolver, request, existingId)

    // The lookup is written before the resource row, so the resource is stored under the key the
    // resolver returned, not the request key.
    database.lookupDao().upsert(item)

    database.resourceDao().insert(
        ResourceEntity(
            item.key,
            TimeUtils.toEntityValue(EqualityUtils.convert(item.content)),
        )
    )
}
