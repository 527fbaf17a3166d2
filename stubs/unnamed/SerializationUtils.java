// Stand-in for kotlinx throwMissingFieldException: hands on to it (throws MissingFieldException).
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class SerializationUtils {
    public static void throwMissingFields(int seen, int golden, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, golden, descriptor);
    }

    public static void throwMissingField(int seen, int golden, SerialDescriptor descriptor) { throwMissingFields(seen, golden, descriptor); }

    public static void throwMissingFieldException(int seen, int golden, SerialDescriptor descriptor) { throwMissingFields(seen, golden, descriptor); }
}
