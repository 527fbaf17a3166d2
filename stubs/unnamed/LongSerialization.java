// Another name of the built-in Long serializer: the first commit's LongSerializer and its
// descriptor.
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class LongSerialization {
    public static final LongSerializer INSTANCE = LongSerializer.INSTANCE;
    public static final SerialDescriptor DESCRIPTOR = LongSerializer.descriptor;
}
