/*
 * The wrappers keep the real xmlutil object in a field named real and pass calls on to it.
 * XmlClassInfo, XmlQNameInfo and NamespaceRef route equals and hashCode to that object, so two of
 * them match only when their real objects match. CapturingLambda builds the element type
 * descriptor from ParentInfo's typeDescriptor and context.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import javax.xml.namespace.QName;
import kotlin.collections.EmptyList;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import nl.adaptivity.xmlutil.Namespace;
import nl.adaptivity.xmlutil.QNameKt;
import nl.adaptivity.xmlutil.XmlUtil;
import nl.adaptivity.xmlutil.serialization.AnnotationsKt;
import nl.adaptivity.xmlutil.serialization.OutputKind;
import nl.adaptivity.xmlutil.serialization.XMLKt;
import nl.adaptivity.xmlutil.serialization.XmlConfig;
import nl.adaptivity.xmlutil.serialization.XmlNamespaceDeclSpec;
import nl.adaptivity.xmlutil.serialization.XmlNamespaceDeclSpecs;
import nl.adaptivity.xmlutil.serialization.XmlSerialName;
import nl.adaptivity.xmlutil.serialization.XmlSerializationPolicy;
import nl.adaptivity.xmlutil.serialization.structure.XmlDescriptor;
import nl.adaptivity.xmlutil.serialization.structure.XmlDescriptorKt;
import nl.adaptivity.xmlutil.serialization.structure.XmlTypeDescriptor;

// Stands in for xmlutil's structure types (nl.adaptivity.xmlutil.serialization.structure, 0.91) under
// the names ParentInfo uses, each wrapping or handing on to the real one: XmlClassInfo = the parent
// XmlDescriptor (its serial descriptor's element annotations seen through XmlAnnotationStandIn),
// XmlContext = XmlConfig, XmlQNameInfo = XmlSerializationPolicy.DeclaredNameInfo, ContentKind =
// OutputKind, NamespaceRef/NamespaceInfo = Namespace, ElementInfo = SafeParentInfo's members,
// CapturingLambda(19) = ParentInfo's element type descriptor lazy, and the helpers (QName from
// XmlSerialName, getXmlOverride, namespace decls, toCName) the real ones.
public final class XmlClassInfo {
    public final XmlDescriptor real;
    public final SerialType serialType;

    public XmlClassInfo(XmlDescriptor real) {
        this.real = real;
        this.serialType = new SerialType(new AnnotatedDescriptor(real.getSerialDescriptor()));
    }

    public QName getTagName() { return real.getTagName(); }

    @Override public boolean equals(Object o) { return o instanceof XmlClassInfo && ((XmlClassInfo) o).real.equals(real); }

    @Override public int hashCode() { return real.hashCode(); }

    /** The parent's serial type: its serial descriptor. */
    public static final class SerialType {
        public final AnnotatedText descriptor;

        SerialType(AnnotatedText descriptor) { this.descriptor = descriptor; }
    }

    /** The real serial descriptor whose element annotations come wrapped in their stand-ins. */
    static final class AnnotatedDescriptor extends DescriptorWrap {
        AnnotatedDescriptor(SerialDescriptor real) { super(real); }

        @Override public List getElementAnnotations(int index) { return XmlAnnotationStandIn.wrapAll(real.getElementAnnotations(index)); }
    }
}

final class XmlContext {
    final XmlConfig config;

    XmlContext(XmlConfig config) { this.config = config; }
}

final class XmlQNameInfo {
    final XmlSerializationPolicy.DeclaredNameInfo real;

    XmlQNameInfo(String serialName) { real = new XmlSerializationPolicy.DeclaredNameInfo(serialName); }

    XmlQNameInfo(String serialName, QName annotatedName, boolean isDefaultNamespace) {
        real = new XmlSerializationPolicy.DeclaredNameInfo(serialName, annotatedName, isDefaultNamespace);
    }

    @Override public boolean equals(Object o) { return o instanceof XmlQNameInfo && ((XmlQNameInfo) o).real.equals(real); }

    @Override public int hashCode() { return real.hashCode(); }

    @Override public String toString() { return real.toString(); }
}

enum ContentKind {
    Element, Attribute, Text, Mixed;

