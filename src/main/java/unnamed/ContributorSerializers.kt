/*
 * Serializes an OPDS contributor with a hand-written kotlinx serializer. name is a required
 * string; identifier, sortAs and links are optional and written only when non-null. Decoding
 * records in a bitmask which element indexes appeared and passes that mask with the values to
 * ContributorObject. SerializerFactory builds the link list serializer on demand, and
 * ContributorCompanion returns the wrapped ContributorSerializer.
 */
package unnamed

import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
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

/** An OPDS publication's contributor (ContributorObject: name, identifier, sortAs, links). */
abstract class ContributorEntry

/**
 * Shared by the descriptor, both directions of the serializer and SerializerFactory kind 16, so
 * links are encoded one way everywhere.
 */
private val contributorLinks = ListSerializer(FeedLink.serializer())

/** Lazily built child serializers, picked by kind: 16 is a contributor's list of links. */
class SerializerFactory(private val kind: Byte) : ResourceSource {
    // Any kind but 16 throws IllegalArgumentException; kind 3, for example, gives the message
    // "kind 3".
    override fun invoke(): Any = when (kind.toInt()) {
        16 -> SerializerWrap(contributorLinks)
        else -> throw IllegalArgumentException("kind $kind")
    }
}

private object ContributorFields : RealSerializer<ContributorObject> {
    private val optionalString = String.serializer().nullable
    /**
     * The element order here fixes indexes 0 to 3 used in deserialize and serialize; reordering
     * these lines changes which bit and index mean which field.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("world.respect.lib.opds.model.ReadiumContributorObject") {
        element("name", String.serializer().descriptor)
        element("identifier", optionalString.descriptor, isOptional = true)
        element("sortAs", optionalString.descriptor, isOptional = true)
        element("links", contributorLinks.nullable.descriptor, isOptional = true)
    }

    override fun deserialize(decoder: Decoder): ContributorObject = decoder.decodeStructure(descriptor) {
        var seen = 0
        var name: String? = null
        var identifier: String? = null
        var sortAs: String? = null
        var links: List<FeedLink>? = null
        while (true) {
            val i = decodeElementIndex(descriptor)
            when (i) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> name = decodeStringElement(descriptor, 0)
                1 -> identifier = decodeNullableSerializableElement(descriptor, 1, optionalString)
                2 -> sortAs = decodeNullableSerializableElement(descriptor, 2, optionalString)
                3 -> links = decodeNullableSerializableElement(descriptor, 3, contributorLinks.nullable)
                else -> throw SerializationException("Unknown index $i")
            }
            // Bit i marks element i as read, so input with only name and links gives 0b1001 = 9.
            // The break for DECODE_DONE comes first, so the end marker never sets a bit.
            seen = seen or (1 shl i)
        }
        // name can still be null here when the input had no name element; the seen mask goes along
        // with the values.
        ContributorObject(seen, name, identifier, sortAs, links)
    }

    override fun serialize(encoder: Encoder, value: ContributorObject) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.name)
        // Null optionals are skipped, so a null identifier writes no key at all rather than an
        // explicit null.
        if (value.identifier != null) encodeNullableSerializableElement(descriptor, 1, optionalString, value.identifier)
        if (value.sortAs != null) encodeNullableSerializableElement(descriptor, 2, optionalString, value.sortAs)
        @Suppress("UNCHECKED_CAST")
        if (value.links != null) encodeNullableSerializableElement(descriptor, 3, contributorLinks, value.links as List<FeedLink>)
    }
}

object ContributorSerializer : SerializerWrap(ContributorFields)

class ContributorCompanion {
    fun serializer(): KSerializer = ContributorSerializer
}
