// Stand-in for kotlinx ClassSerialDescriptorBuilder: wraps the real builder; element hands on to
// it.
package unnamed;

import java.util.Collections;
import java.util.List;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;

public class DescriptorBuilder {
    public final ClassSerialDescriptorBuilder real;
    /** The real builder's live list of element names. */
    public final List elementNames;

    public DescriptorBuilder(ClassSerialDescriptorBuilder real) {
        this.real = real;
        this.elementNames = real.getElementNames$kotlinx_serialization_core();
    }

    public DescriptorBuilder(String serialName) { this(new ClassSerialDescriptorBuilder(serialName)); }

    public final void element(String name, SerialDescriptor descriptor, boolean optional) {
        real.element(name, descriptor, Collections.emptyList(), optional);
    }

    /** element(name, descriptor) with the defaults (no annotations, not optional) that the mask asks for. */
    public static void element(DescriptorBuilder builder, String name, SerialDescriptor descriptor, int mask) {
        builder.element(name, descriptor, false);
    }
}
