package unnamed

/** The flow of XapiStatementStore's maps: its upstream's values mapped by the store (EmitAction). */
class EmitOnceFlow(
    val directory: SourceFlow<*>,
    val directory1: XapiStatementStore,
    val len: Byte
) : StatementFlow {

    /**
     * The two branches differ only in the mode value passed to EmitAction, which is 0 or 1 to
     * match len.
     */
    override suspend fun collect(collector: EffectFlowCollector) {
        if (len == 0.toByte()) {
            directory.collect(
                EmitAction(collector, directory1, 0)
            )
        } else {
            directory.collect(
                EmitAction(collector, directory1, 1)
            )
        }
    }
}
