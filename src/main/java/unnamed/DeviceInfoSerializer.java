/*
 * Converts DeviceInfoData to and from a six-element kotlinx.serialization structure of platform,
 * androidSdkInt, version, manufacturer, model and ram. One static descriptor fixes the element
 * names and indices. childSerializers, deserialize and serialize all follow that index order, so
 * all three must change together. Manufacturer and model are the only nullable elements.
 * Deserializing records which elements were read in a bit mask, which is passed to the
 * DeviceInfoData constructor.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class DeviceInfoSerializer implements GeneratedSerializer {
    /**
     * Single shared instance, which the descriptor below also refers to.
     */
    public static final DeviceInfoSerializer INSTANCE = new DeviceInfoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Elements are added in index order 0 to 5, and none is marked optional (second argument
        // false).
        PluginGeneratedSerialDescriptor serialDescriptorBuilder = new PluginGeneratedSerialDescriptor("world.respect.datalayer.school.model.DeviceInfo", INSTANCE, 6);
        serialDescriptorBuilder.addElement("platform", false);
        serialDescriptorBuilder.addElement("androidSdkInt", false);
        serialDescriptorBuilder.addElement("version", false);
        serialDescriptorBuilder.addElement("manufacturer", false);
        serialDescriptorBuilder.addElement("model", false);
        serialDescriptorBuilder.addElement("ram", false);
        descriptor = serialDescriptorBuilder;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Indices 3 and 4 take nullable strings, while index 2 uses the non-nullable string
        // serializer.
        KSerializer manufacturerSerializer = SerializerUtils.nullable(stringSerializer);
        KSerializer modelSerializer = SerializerUtils.nullable(stringSerializer);
        return new KSerializer[]{PlatformSerializer.INSTANCE, IntSerializer.INSTANCE, stringSerializer, manufacturerSerializer, modelSerializer, LongSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        Platform platform;
        int i;
        String manufacturer;
        String model;
        String version;
        int androidSdkInt;
        long ram;
        // When the decoder reads strictly in order, all six elements are read straight through and
        // the mask is 63, that is 1|2|4|8|16|32.
        if (compositeDecoder.decodeSequentially()) {
            platform = (Platform) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, PlatformSerializer.INSTANCE, null);
            androidSdkInt = compositeDecoder.decodeIntElement(serialDescriptor, 1);
            version = compositeDecoder.decodeStringElement(serialDescriptor, 2);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            manufacturer = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, stringSerializer, null);
            model = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, stringSerializer, null);
            ram = compositeDecoder.decodeLongElement(serialDescriptor, 5);
            i = 63;
        } else {
            // Otherwise elements arrive in any order. Fields start at null or zero, and each index
            // read sets its bit. Example: reading only 0, 2 and 5 gives 1|4|32 = 37.
            boolean reading = true;
            androidSdkInt = 0;
            platform = null;
            model = null;
            version = null;
            ram = 0L;
            i = 0;
            manufacturer = null;
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (index) {
                    // -1 is the decoder's signal that no elements remain.
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // The previous value is passed in as the old value, so a repeated element
                        // replaces it.
                        platform = (Platform) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, PlatformSerializer.INSTANCE, platform);
                        i |= 1;
                        break;
                    case 1:
                        androidSdkInt = compositeDecoder.decodeIntElement(serialDescriptor, 1);
                        i |= 2;
                        break;
                    case 2:
                        version = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                        i |= 4;
                        break;
                    case 3:
                        manufacturer = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, manufacturer);
                        i |= 8;
                        break;
                    case 4:
                        model = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, model);
                        i |= 16;
                        break;
                    case 5:
                        ram = compositeDecoder.decodeLongElement(serialDescriptor, 5);
                        i |= 32;
                        break;
                    // An index outside 0..5 goes to ValidationUtils.unexpected, and null is
                    // returned without ending the structure.
                    default:
                        ValidationUtils.unexpected(index);
                        return null;
                }
            }
        }
        // The structure is closed before the result is built.
        compositeDecoder.endStructure(serialDescriptor);
        return new DeviceInfoData(i, platform, androidSdkInt, version, manufacturer, model, ram);
    }

    @Override
    public final void serialize(
            Encoder encoder,
            Object obj2
    ) {
        // The value must be a DeviceInfoData, and getClass() throws NullPointerException on null.
        DeviceInfoData deviceInfo = (DeviceInfoData) obj2;
        deviceInfo.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Elements are written in descriptor order; manufacturer and model may be written as null.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, PlatformSerializer.INSTANCE, deviceInfo.platform);
        compositeEncoder.encodeIntElement(serialDescriptor, 1, deviceInfo.androidSdkInt);
        compositeEncoder.encodeStringElement(serialDescriptor, 2, deviceInfo.version);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, stringSerializer, deviceInfo.manufacturer);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, stringSerializer, deviceInfo.model);
        compositeEncoder.encodeLongElement(serialDescriptor, 5, deviceInfo.ram);
        compositeEncoder.endStructure(serialDescriptor);
    }
}
