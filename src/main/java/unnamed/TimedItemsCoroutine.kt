/*
 * Runs inside a transaction and syncs one batch of remote records into local storage, with kind
 * choosing the repository and record type. Each branch looks up the stored timestamp for every
 * record by hashed id and keeps a record only when that value, or zero if nothing is stored, is
 * older than the remote updatedAt in epoch milliseconds. The branch then writes only the kept
 * records. The repository is untyped, so it must match the cast made by the branch that kind
 * selects.
 */
package unnamed

internal class TimedItemsCoroutine private constructor(
    private val kind: Byte,
    private val items: List<*>,
    private val repository: Any?,
    private val timestamp: TimeInstant?,
) : suspend (TransactionScope) -> Unit? {

    /**
     * Kind 3 falls into the else branch, which is the only branch that reads timestamp.
     */
    constructor(items: List<*>, repository: MembershipSyncRepository, timestamp: TimeInstant) :
        this(3, items, repository, timestamp)

    constructor(items: List<*>, repository: ItemSyncRepository) : this(0, items, repository, null)

    /**
     * Kinds 1 and 2 are reachable only through this constructor, and a repository of the wrong
     * type fails with a ClassCastException in invoke.
     */
    constructor(items: List<*>, repository: Any?, kind: Byte) : this(kind, items, repository, null)

    // Keeps only the remote records that are newer than the locally stored copy, then writes them.
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: TransactionScope): Unit? {
        // The block's result is null only when branch 1 has nothing to write; every other path
        // yields Unit.
        return when (kind.toInt()) {
            0 -> {
                val repo = repository as ItemSyncRepository
                // For example, a stored 1000 against a remote 1500 keeps the item and equal values
                // drop it. A missing row counts as 0, so any positive updatedAt keeps it.
                val newer = (items as List<RemoteItem>).filter { item ->
                    val dao = repo.database.itemDao()
                    val id = repo.hasher.hash(item.id)
                    val stored: Long? = DbCalls.perform(dao.db, true, false, QueryBlock(4, id))
                    (stored ?: 0L) < item.updatedAt.toEpochMillis()
                }
                // Kept items are stored one at a time through the repository, not in a batch
                // write.
                for (item in newer) {
                    repo.store(item)
                }
                Unit
            }
            1 -> {
                val repo = repository as EntrySyncRepository
                // One instant, read before filtering, becomes the syncedAt of every kept entry, so
                // the whole batch shares it.
                val now = TimeInstant.now()
                val newer = (items as List<RemoteEntry>).filter { entry ->
                    val dao = repo.database.entryDao()
                    // The lookup pairs the hashed parent id with each entry's own key, so entries
                    // are matched within that parent.
                    val parentId = repo.hasher.hash(repo.parent.id)
                    val stored: Long? = DbCalls.perform(dao.db, true, false, KeyedQueryBlock(parentId, entry.key, 1))
                    (stored ?: 0L) < entry.updatedAt.toEpochMillis()
                }
                val entities = newer.map { EntryMapper.toEntity(it.copy(syncedAt = now), repo.hasher) }
                // Nothing to write: the block yields null instead of Unit.
                val dao = repo.database.entryDao().takeIf { entities.isNotEmpty() } ?: return null
                DbCalls.perform(dao.db, false, true, WriteBlock(dao, entities, 16))
                Unit
            }
            2 -> {
                val repo = repository as NoteSyncRepository
                val now = TimeInstant.now()
                val newer = (items as List<RemoteNote>).filter { note ->
                    val dao = repo.database.noteDao()
                    val id = repo.hasher.hash(note.id)
                    val stored: Long? = DbCalls.perform(dao.db, true, false, QueryBlock(6, id))
                    (stored ?: 0L) < note.updatedAt.toEpochMillis()
                }
                val entities = newer.map { NoteMapper.toEntity(it.copy(syncedAt = now), repo.hasher) }
                // Unlike the entry branch, this branch issues the write even when no note is
                // newer.
                val dao = repo.database.noteDao()
                DbCalls.perform(dao.db, false, true, WriteBlock(dao, entities, 17))
                Unit
            }
            else -> {
                val repo = repository as MembershipSyncRepository
                val newer = (items as List<RemoteMembership>).filter { membership ->
                    val dao = repo.database.membershipDao()
                    val id = repo.hasher.hash(membership.id)
                    val stored: Long? = DbCalls.perform(dao.db, true, false, QueryBlock(8, id))
                    (stored ?: 0L) < membership.updatedAt.toEpochMillis()
                }
                // Every kept membership gets the constructor's timestamp as syncedAt and is stored
                // under its hashed id alongside the raw id.
                val entities = newer.map { membership ->
                    val updated = membership.copy(syncedAt = timestamp!!)
                    MembershipEntity(
                        repo.hasher.hash(updated.id),
                        updated.id,
                        updated.updatedAt,
                        updated.syncedAt,
                        updated.content,
                        updated.status,
                    )
                }
                val dao = repo.database.membershipDao()
                DbCalls.perform(dao.db, false, true, WriteBlock(dao, entities, 18))
                Unit
            }
        }
    }
}
