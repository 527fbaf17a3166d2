/*
 * Reads and writes LicenseLabelEntry by hand through a seven-element class descriptor. deserialize
 * takes elements in whatever order the decoder gives them and records each index it meets as a bit
 * in a mask. That mask is passed to the LicenseLabelEntry constructor along with the values.
 * serialize writes all seven elements in index order. LicenseLabelEntrySerializer exposes this
 * serializer, through SerializerWrap, under the name the app uses.
 */
package unnamed

import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.KSerializer as RealSerializer

/** A licence's web links (the licence text page). */
@Serializable
data class LicenseLink(val html: String? = null)

/** Serializes LicenseLabelEntry: id, name and spdxId are required; the rest default when absent. */
private object LicenseLabelEntryFields : RealSerializer<LicenseLabelEntry> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("LicenseLabelEntry") {
        element("id", String.serializer().descriptor)
        element("name", String.serializer().descriptor)
        element("spdxId", String.serializer().descriptor)
        element("version", String.serializer().descriptor, isOptional = true)
        element("approved", Boolean.serializer().descriptor, isOptional = true)
        element("licenseStewardUrl", String.serializer().nullable.descriptor, isOptional = true)
        element("links", LicenseLink.serializer().nullable.descriptor, isOptional = true)
    }

    override fun deserialize(decoder: Decoder): LicenseLabelEntry = decoder.decodeStructure(descriptor) {
        var seen = 0
        val s = arrayOfNulls<String>(5)
        var approved = false
        var links: LicenseLink? = null
        while (true) {
            val i = decodeElementIndex(descriptor)
            when (i) {
                CompositeDecoder.DECODE_DONE -> break
                0, 1, 2, 3 -> s[i] = decodeStringElement(descriptor, i)
                4 -> approved = decodeBooleanElement(descriptor, 4)
                // Element 5 goes into slot 4, not slot 5, because the array has only five slots.
                5 -> s[4] = decodeNullableSerializableElement(descriptor, 5, String.serializer())
                6 -> links = decodeNullableSerializableElement(descriptor, 6, LicenseLink.serializer())
                else -> throw SerializationException("Unknown index $i")
            }
            // Each element read sets its own bit, and an unknown index has already thrown before
            // this line.
            seen = seen or (1 shl i)
        }
        // Strings that were absent reach the constructor as null, with their bit clear in seen.
        // Absent approved and links pass their defaults, false and null.
        LicenseLabelEntry(seen, s[0], s[1], s[2], s[3], approved, s[4], links)
    }

    override fun serialize(encoder: Encoder, value: LicenseLabelEntry) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.id)
        encodeStringElement(descriptor, 1, value.name)
        encodeStringElement(descriptor, 2, value.spdxId)
        // Every element is written, optional ones included, so version and approved appear in the
        // output even when they were absent from the input.
        encodeStringElement(descriptor, 3, value.version)
        encodeBooleanElement(descriptor, 4, value.approved)
        encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.licenseStewardUrl)
        encodeNullableSerializableElement(descriptor, 6, LicenseLink.serializer(), value.links)
    }
}

/** LicenseLabelEntry's serializer as the app names it; generatedSerializer() gives its descriptor. */
object LicenseLabelEntrySerializer : SerializerWrap(LicenseLabelEntryFields) {
    fun generatedSerializer(): SerialDescriptor = descriptor
}

class LicenseLabelEntryCompanion {
    fun serializer(): KSerializer = LicenseLabelEntrySerializer
}
