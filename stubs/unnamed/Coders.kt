// Stand-ins for kotlinx.serialization's Decoder, Encoder, CompositeDecoder and CompositeEncoder
// under the app's names (ValueDecoder, InlineDecoder, StructureDecoder, tm1, r41, ValueEncoder,
// StructureEncoder, y22, s41). Each IS the real interface; the wrappers below hand every call on
// to the real coder that the format (Json) passes in.
@file:Suppress("UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)

package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

interface ValueDecoder : Decoder {
    override fun beginStructure(descriptor: SerialDescriptor): StructureDecoder
    fun decodeInlineValue(descriptor: SerialDescriptor): InlineDecoder
}

interface InlineDecoder : Decoder {
    fun readShort(): Short = decodeShort()
}

interface StructureDecoder : CompositeDecoder

interface tm1 : Decoder {
    fun e(descriptor: SerialDescriptor): r41
}

interface r41 : CompositeDecoder {
    fun U(): Boolean = decodeSequentially()
    fun t(descriptor: SerialDescriptor): Int = decodeElementIndex(descriptor)
    fun N(descriptor: SerialDescriptor, index: Int, deserializer: DeserializationStrategy<Any?>, previous: Any?): Any? =
        decodeNullableSerializableElement(descriptor, index, deserializer, previous)
    fun d(descriptor: SerialDescriptor) = endStructure(descriptor)
}

interface ValueEncoder : Encoder {
    override fun beginStructure(descriptor: SerialDescriptor): StructureEncoder
    fun encodeInlineValue(descriptor: SerialDescriptor): ValueEncoder
    fun writeShort(value: Short) = encodeShort(value)
}

interface StructureEncoder : CompositeEncoder

interface y22 : Encoder {
    fun e(descriptor: SerialDescriptor): s41
}

interface s41 : CompositeEncoder {
    fun b(descriptor: SerialDescriptor, index: Int): Boolean = shouldEncodeElementDefault(descriptor, index)
    fun Y(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<Any?>, value: Any?) =
        encodeNullableSerializableElement(descriptor, index, serializer, value)
    fun d(descriptor: SerialDescriptor) = endStructure(descriptor)
}

class DecoderWrap(val real: Decoder) : ValueDecoder, InlineDecoder, tm1, Decoder by real {
    override fun beginStructure(descriptor: SerialDescriptor) = StructureDecoderWrap(real.beginStructure(descriptor))
    override fun decodeInlineValue(descriptor: SerialDescriptor) = DecoderWrap(real.decodeInline(descriptor))
    override fun e(descriptor: SerialDescriptor) = beginStructure(descriptor)
}

class StructureDecoderWrap(val real: CompositeDecoder) : StructureDecoder, r41, CompositeDecoder by real

class EncoderWrap(val real: Encoder) : ValueEncoder, y22, Encoder by real {
    override fun beginStructure(descriptor: SerialDescriptor) = StructureEncoderWrap(real.beginStructure(descriptor))
    override fun encodeInlineValue(descriptor: SerialDescriptor) = EncoderWrap(real.encodeInline(descriptor))
    override fun e(descriptor: SerialDescriptor) = beginStructure(descriptor)
}

class StructureEncoderWrap(val real: CompositeEncoder) : StructureEncoder, s41, CompositeEncoder by real

object Coders {
    @JvmStatic fun decoder(decoder: Decoder): DecoderWrap = decoder as? DecoderWrap ?: DecoderWrap(decoder)
    @JvmStatic fun encoder(encoder: Encoder): EncoderWrap = encoder as? EncoderWrap ?: EncoderWrap(encoder)
}
