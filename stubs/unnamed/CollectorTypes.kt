// Stand-ins for the flow types CollectorLambda names: the channel is a kotlinx FlowCollector (the real
// type), the source an unidentified library value, DataHandle the wrapper it is sent in.
package unnamed

typealias ChannelLike = kotlinx.coroutines.flow.FlowCollector<Any?>

interface SourceLike

class DataHandle(@JvmField val source: SourceLike)
