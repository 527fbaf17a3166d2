/*
 * Writes and reads DownloadJobItem as a twelve-element structure by hand. names fixes each field's
 * index from 0 to 11, and the descriptor, serialize and deserialize all use those same indices;
 * the element names also serve as the keys in formats such as JSON. Decoding collects values by
 * index and hands DownloadJobItem's constructor a bitmask of the indices it saw.
 * DownloadJobItemSerializer hands out the same single instance.
 */
@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)

package unnamed

import io.ktor.http.Url
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** DownloadJobItem's generated serializer: djiUrl (the URL's text) is required, the rest default to 0 or null. */
class DownloadJobItemGeneratedSerializer private constructor() : ModelSerializer {
    /**
     * This order fixes the indices: changing it renumbers every index used in serialize and
     * deserialize.
     */
    private val names = listOf("djiUid", "djiDjUid", "djiTotalSize", "djiTransferred", "djiAttemptCount", "djiUrl",
        "djiDest", "djiType", "djiStatus", "djiEntityEtag", "djiLockIdToRelease", "djiPartialTmpFile")

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("DownloadJobItem") {
        // Parallel to names: types[i] is the serializer for the element names[i].
        val types = listOf(Int.serializer(), Int.serializer(), Long.serializer(), Long.serializer(), Int.serializer(), String.serializer(),
            String.serializer(), Int.serializer(), Int.serializer(), Long.serializer(), Long.serializer(), String.serializer())
        // Marks only index 5 as non-optional, so a decoder may skip every other element.
        names.forEachIndexed { i, name -> element(name, types[i].descriptor, isOptional = i != 5) }
    }

    override fun serialize(encoder: Encoder, value: Any?) {
        val v = value as DownloadJobItem
        encoder.encodeStructure(descriptor) {
            // Every element is written, even when it holds 0.
            encodeIntElement(descriptor, 0, v.uid); encodeIntElement(descriptor, 1, v.downloadJobUid)
            encodeLongElement(descriptor, 2, v.totalSize); encodeLongElement(descriptor, 3, v.transferred)
            // The URL is written as its text, which deserialize parses back with ktor's Url.
            encodeIntElement(descriptor, 4, v.attemptCount); encodeStringElement(descriptor, 5, v.url.text)
            encodeNullableSerializableElement(descriptor, 6, String.serializer(), v.destination)
            encodeIntElement(descriptor, 7, v.type); encodeIntElement(descriptor, 8, v.status)
            encodeLongElement(descriptor, 9, v.entityEtag); encodeLongElement(descriptor, 10, v.lockIdToRelease)
            encodeNullableSerializableElement(descriptor, 11, String.serializer(), v.partialTmpFile)
        }
    }

    /**
     * decodeStructure ends the structure once the block returns, so the loop must read until
     * DECODE_DONE.
     */
    override fun deserialize(decoder: Decoder): Any? = decoder.decodeStructure(descriptor) {
        var seen = 0
        // Sized 12 and indexed by element index, so an absent element leaves its slot at 0.
        val ints = IntArray(12)
        val longs = LongArray(12)
        var url: String? = null
        var dest: String? = null
        var tmp: String? = null
        while (true) {
            val i = decodeElementIndex(descriptor)
            if (i == CompositeDecoder.DECODE_DONE) break
            when (i) {
                0, 1, 4, 7, 8 -> ints[i] = decodeIntElement(descriptor, i)
                2, 3, 9, 10 -> longs[i] = decodeLongElement(descriptor, i)
                5 -> url = decodeStringElement(descriptor, i)
                6 -> dest = decodeNullableSerializableElement(descriptor, i, String.serializer())
                11 -> tmp = decodeNullableSerializableElement(descriptor, i, String.serializer())
            }
            // Sets one bit per index read: input with only djiUid and djiUrl gives seen = 1 or 32
            // = 33.
            seen = seen or (1 shl i)
        }
        // url is null when djiUrl was absent, and then bit 32 of seen is clear.
        DownloadJobItem(seen, ints[0], ints[1], longs[2], longs[3], ints[4], url?.let { NamedText(Url(it)) }, dest, ints[7], ints[8], longs[9], longs[10], tmp)
    }

    companion object {
        /**
         * The private constructor makes this the only instance.
         */
        @JvmField val INSTANCE = DownloadJobItemGeneratedSerializer()
    }
}

/** DownloadJobItem's companion: its serializer. */
class DownloadJobItemSerializer {
    fun serializer(): ModelSerializer = INSTANCE

    companion object {
        @JvmField val INSTANCE: ModelSerializer = DownloadJobItemGeneratedSerializer.INSTANCE
    }
}
