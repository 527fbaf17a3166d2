/*
 * Holds hand-written kotlinx.serialization serializers for three value types. TextPayload and
 * LinkValue each have one required string field; TimedToken has a string, a long and an int. Each
 * decoder accepts fields in whatever order the decoder yields them and records the ones it saw as
 * bits of a mask. It then hands that mask, with the values, to the type's constructor.
 * SerializerWrap objects wrap these serializers, and the companion classes return the wrappers
 * through serializer().
 */
package unnamed

import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.KSerializer as RealSerializer

/** What ShareViewModel shares (TextPayload). */
interface PayloadContent

/** A one-string link payload (LinkValue). */
interface LinkHolder

/** Serializer of a class of one required string field, built by [make] from (seen mask, value). */
internal class OneStringSerializer<T : Any>(name: String, private val field: String, private val read: (T) -> String,
                                           private val make: (Int, String?) -> T) : RealSerializer<T> {
    /**
     * A single element at index 0, named by field; decoders match an incoming key with this name
     * to index 0.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(name) { element(field, String.serializer().descriptor) }

    override fun deserialize(decoder: Decoder): T = decoder.decodeStructure(descriptor) {
        var seen = 0
        var value: String? = null
        while (true) {
            // Reads until DECODE_DONE, so the field may appear once or not at all. Any index other
            // than 0 fails with SerializationException.
            when (val i = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> { value = decodeStringElement(descriptor, 0); seen = 1 }
                else -> throw SerializationException("Unknown index $i")
            }
        }
        // seen is 1 when the field was read. When the field is absent, seen is 0 and value is
        // null, so an empty object {} reaches make(0, null).
        make(seen, value)
    }

    override fun serialize(encoder: Encoder, value: T) = encoder.encodeStructure(descriptor) {
        // Always writes the one field, taking it from read(value).
        encodeStringElement(descriptor, 0, read(value))
    }
}

/**
 * TextPayload's field is named "text" and read back through it.text.
 */
object PayloadDescriptorHolder : SerializerWrap(OneStringSerializer<TextPayload>("TextPayload", "text", { it.text }, ::TextPayload)) {
    fun descriptor(): SerialDescriptor = descriptor
}

class TextPayloadCompanion {
    fun serializer(): KSerializer = PayloadDescriptorHolder
}

/**
 * LinkValue's field is named "value".
 */
object LinkValueSerializer : SerializerWrap(OneStringSerializer<LinkValue>("LinkValue", "value", { it.value }, ::LinkValue)) {
    fun generatedSerializer(): SerialDescriptor = descriptor
}

class LinkValueCompanion {
    fun serializer(): KSerializer = LinkValueSerializer
}

/** TimedToken: token, expiresAt and version, all required. */
private object TimedTokenFields : RealSerializer<TimedToken> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("TimedToken") {
        element("token", String.serializer().descriptor)
        element("expiresAt", Long.serializer().descriptor)
        element("version", Int.serializer().descriptor)
    }

    override fun deserialize(decoder: Decoder): TimedToken = decoder.decodeStructure(descriptor) {
        var seen = 0
        var token: String? = null
        // expiresAt and version stay 0 when absent; only the mask tells the constructor whether
        // they were really present.
        var expiresAt = 0L
        var version = 0
        // Fields may come in any order, and an index the descriptor does not define throws
        // SerializationException.
        while (true) {
            val i = decodeElementIndex(descriptor)
            when (i) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> token = decodeStringElement(descriptor, 0)
                1 -> expiresAt = decodeLongElement(descriptor, 1)
                2 -> version = decodeIntElement(descriptor, 2)
                else -> throw SerializationException("Unknown index $i")
            }
            // Marks field i as seen: token sets bit 0 (1), expiresAt bit 1 (2) and version bit 2
            // (4), so all three give 7. DECODE_DONE breaks out before this line, so no negative
            // shift occurs.
            seen = seen or (1 shl i)
        }
        // The constructor takes its arguments as mask, version, expiresAt, token, which is not the
        // element order.
        TimedToken(seen, version, expiresAt, token)
    }

    /**
     * Writes all three fields in element order; none is ever left out.
     */
    override fun serialize(encoder: Encoder, value: TimedToken) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.token)
        encodeLongElement(descriptor, 1, value.expiresAt)
        encodeIntElement(descriptor, 2, value.version)
    }
}

object TimedTokenSerializer : SerializerWrap(TimedTokenFields) {
    fun generatedSerializer(): SerialDescriptor = descriptor
}

class TimedTokenCompanion {
    fun serializer(): KSerializer = TimedTokenSerializer
}
