/*
 * Forwards collection to the upstream flow, wrapping the collector in a StatementRequest whose
 * code depends on kind: 0, 1, 2 and 3 give 1, 2, 8 and 18, and any other kind gives 21.
 */
package unnamed

class SuspendDispatcher(
    val upstream: StatementFlow,
    val kind: Byte
) : StatementFlow {

    override suspend fun collect(collector: StatementCollector) { // Flow.collect, called invoke here
        when (this.kind.toInt()) {
            0 -> this.upstream(StatementRequest(collector, 1))
            1 -> this.upstream(StatementRequest(collector, 2))
            2 -> this.upstream(StatementRequest(collector, 8))
            3 -> this.upstream(StatementRequest(collector, 18))
            else -> this.upstream(StatementRequest(collector, 21))
        }
    }
}
