/*
 * Suspends the caller until a lifecycle registry reaches STARTED, and implements removal from a
 * compact hash table. The `table` array maps a hash bucket to a 1-based entry index, where 0 marks
 * an empty bucket. Each slot in `next` packs the entry's upper hash bits above `mask` together
 * with the 1-based index of the following entry in the same bucket. `createTable` picks the
 * narrowest array type for the size, and `readEntry` and `writeEntry` hide that type so `remove`
 * can splice a chain the same way whatever the width.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Returns at once if already STARTED or later; otherwise it suspends with an observer registered,
 * and the `finally` block unregisters that observer whether the coroutine resumes, is cancelled or
 * throws.
 */
suspend fun LifecycleRegistry.repeatOnLifecycle() {
    if (currentState >= LifecycleState.STARTED) {
        return
    }

    // Kept outside the suspend block so that `finally` can still reach the observer after
    // cancellation.
    var observer: ContinuationObserver? = null
    try {
        suspendCancellableCoroutine<Unit> { continuation ->
            val continuationObserver = ContinuationObserver(continuation)
            observer = continuationObserver
            addObserver(continuationObserver)
        }
    } finally {
        observer?.let { removeObserver(it) }
    }
}

object CompactHashing {
    @JvmField
    val defaultCornerFamily = CornerFamily.CornerFull

    @JvmField
    val smallRadius = 8.0f

    @JvmField
    val largeRadius = 24.0f

    @JvmStatic
    fun remove(
        key: Any?,
        value: Any?,
        mask: Int,
        table: Any?,
        next: IntArray,
        keys: Array<Any?>,
        values: Array<Any?>?,
    ): Int {
        // With mask 7 and hash 0x2B, the bucket is 0x2B and 7 = 3, and the stored suffix is 0x2B
        // and ~7 = 0x28.
        val hash = Hashing.hash(key)
        val tableIndex = hash and mask
        val originalTableValue = readEntry(tableIndex, table)

        // Zero means the bucket holds no chain, so the key cannot be present.
        if (originalTableValue == 0) {
            return -1
        }

        val hashPrefix = mask.inv()
        val hashSuffix = hash and hashPrefix

        var lastEntryIndex = -1
        // Holds the 1-based index of the next entry to visit, so it reaches 0 at the end of the
        // chain.
        var entriesToCheck = originalTableValue

        do {
            val entryIndex = entriesToCheck - 1
            val entry = next[entryIndex]

            entriesToCheck = entry and mask
            // Compares the cheap hash bits first, then the key, and checks the value only when
            // `values` is non-null.
            if (
                (entry and hashPrefix) == hashSuffix &&
                Equality.equal(key, keys[entryIndex]) &&
                (values == null || Equality.equal(value, values[entryIndex]))
            ) {
                // A match at the head is unlinked by pointing the bucket straight at the match's
                // successor.
                if (lastEntryIndex == -1) {
                    // we are removing the entry at the root of its bucket
                    writeEntry(tableIndex, entriesToCheck, table)
                } else {
                    // store our next entry value to preserve all subsequent entries in the bucket
                    // (replace our next pointer with the one we're discarding)
                    next[lastEntryIndex].let { lastEntry ->
                        val highInt = lastEntry and hashPrefix
                        // Keeps the predecessor's own hash bits and swaps only its link field for
                        // the successor's index.
                        val lowInt = entriesToCheck and mask
                        next[lastEntryIndex] = highInt or lowInt
                    }
                }
                // Returns the 0-based slot that was unlinked; the caller still owns clearing or
                // reusing that slot.
                return entryIndex
            }
            lastEntryIndex = entryIndex
        } while (entriesToCheck != 0)

        return -1
    }

    @JvmStatic
    fun readEntry(index: Int, table: Any?): Int {
        // Byte and short cells are masked so they read as unsigned, allowing up to 255 or 65535
        // entries.
        return when (table) {
            is ByteArray -> table[index].toInt() and 0xff
            is ShortArray -> table[index].toInt() and 0xffff
            else -> (table as IntArray)[index]
        }
    }

    @JvmStatic
    fun createTable(expectedSize: Int): Any {
        // Accepts only powers of two from 2 to 2^30, so that `size - 1` works as a bucket mask.
        val bitCount = expectedSize >= 2 &&
            expectedSize <= 1 shl 30 &&
            Integer.highestOneBit(expectedSize) == expectedSize

        require(bitCount) {
            "must be power of 2 between 2^1 and 2^30: $expectedSize"
        }

        return when {
            // For example, 256 gives a ByteArray, 512 a ShortArray and 131072 an IntArray.
            expectedSize <= 1 shl 8 -> ByteArray(expectedSize) { 0 }
            expectedSize <= 1 shl 16 -> ShortArray(expectedSize) { 0 }
            else -> IntArray(expectedSize) { 0 }
        }
    }

    @JvmStatic
    fun writeEntry(index: Int, entryIndex: Int, table: Any?) {
        when (table) {
            is ByteArray -> table[index] = entryIndex.toByte()
            is ShortArray -> table[index] = entryIndex.toShort()
            else -> (table as IntArray)[index] = entryIndex
        }
    }
}
