/*
 * Wraps a collector so each upstream value is first converted by the store's mapEmitted for the
 * given mode, then forwarded downstream.
 */
package unnamed

/**
 * The collector of [EmitOnceFlow]: every upstream value goes on to [collector] through the
 * [XapiStatementStore] map of [mode] (0: assignment entities, 1: stored statement JSON).
 */
class EmitAction(val collector: EffectFlowCollector, val store: XapiStatementStore, val mode: Int) : EffectFlowCollector {
    override suspend fun emit(value: Any?) = collector.emit(store.mapEmitted(mode, value))
}
