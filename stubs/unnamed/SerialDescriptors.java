// Stand-in for kotlinx buildClassSerialDescriptor / buildSerialDescriptor: hands on to them, the
// builder lambda seeing a DescriptorBuilder.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;

public final class SerialDescriptors {
    public static BuiltSerialDescriptor buildClassDescriptor(String serialName, SerialDescriptor[] typeParameters, Function1 init) {
        return new BuiltSerialDescriptor(SerialDescriptorsKt.buildClassSerialDescriptor(serialName, typeParameters, b -> {
            init.invoke(new DescriptorBuilder(b));
            return Unit.INSTANCE;
        }));
    }

    public static BuiltSerialDescriptor buildDescriptor(String serialName, SerialKind kind, SerialDescriptor[] typeParameters, Function1 init) {
        return new BuiltSerialDescriptor(SerialDescriptorsKt.buildSerialDescriptor(serialName, kind, typeParameters, b -> {
            init.invoke(new DescriptorBuilder(b));
            return Unit.INSTANCE;
        }));
    }
}
