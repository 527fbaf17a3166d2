/*
 * Loads data from a remote client or from a local source with another loader as fallback, as
 * picked by the constructor used. Each method branches on len before casting directory and
 * directory1 to the types that constructor stored.
 */
package unnamed

import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.merge

class FallbackLoader : LoaderSource {
    /**
     * 0 marks the remote constructor, 1 the local one.
     */
    val len: Byte
    val directory: Any
    val directory1: Any

    constructor(directory: LocalSource, directory1: LoaderSource) {
        len = 1
        this.directory = directory
        this.directory1 = directory1
    }

    constructor(directory: RemoteClient, directory1: RemoteSource) {
        len = 0
        this.directory = directory
        this.directory1 = directory1
    }

    override fun observe(source: NamedScope, request: FeedRequestHolder): StatementFlow {
        if (len == 0.toByte()) {
            // The remote flow gets this loader itself, plus request and source.
            return FallbackRemoteFlow(
                this,
                request,
                source
            )
        }
        // Local results are merged with the other source's flow, and each upstream value also goes
        // through FallbackStoreFlow, which keeps ready values locally.
        return merge(
            (directory as LocalSource).observe(source, request),
            FallbackStoreFlow(
                (directory1 as LoaderSource).observe(source, request),
                this
            )
        )
    }

    override suspend fun load(id: NamedText): DataLoadState<*>? {
        if (len == 0.toByte()) {
            val typeDescriptor = TypeDescriptor(
                RemotePayload::class,
                try {
                    typeOf<RemotePayload>()
                } catch (e: Throwable) {
                    // When typeOf throws, the descriptor keeps the class with a null type.
                    null
                }
            )
            return (directory as RemoteClient).fetchState(
                EqualityUtils.normalize(id, IdFormat.DEFAULT),
                typeDescriptor,
                null,
                FetchMode.STANDARD
            )
        }
        // A local state that is not a DataReadyState becomes null through as?, so it counts as a
        // miss.
        val result = (directory as LocalSource).load(id) as? DataReadyState<*>
        if (result != null) {
            return result
        }

        // Fall back to the other source and keep a ready result locally
        val fallback = (directory1 as LoaderSource).load(id)
        if (fallback is DataReadyState) {
            (directory as LocalSource).storeAll(listOf(fallback.data))
        }
        // Fallback results that are not ready, null included, are returned without being stored
        // locally.
        return fallback
    }
}
