// A real kotlinx SerialDescriptor seen as AnnotatedText: every member hands on to it.
package unnamed;

import java.util.List;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

public class DescriptorWrap implements SerialDescriptorNames {
    public final SerialDescriptor real;

    public DescriptorWrap(SerialDescriptor real) { this.real = real; }

    public static AnnotatedText of(SerialDescriptor d) { return d instanceof AnnotatedText ? (AnnotatedText) d : new DescriptorWrap(d); }

    public String getSerialName() { return real.getSerialName(); }

    public SerialKind getKind() { return real.getKind(); }

    public boolean isNullable() { return real.isNullable(); }

    public boolean isInline() { return real.isInline(); }

    public List getAnnotations() { return real.getAnnotations(); }

    public int getElementsCount() { return real.getElementsCount(); }

    public String getElementName(int index) { return real.getElementName(index); }

    public int getElementIndex(String name) { return real.getElementIndex(name); }

    public List getElementAnnotations(int index) { return real.getElementAnnotations(index); }

    public SerialDescriptor getElementDescriptor(int index) { return real.getElementDescriptor(index); }

    public boolean isElementOptional(int index) { return real.isElementOptional(index); }

    /**
     * Another wrap is unwrapped first, so it equals a wrap or bare descriptor whose real
     * descriptor equals this one's.
     */
    public boolean equals(Object other) { return real.equals(other instanceof DescriptorWrap ? ((DescriptorWrap) other).real : other); }

    public int hashCode() { return real.hashCode(); }

    public String toString() { return real.toString(); }
}
