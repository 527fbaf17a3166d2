/*
 * Collects delegate through a CollectorStep that wraps the given collector, with a second argument
 * chosen by caseIndex.
 */
package unnamed

class SuspendCallWrapper(
    val delegate: UpstreamSource,
    val caseIndex: Byte
) : CollectSource {

    /**
     * caseIndex values 0 through 10 each pick their own number, so for example 4 passes 14. Any
     * other value, including a negative byte, falls through to 26.
     */
    override suspend fun invoke(collector: EffectFlowCollector) {
        when(caseIndex) {
            0x0.toByte() -> delegate.collect(CollectorStep(collector, 5))
            0x1.toByte() -> delegate.collect(CollectorStep(collector, 9))
            0x2.toByte() -> delegate.collect(CollectorStep(collector, 10))
            0x3.toByte() -> delegate.collect(CollectorStep(collector, 11))
            0x4.toByte() -> delegate.collect(CollectorStep(collector, 14))
            0x5.toByte() -> delegate.collect(CollectorStep(collector, 15))
            0x6.toByte() -> delegate.collect(CollectorStep(collector, 17))
            0x7.toByte() -> delegate.collect(CollectorStep(collector, 19))
            0x8.toByte() -> delegate.collect(CollectorStep(collector, 23))
            0x9.toByte() -> delegate.collect(CollectorStep(collector, 24))
            0xa.toByte() -> delegate.collect(CollectorStep(collector, 25))
            else -> delegate.collect(CollectorStep(collector, 26))
        }
    }
}
