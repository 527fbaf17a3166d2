package unnamed

/**
 * Emits, for each provider received, a data object built from the provider's event flow.
 */
class SourceCollectLambda(
    private val fetcher: SourceFetcher,
) {

    suspend operator fun invoke(collector: SourceCollector, value: Any?) {
        // A value that is not a SourceProvider throws ClassCastException.
        val provider = value as SourceProvider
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
