/*
 * Serialises the compatible-app manifest with kotlinx.serialization. A LangMap is read from either
 * a JSON object keyed by language or a single string, and a URI is read as a plain string. Every
 * class goes through one generic FieldsSerializer, which is driven by a list of named fields, a
 * bit mask of required fields, and make/read functions. ManifestSerializer and ResultSerializer
 * wrap these for the manifest and its screenshots, while ManifestCompanion and SerializerLambda
 * hand them out on request.
 */
package unnamed

import kotlinx.serialization.KSerializer as RealSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

/*
 * The compatible-app manifest's parts (RespectAppManifest, Screenshot): the language map of its
 * texts, its URIs, its Android details, and their serializers over the real kotlinx.serialization.
 */

/** A text in several languages: a JSON object of language tag to text, or one plain string (language ""). */
open class LangMap(@JvmField val texts: Map<String, String>) {
    /** The text in [lang], else in English, else the first one. */
    fun text(lang: String = java.util.Locale.getDefault().language): String =
        texts[lang] ?: texts["en"] ?: texts[""] ?: texts.values.firstOrNull().orEmpty()

    /**
     * Equality also needs the same runtime class, so a LangMap and a ScreenshotDescription with
     * the same texts are not equal; hashCode uses only texts, which keeps it consistent with
     * equals.
     */
    override fun equals(other: Any?) = other is LangMap && other.javaClass == javaClass && other.texts == texts
    override fun hashCode() = texts.hashCode()
    override fun toString() = texts.toString()
}

/** A screenshot's description (a language map). */
class ScreenshotDescription(texts: Map<String, String>) : LangMap(texts)

/**
 * The descriptor says primitive string, but deserialize also accepts a JSON object when the
 * decoder is a JsonDecoder.
 */
private class LangMapSerializer<T : LangMap>(name: String, private val make: (Map<String, String>) -> T) : RealSerializer<T> {
    private val map = MapSerializer(String.serializer(), String.serializer())
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(name, PrimitiveKind.STRING)
    override fun deserialize(decoder: Decoder): T {
        // A decoder that is not a JsonDecoder gives null here and falls through to a plain
        // decodeString.
        val json = (decoder as? JsonDecoder)?.decodeJsonElement()
        return when {
            // For example, {"en":"Maths","ne":"Ganit"} becomes the map en→Maths, ne→Ganit;
            // jsonPrimitive throws if any value is an object or an array.
            json is JsonObject -> make(json.mapValues { it.value.jsonPrimitive.content })
            // A bare JSON string such as "Maths" becomes the single entry ""→"Maths", which text()
            // falls back to.
            json != null -> make(mapOf("" to json.jsonPrimitive.content))
            else -> make(mapOf("" to decoder.decodeString()))
        }
    }
    override fun serialize(encoder: Encoder, value: T) {
        // Only a map whose one key is "" is written back as a plain string. {"":"A","en":"B"} goes
        // out as an object, and an empty map goes out as an empty object, so the form that was
        // read survives a round trip.
        val plain = value.texts.keys == setOf("")
        if (plain) encoder.encodeString(value.texts.getValue("")) else encoder.encodeSerializableValue(map, value.texts)
    }
}

/** A URI as the manifest gives it (absolute or relative to the manifest's URL). */
class UriValue(@JvmField val uri: String) {
    /** This URI resolved against [base] (the manifest's URL). */
    fun resolve(base: String): String = java.net.URI(base).resolve(uri).toString()
    /**
     * Equality compares the raw strings only, so "a/b" and "./a/b" are different values even
     * though resolve gives the same result for both.
     */
    override fun equals(other: Any?) = other is UriValue && other.uri == uri
    override fun hashCode() = uri.hashCode()
    override fun toString() = uri
}

private object UriValueSerializer : RealSerializer<UriValue> {
    override val descriptor = PrimitiveSerialDescriptor("UriValue", PrimitiveKind.STRING)
    /**
     * Any string is accepted as it is; nothing is checked or resolved until resolve(base) is
     * called.
     */
    override fun deserialize(decoder: Decoder) = UriValue(decoder.decodeString())
    override fun serialize(encoder: Encoder, value: UriValue) = encoder.encodeString(value.uri)
}

/** A compatible app's Android details: its package and, optionally, where its source code is. */
data class AndroidDetails(val packageId: String, val sourceCode: NamedText? = null)

/**
 * A class serializer over element serializers: decodes the fields in any order into an array and
 * builds the value from (seen mask, fields); [read] gives a value's fields (null: not written).
 */
