// Stand-in for kotlinx PluginGeneratedSerialDescriptor as a type: wraps a real one;
// addElement/pushAnnotation hand on to it.
package unnamed;

import java.lang.annotation.Annotation;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public class PluginDescriptor extends DescriptorWrap {
    public PluginDescriptor(PluginGeneratedSerialDescriptor real) { super(real); }

    public final void addElement(String name, boolean optional) { ((PluginGeneratedSerialDescriptor) real).addElement(name, optional); }

    public final void pushAnnotation(Annotation annotation) { ((PluginGeneratedSerialDescriptor) real).pushAnnotation(annotation); }
}
