package unnamed

/**
 * Yields the index of every six-int record in [storage] whose value is not -1.
 */
class SequenceProducer(
    private val storage: BlockStorage,
) {

    fun produce(): Sequence<Int> = sequence {
        var index = 0
        for (block in storage.blocks) {
            var offset = 0
            // The index counts across blocks, so blocks of size 12 and 6 check records 0, 6 and
            // 12.
            while (offset < block.size) {
                if (storage.valueAt(index) != -1) {
                    yield(index)
                }
                offset += 6
                index += 6
            }
        }
    }
}