    /**
     * The mapping goes by constant name, so each constant must share its name with an OutputKind,
     * or valueOf throws IllegalArgumentException.
     */
    OutputKind real() { return OutputKind.valueOf(name()); }
}

class NamespaceRef {
    final Namespace real;

    NamespaceRef(Namespace real) { this.real = real; }

    @Override public boolean equals(Object o) { return o instanceof NamespaceRef && ((NamespaceRef) o).real.equals(real); }

    @Override public int hashCode() { return real.hashCode(); }
}

final class NamespaceInfo extends NamespaceRef {
    NamespaceInfo(Namespace real) { super(real); }
}

final class NamespaceUtils {
    static NamespaceInfo fromName(QName name) { return new NamespaceInfo(QNameKt.toNamespace(name)); }
}

final class DescriptorUtils {
    static final NamespaceInfo DEFAULT_NAMESPACE = new NamespaceInfo(XmlDescriptorKt.getDEFAULT_NAMESPACE());

    /** The descriptor that xmlutil serializes with (an XmlSerialDescriptor's override), as AnnotatedText. */
    static AnnotatedText resolve(SerialDescriptor descriptor) { return DescriptorWrap.of(XmlDescriptorKt.getXmlOverride(unwrap(descriptor))); }

    static SerialDescriptor unwrap(SerialDescriptor d) { return d instanceof DescriptorWrap ? ((DescriptorWrap) d).real : d; }
}

final class DescriptorKinds {
    static final SerialKind DIRECT = SerialKind.CONTEXTUAL.INSTANCE;
}

final class QNameFactory {
    static QName fromAnnotation(QualifiedNameAnnotation annotation, String serialName, NamespaceInfo parentNamespace) {
        return XMLKt.toQName((XmlSerialName) annotation.real(), serialName, parentNamespace.real);
    }
}

final class ChildLists {
    static ArrayList fromAnnotation(ChildrenAnnotation annotation) {
        Annotation real = annotation.real();
        return new ArrayList(real instanceof XmlNamespaceDeclSpecs ? AnnotationsKt.getNamespaces((XmlNamespaceDeclSpecs) real)
                : AnnotationsKt.getNamespaces((XmlNamespaceDeclSpec) real));
    }
}

final class EmptyListValue {
    static final List INSTANCE = EmptyList.INSTANCE;
}

final class NameFormatter {
    static String format(QName name) { return XmlUtil.toCName(name); }
}

interface ElementInfo {
    XmlClassInfo getContext();
    Boolean getRequired();
    ContentKind getContentKind();
    XmlTypeDescriptor getDescriptor();
    List getChildren();
    KSerializer getParent();
    boolean isAttributeOnly();
    NamespaceRef getNamespace();
    Boolean getDefaultable();
    ElementInfo copyWithParent(XmlContext xmlContext, KSerializer serializer);
    String getXmlName();
    Boolean getValueFlag();
    ValueAnnotation getXmlValueInfo();
    boolean isTransparent();
    AttributeAnnotation getXmlAttributeInfo();
    XmlQNameInfo getQname();
    Collection getAnnotations();
    XmlCollection getCollectionInfo();
    AnnotatedText getTypeDescriptor();
    Boolean getNullable();
    XmlTypeInfo getTypeInfo();
}

/** ParentInfo's lazy element type descriptor (kind 19), as xmlutil's ParentInfo builds it. */
final class CapturingLambda implements ResourceSource {
    final ParentInfo info;
    final XmlContext context;
    final byte kind;

    CapturingLambda(ParentInfo info, XmlContext context, byte kind) {
        this.info = info;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object a() {
        // Only kind 19 has a body. A contextual descriptor reuses the parent's own type
        // descriptor. Any other descriptor gets a new one, built from the unwrapped descriptor and
        // the tag parent's namespace.
        if (kind != 19) throw new IllegalStateException("CapturingLambda kind " + kind + " is in no file");
        if (info.typeDescriptor.getKind() == SerialKind.CONTEXTUAL.INSTANCE) return info.context.real.getTypeDescriptor();
        return new XmlTypeDescriptor(context.config, DescriptorUtils.unwrap(info.typeDescriptor), info.context.real.getTagParent().getNamespace());
    }
}