private class FieldsSerializer<T : Any>(
    name: String,
    private val fields: List<Pair<String, RealSerializer<*>>>,
    private val required: Int,
    private val make: (Int, Array<Any?>) -> T,
    private val read: (T) -> List<Any?>,
) : RealSerializer<T> {
    /**
     * Element i is optional exactly when bit i of required is clear. For example, AndroidDetails
     * passes 1, so packageId is required and sourceCode is optional.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(name) {
        fields.forEachIndexed { i, (n, s) -> element(n, s.descriptor, isOptional = required and (1 shl i) == 0) }
    }

    /**
     * Fields may arrive in any order. A field that appears twice overwrites its earlier value, and
     * each field present sets its bit in seen.
     */
    override fun deserialize(decoder: Decoder): T = decoder.decodeStructure(descriptor) {
        val values = arrayOfNulls<Any?>(fields.size)
        var seen = 0
        while (true) {
            val i = decodeElementIndex(descriptor)
            if (i == CompositeDecoder.DECODE_DONE) break
            // Stops on an index outside the field list instead of writing past the values array.
            if (i !in fields.indices) throw SerializationException("Unknown index $i")
            values[i] = decodeSerializableElement(descriptor, i, fields[i].second)
            // For example, reading only name (0) and license (2) gives seen = 0b101 = 5.
            seen = seen or (1 shl i)
        }
        // make receives both the presence mask and the values; absent fields stay null in the
        // array.
        make(seen, values)
    }

    /**
     * Every null that read returns is left out of the output, whether the field is required or
     * not.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: T) = encoder.encodeStructure(descriptor) {
        read(value).forEachIndexed { i, v ->
            if (v != null) encodeSerializableElement(descriptor, i, fields[i].second as RealSerializer<Any>, v)
        }
    }
}

/**
 * The website, android.sourceCode and screenshot url fields all share this one serializer and are
 * cast to NamedText after decoding.
 */
private val urlSerializer = uu7.a as RealSerializer<*>

/** RespectAppManifest's serializer: name, license, learningUnits and defaultLaunchUri are required. */
object ManifestSerializer : SerializerWrap(
    FieldsSerializer(
        "world.respect.datalayer.compatibleapps.model.RespectAppManifest",
        listOf(
            "name" to LangMapSerializer("LangMap", ::LangMap), "description" to LangMapSerializer("LangMap", ::LangMap),
            "license" to String.serializer(), "website" to urlSerializer, "icon" to UriValueSerializer,
            "learningUnits" to UriValueSerializer, "defaultLaunchUri" to UriValueSerializer,
            "android" to FieldsSerializer(
                "AndroidDetails", listOf("packageId" to String.serializer(), "sourceCode" to urlSerializer), 1,
                { _, v -> AndroidDetails(v[0] as String, v[1] as NamedText?) }, { listOf(it.packageId, it.sourceCode) },
            ),
            "web" to WebDetailsSerializer.INSTANCE, "screenshots" to ListSerializer(ScreenshotFields),
        ),
        0x65,
        { seen, v ->
            RespectAppManifest(
                seen, v[0] as LangMap?, v[1] as LangMap?, v[2] as String?, v[3] as NamedText?, v[4] as UriValue?,
                v[5] as UriValue?, v[6] as UriValue?, v[7] as AndroidDetails?, v[8] as WebDetails?, v[9] as List<*>?,
            )
        },
        { listOf(it.name, it.description, it.license, it.website, it.icon, it.learningUnits, it.defaultLaunchUri, it.android, it.web, it.screenshots) },
    ),
)

/**
 * Required mask 3 sets bits 0 and 1, so both url and description are non-optional.
 * ResultSerializer, the manifest's screenshots list and SerializerLambda all use this same
 * instance.
 */
private val ScreenshotFields = FieldsSerializer(
    "world.respect.datalayer.compatibleapps.model.RespectAppManifest.Screenshot",
    listOf("url" to urlSerializer, "description" to LangMapSerializer("ScreenshotDescription", ::ScreenshotDescription)),
    3,
    { seen, v -> Screenshot(seen, v[0] as NamedText?, v[1] as ScreenshotDescription?) },
    { listOf(it.url, it.description) },
)

/** Screenshot's serializer. */
object ResultSerializer : SerializerWrap(ScreenshotFields)

class ManifestCompanion {
    // Returns the single ManifestSerializer object on every call.
    fun serializer(): pk3 = ManifestSerializer
}

/** The merged lambdas that give a serializer lazily; kind 19 is the list of screenshots'. */
class SerializerLambda(@JvmField val kind: Byte) : () -> Any {
    /**
     * Builds a new ListSerializer on each call. Any kind other than 19, such as 5, throws
     * IllegalArgumentException.
     */
    override fun invoke(): Any = when (kind.toInt()) {
        19 -> ListSerializer(ScreenshotFields)
        else -> throw IllegalArgumentException("No serializer of kind $kind")
    }
}
