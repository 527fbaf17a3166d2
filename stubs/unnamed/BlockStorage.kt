// Stand-in for the block storage SequenceProducer reads: int records kept in blocks, indexed across blocks.
package unnamed

class BlockStorage(@JvmField val blocks: List<IntArray>) {
    fun valueAt(index: Int): Int {
        var i = index
        for (block in blocks) {
            if (i < block.size) return block[i]
            i -= block.size
        }
        throw IndexOutOfBoundsException("index $index")
    }
}
