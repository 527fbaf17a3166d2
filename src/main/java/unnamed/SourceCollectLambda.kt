package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits, for each paging generation received, a data object built from the generation's event flow (paging's
 * generation step on the plain types at the end of AndroidxParts.kt).
 */
class SourceCollectLambda(
    private val fetcher: SourceFetcher,
) {

    suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        // A value that is not a PagingGeneration throws ClassCastException.
        val provider = value as PagingGeneration
        val eventFlow = provider.snapshot.eventFlow
        val flowAction = FlowActionLambda(2, null, 8)
        val onEachFlow = OnEachFlow(eventFlow, flowAction)
        val data = PagedData(
            onEachFlow,
            RetryReceiver(fetcher, fetcher.retrySignal),
            SnapshotHintReceiver(provider.snapshot, 7),
        )
        // One PagedData is emitted per provider, with a fresh wrapper around its event flow.
        collector.emit(data)
    }
}
