/*
 * Gives each serializer object the generated kotlinx.serialization serializer of its nested Model
 * class, wrapped in SerializerWrap, with the serial name fixed by @SerialName. Item, Payload and
 * Path also implement TypeSerializer.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/*
 * The generated serializers that the serializer companions hand out (SerializerHolder and
 * SerializerHolder2: ItemSerializer; SerializerHolder3: PayloadSerializer; SerializerHolder4:
 * SerializerBase; SerializerCompanion and SerializerProvider: CompanionModelSerializer;
 * SerializerProvider3; SerializerCompanion2: AboutStateSerializer; SlotSerializers: SlotSerializer;
 * PathSerializerHolder: PathSerializer). Their models are in no file and no caller names a field,
 * so each is the real kotlinx.serialization serializer of its model with no fields yet (as routes
 * known only by their serializer are): a model's fields go into its Model class when a file names them.
 */

object ItemSerializer : SerializerWrap(ItemSerializer.Model.serializer()), TypeSerializer {
    /**
     * With no properties, a Model encodes to an empty structure ({} in JSON) and decodes from one.
     */
    @Serializable @SerialName("Item") class Model
}

object PayloadSerializer : SerializerWrap(PayloadSerializer.Model.serializer()), TypeSerializer {
    @Serializable @SerialName("Payload") class Model
}

object SerializerBase : SerializerWrap(SerializerBase.Model.serializer()) {
    @Serializable @SerialName("SerializerBase") class Model
}

/** ModelSerializer.INSTANCE to its two companions; ModelSerializer itself is the KSerializer ring. */
object CompanionModelSerializer : SerializerWrap(CompanionModelSerializer.Model.serializer()) {
    /**
     * The serial name is "Model", not the object's own name, so "Model" is what appears in its
     * descriptor.
     */
    @Serializable @SerialName("Model") class Model
}

/**
 * Its serial name drops the Serializer suffix and reads "SerializerProvider3".
 */
object SerializerProvider3Serializer : SerializerWrap(SerializerProvider3Serializer.Model.serializer()) {
    @Serializable @SerialName("SerializerProvider3") class Model
}

object AboutStateSerializer : SerializerWrap(AboutStateSerializer.Model.serializer()) {
    @Serializable @SerialName("AboutState") class Model
}

object SlotSerializer : SerializerWrap(SlotSerializer.Model.serializer()) {
    @Serializable @SerialName("Slot") class Model
}

object PathSerializer : SerializerWrap(PathSerializer.Model.serializer()), TypeSerializer {
    @Serializable @SerialName("Path") class Model
}
