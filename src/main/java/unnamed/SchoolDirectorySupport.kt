/*
 * Converts school directories between their JSON, model and Room forms, and hashes URLs into row
 * keys. The JSON serializer reads the three fields in any order, records which ones arrived in a
 * bit mask handed to the model's constructor, and writes name only when present. Rows and models
 * convert by wrapping or unwrapping the base URL, and mapToEntity leaves the key 0 for the DAO's
 * insertList to set.
 */
package unnamed

import io.ktor.http.Url
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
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

/** RespectSchoolDirectory's JSON: invitePrefix and baseUrl (the URL's text) required, name optional. */
object RespectSchoolDirectoryJson : RealSerializer<RespectSchoolDirectory> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("world.respect.RespectSchoolDirectory") {
        element("invitePrefix", String.serializer().descriptor)
        element("baseUrl", String.serializer().descriptor)
        element("name", String.serializer().descriptor, isOptional = true)
    }

    override fun deserialize(decoder: Decoder): RespectSchoolDirectory = decoder.decodeStructure(descriptor) {
        // Bit i is set for each field read: invitePrefix is bit 0, baseUrl bit 1 and name bit 2.
        // Input with only invitePrefix and baseUrl therefore gives 0b011 = 3.
        var seen = 0
        val values = arrayOfNulls<String>(3)
        while (true) {
            val i = decodeElementIndex(descriptor)
            when (i) {
                CompositeDecoder.DECODE_DONE -> break
                0, 1 -> values[i] = decodeStringElement(descriptor, i)
                // name may be an explicit JSON null. It is stored as null but still sets bit 2.
                2 -> values[i] = decodeNullableSerializableElement(descriptor, i, String.serializer())
                else -> throw SerializationException("Unknown index $i")
            }
            seen = seen or (1 shl i)
        }
        // An absent baseUrl reaches the constructor as null. A present one is parsed with Url
        // before being wrapped in NamedText.
        RespectSchoolDirectory(seen, values[0], values[1]?.let { NamedText(Url(it)) }, values[2])
    }

    override fun serialize(encoder: Encoder, value: RespectSchoolDirectory) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.invitePrefix)
        encodeStringElement(descriptor, 1, value.baseUrl.text)
        // Skipping a null name fits its optional descriptor element, so the output never carries
        // "name": null.
        if (value.name != null) encodeStringElement(descriptor, 2, value.name)
    }
}

object RespectSchoolDirectorySerializer : SerializerWrap(RespectSchoolDirectoryJson)

class RespectSchoolDirectoryCompanion {
    fun serializer(): KSerializer = RespectSchoolDirectorySerializer
}

/** Keys of directory rows: a 64-bit hash of the directory's base URL, the same for the same URL. */
class KeyGenerator {
    /**
     * Starts from a fixed seed and, for each character in order, xors in the character code and
     * then multiplies by a fixed multiplier, letting Long overflow wrap. Equal texts always give
     * equal keys, though distinct texts can share one.
     */
    fun generateKey(text: String): Long = text.fold(-3750763034362895579L) { h, c -> (h xor c.code.toLong()) * 1099511628211L }
}

/** The stored directories as models, as the rows change. */
class SchoolEntries(rows: Flow<List<SchoolDirectoryEntity>>, capacity: Int) :
    Flow<List<RespectSchoolDirectory>> by rows.map({ list -> list.mapTo(ArrayList(capacity)) { it.toModel() } })

fun SchoolDirectoryEntity.toModel() = RespectSchoolDirectory(rdInvitePrefix, NamedText(Url(rdUrl)), rdName)

/**
 * The key is 0 here. SchoolDirectoryDao.insertList replaces every row's rdUid and rdUrl before
 * writing.
 */
fun RespectSchoolDirectory.mapToEntity() = SchoolDirectoryEntity(0, baseUrl.text, invitePrefix, name)
