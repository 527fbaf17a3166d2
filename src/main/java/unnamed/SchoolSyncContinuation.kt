/*
 * Syncs one school entry. It reads any stored state for the request's id and name, then builds an
 * entry from the scope and request, passing the previous source name. It upserts that entry and
 * records a hash of its serialized state. Both len branches run the same steps in the same order.
 */
package unnamed

import kotlin.coroutines.Continuation

@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE") // invokeSuspend(Any?) is the library's invokeSuspend(Result)
class SchoolSyncContinuation(
    val directory: SyncSource,
    val directory1: SyncRequest,
    val directory2: SyncScope,
    completion: Continuation<Unit>?,
    val len: Byte
) : SuspendLambdaBase(2, completion), CoroutineFunction {

    // Runs only through invoke (called directly), not as a started lambda.
    override fun invokeSuspend(result: Any?): Any? = super.invokeSuspend(result)

    suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        if (len == 0.toByte()) {

            val state = directory.database.schoolDao().find(
                directory1.id.toKeyString(),
                directory1.name
            )

            // previousName is null when no row was found or the row has no source.
            val entry = observeEntry(
                source = directory2,
                request = directory1,
                previousName = state?.source?.name
            )

            directory.database.schoolDao().upsert(entry)

            // The record is written after the upsert and is built from the same entry's id and
            // state.
            directory.database.syncDao().record(
                SchoolSyncRecord(entry.id, HashUtils.hash(StateSerializer.serialize(entry.state)))
            )
            return
        }

        val state = directory.database.schoolDao().find(
            directory1.id.toKeyString(),
            directory1.name
        )

        val entry = observeEntry(
            source = directory2,
            request = directory1,
            previousName = state?.source?.name
        )

        directory.database.schoolDao().upsert(entry)

        directory.database.syncDao().record(
            SchoolSyncRecord(entry.id, HashUtils.hash(StateSerializer.serialize(entry.state)))
        )
    }
}
