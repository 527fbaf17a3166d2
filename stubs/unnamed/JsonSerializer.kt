// Stand-in for kotlinx.serialization.json.Json (sealed there, so wrapped) under the name
// JsonSerializer, and its JsonConfiguration as JsonConfig: encode/decode hand on to the real
// Json's encodeToString/decodeFromString.
package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration

class JsonSerializer(@JvmField val real: Json) {
    @JvmField val config = JsonConfig(real.configuration)

    fun <T> encode(serializer: SerializationStrategy<T>, value: T): String = real.encodeToString(serializer, value)

    fun <T> decode(deserializer: DeserializationStrategy<T>, string: String): T = real.decodeFromString(deserializer, string)

    companion object {
        @JvmField val DEFAULT = JsonSerializer(Json)
        val default get() = DEFAULT
    }
}

class JsonConfig(@JvmField val real: JsonConfiguration)
