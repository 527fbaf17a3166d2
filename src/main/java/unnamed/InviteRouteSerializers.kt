/*
 * Serializes two navigation routes whose fields are all strings, sharing one decode loop and one
 * encode helper. Decoding records in a bit mask which elements arrived and passes that mask to the
 * route's constructor. Encoding writes only the non-null fields, matched by position.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializers of the invite routes that no file holds: [EnterInviteCode] (the school's URL, required)
 * and [Acknowledgement] (school URL and invite code, both optional), with their companions.
 */
private const val NAV = "world.respect.shared.navigation."

/** Decodes a structure of string elements: the values by index and the mask of those present. */
private fun decodeStrings(decoder: Decoder, descriptor: SerialDescriptor): Pair<Array<String?>, Int> {
    // Sized from the descriptor, so slot i of the array holds element i.
    val values = arrayOfNulls<String>(descriptor.elementsCount)
    var mask = 0
    val c = decoder.beginStructure(descriptor)
    while (true) {
        val i = c.decodeElementIndex(descriptor)
        if (i == CompositeDecoder.DECODE_DONE) break
        if (i !in values.indices) ValidationUtils.unknownIndex(i)
        values[i] = c.decodeStringElement(descriptor, i)
        // Bit i is set for each element read. An Acknowledgement with only inviteCode gives mask
        // 2, and an empty object gives 0.
        mask = mask or (1 shl i)
    }
    // endStructure is reached only after DECODE_DONE, once every element has been read.
    c.endStructure(descriptor)
    return values to mask
}

private fun encodeStrings(encoder: Encoder, descriptor: SerialDescriptor, vararg values: String?) {
    val c = encoder.beginStructure(descriptor)
    // A null value is skipped, so that element is absent from the output. Values are matched by
    // position, so their order has to match the descriptor's elements.
    values.forEachIndexed { i, v -> if (v != null) c.encodeStringElement(descriptor, i, v) }
    c.endStructure(descriptor)
}

object EnterInviteCodeSerializer : KSerializer<EnterInviteCode> {
    /**
     * This element is required in the descriptor, unlike both of Acknowledgement's elements.
     */
    override val descriptor = buildClassSerialDescriptor(NAV + "EnterInviteCode") { element<String>("schoolUrlStr") }
    override fun deserialize(decoder: Decoder) = decodeStrings(decoder, descriptor).let { (v, mask) -> EnterInviteCode(mask, v[0]) }
    override fun serialize(encoder: Encoder, value: EnterInviteCode) = encodeStrings(encoder, descriptor, value.schoolUrlStr)
}

class EnterInviteCodeCompanion : RouteFactory {
    fun serializer(): KSerializer<EnterInviteCode> = EnterInviteCodeSerializer
}

object AcknowledgementSerializer : KSerializer<Acknowledgement> {
    override val descriptor = buildClassSerialDescriptor(NAV + "Acknowledgement") {
        element<String>("schoolUrlStr", isOptional = true)
        element<String>("inviteCode", isOptional = true)
    }
    /**
     * Acknowledgement's constructor takes the school URL before the mask, whereas
     * EnterInviteCode's takes the mask first.
     */
    override fun deserialize(decoder: Decoder) = decodeStrings(decoder, descriptor).let { (v, mask) -> Acknowledgement(v[0], mask, v[1]) }
    override fun serialize(encoder: Encoder, value: Acknowledgement) = encodeStrings(encoder, descriptor, value.schoolUrlStr, value.inviteCode)
}

class AcknowledgementCompanion {
    fun serializer(): KSerializer<Acknowledgement> = AcknowledgementSerializer
}

/** A route written in Java, which cannot implement the sealed [RespectAppRoute] itself. */
interface JavaRoute : RespectAppRoute
