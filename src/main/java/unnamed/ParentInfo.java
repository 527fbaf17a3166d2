package unnamed;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.QName;
import nl.adaptivity.xmlutil.serialization.structure.XmlTypeDescriptor;

public final class ParentInfo implements ElementInfo {

    public final XmlClassInfo context;
    public final int index;

    public final KSerializer parent;

    public final LazyValue lazyDescriptor;

    public final QualifiedNameAnnotation xmlElement;

    public final Boolean nullable;

    public final XmlTypeInfo typeInfo;

    public final Boolean valueFlag;

    public final ArrayList children;

    public final XmlCollection collectionInfo;

    public final AttributeAnnotation xmlAttributeInfo;

    public final ValueAnnotation xmlValueInfo;

    public final Boolean required;
    public final boolean transparent;
    public final boolean attributeOnly;

    public final Boolean defaultable;

    public final String xmlName;

    public final String[] namespaces;

    public final String[] enumValues;

    public final XmlQNameInfo qname;

    public final AnnotatedText typeDescriptor;

    public final ContentKind contentKind;

    public ParentInfo(XmlContext xmlContext, XmlClassInfo context, int index, XmlQNameInfo qname, ContentKind contentKind, KSerializer parent) {
        this.context = context;
        this.index = index;
        this.parent = parent;
        CapturingLambda initializer = new CapturingLambda(this, xmlContext, (byte) 19);
        this.lazyDescriptor = Lazies.create(LazyMode.PUBLICATION, initializer);
        QualifiedNameAnnotation xmlElement = null;
        Boolean nullable = null;
        XmlTypeInfo typeInfo = null;
        Boolean valueFlag = null;
        ArrayList children = null;
        XmlCollection collectionInfo = null;
        AttributeAnnotation xmlAttributeInfo = null;
        ValueAnnotation xmlValueInfo = null;
        Boolean required = null;
        boolean transparent = false;
        boolean attributeOnly = false;
        Boolean defaultable = null;
        String xmlName = null;
        String[] namespaces = null;
        String[] enumValues = null;
        // A later annotation of the same kind replaces an earlier one.
        Iterator iterator = context.serialType.descriptor.getElementAnnotations(index).iterator();
        while (iterator.hasNext()) {
            Annotation annotation = (Annotation) iterator.next();
            if (annotation instanceof QualifiedNameAnnotation) {
                xmlElement = (QualifiedNameAnnotation) annotation;
                continue;
            }
            if (annotation instanceof ElementAnnotation) {
                nullable = ((ElementAnnotation) annotation).value();
                continue;
            }
            if (annotation instanceof XmlTypeInfo) {
                typeInfo = (XmlTypeInfo) annotation;
                continue;
            }
            if (annotation instanceof ValueFlagAnnotation) {
                valueFlag = ((ValueFlagAnnotation) annotation).value();
                continue;
            }
            if (annotation instanceof ChildrenAnnotation) {
                children = ChildLists.fromAnnotation((ChildrenAnnotation) annotation);
                continue;
            }
            if (annotation instanceof XmlCollection) {
                collectionInfo = (XmlCollection) annotation;
                continue;
            }
            if (annotation instanceof AttributeAnnotation) {
                xmlAttributeInfo = (AttributeAnnotation) annotation;
                continue;
            }
            if (annotation instanceof ValueAnnotation) {
                xmlValueInfo = (ValueAnnotation) annotation;
                continue;
            }
            if (annotation instanceof RequiredAnnotation) {
                required = ((RequiredAnnotation) annotation).value();
                continue;
            }
            if (annotation instanceof TransparentAnnotation) {
                transparent = true;
                continue;
            }
            if (annotation instanceof AttributeOnlyAnnotation) {
                attributeOnly = true;
                continue;
            }
            if (annotation instanceof DefaultableAnnotation) {
                defaultable = ((DefaultableAnnotation) annotation).value();
                continue;
            }
            if (annotation instanceof XmlNameAnnotation) {
                xmlName = ((XmlNameAnnotation) annotation).value();
                continue;
            }
            if (annotation instanceof NamespacesAnnotation) {
                namespaces = ((NamespacesAnnotation) annotation).value();
                continue;
            }
            if (annotation instanceof EnumValuesAnnotation) {
                enumValues = ((EnumValuesAnnotation) annotation).value();
            }
        }
        this.xmlElement = xmlElement;
        this.nullable = nullable;
        this.typeInfo = typeInfo;
        this.valueFlag = valueFlag;
        this.children = children;
        this.collectionInfo = collectionInfo;
        this.xmlAttributeInfo = xmlAttributeInfo;
        this.xmlValueInfo = xmlValueInfo;
        this.required = required;
        this.transparent = transparent;
        this.attributeOnly = attributeOnly;
        this.defaultable = defaultable;
        this.xmlName = xmlName;
        this.namespaces = namespaces;
        this.enumValues = enumValues;
        if (qname == null) {
            if (this.index == -1) {
                qname = new XmlQNameInfo(this.context.serialType.descriptor.getSerialName());
            } else {
                String elementName = this.context.serialType.descriptor.getElementName(this.index);
                NamespaceInfo namespace = NamespaceUtils.fromName(this.context.getTagName());
                QualifiedNameAnnotation nameAnnotation = this.xmlElement;
                NamespaceInfo defaultNamespace = DescriptorUtils.DEFAULT_NAMESPACE;
                QName name;
                if (nameAnnotation != null) {
                    name = QNameFactory.fromAnnotation(nameAnnotation, elementName, namespace);
                } else {
                    name = null;
                }
                // Set when the name has no "xml" prefix and the annotation's namespace is the unset marker.
                qname = new XmlQNameInfo(elementName, name,
                        !EqualityUtils.areEqual(name != null ? name.getPrefix() : null, "xml")
                        && EqualityUtils.areEqual(nameAnnotation != null ? nameAnnotation.namespace() : null, "ZXC\u0001VBNBVCXZ"));
            }
        }
        this.qname = qname;
        KSerializer overridden = this.parent;
        AnnotatedText descriptor;
        if (overridden != null) {
            descriptor = DescriptorUtils.resolve(overridden.getDescriptor());
        } else if (EqualityUtils.areEqual(this.context.serialType.descriptor.getKind(), DescriptorKinds.DIRECT)) {
            descriptor = this.context.serialType.descriptor;
        } else {
            descriptor = this.index == -1
                    ? this.context.serialType.descriptor
                    : DescriptorUtils.resolve(this.context.serialType.descriptor.getElementDescriptor(this.index));
        }
        this.typeDescriptor = descriptor;
        if (contentKind == null) {
            if (this.index != -1) {
                if (EqualityUtils.areEqual(this.required, Boolean.TRUE)) {
                    contentKind = ContentKind.Mixed;
                } else {
                    contentKind = ContentKind.Attribute;
                    if (!this.transparent && !this.attributeOnly) {
                        if (EqualityUtils.areEqual(this.nullable, Boolean.TRUE)) {
                            contentKind = ContentKind.Element;
                        } else if (!EqualityUtils.areEqual(this.nullable, Boolean.FALSE)) {
                            if (this.typeInfo == null && this.collectionInfo == null
                                    && !EqualityUtils.areEqual(this.defaultable, Boolean.TRUE)) {
                                contentKind = null;
                            } else {
                                contentKind = ContentKind.Element;
                            }
                        }
                    }
                }
            } else {
                contentKind = null;
            }
        }
        this.contentKind = contentKind;
    }

    @Override
    public final XmlClassInfo getContext() {
        return this.context;
    }

    @Override
    public final Boolean getRequired() {
        return this.required;
    }

    @Override
    public final ContentKind getContentKind() {
        return this.contentKind;
    }

    @Override
    public final XmlTypeDescriptor getDescriptor() {
        return (XmlTypeDescriptor) this.lazyDescriptor.getValue();
    }

    @Override
    public final List getChildren() {
        return this.children;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ParentInfo parentInfo = (ParentInfo) obj;
        if (this.index != parentInfo.index) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.context, parentInfo.context)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.parent, parentInfo.parent)) {
            return false;
        }
        return EqualityUtils.areEqual(this.qname, parentInfo.qname);
    }

    @Override
    public final KSerializer getParent() {
        return this.parent;
    }

    @Override
    public final boolean isAttributeOnly() {
        return this.attributeOnly;
    }

    @Override
    public final NamespaceRef getNamespace() {
        return NamespaceUtils.fromName(this.context.getTagName());
    }

    @Override
    public final Boolean getDefaultable() {
        return this.defaultable;
    }

    @Override
    public final int hashCode() {
        int i = this.index * 31;
        Boolean bool = this.nullable;
        int hash1 = (i + (bool != null ? bool.hashCode() : 0)) * 31;
        Boolean bool2 = this.required;
        int hash2 = (hash1 + (bool2 != null ? bool2.hashCode() : 0)) * 31;
        Boolean bool3 = this.valueFlag;
        int hash3 = (hash2 + (bool3 != null ? bool3.hashCode() : 0)) * 31;
        Boolean bool4 = this.defaultable;
        int hash4 = (HashCombiner.combine(HashCombiner.combine((hash3 + (bool4 != null ? bool4.hashCode() : 0)) * 31, 31, this.transparent), 31, this.attributeOnly) + this.context.hashCode()) * 31;
        KSerializer serializer = this.parent;
        int hash5 = (hash4 + (serializer != null ? serializer.hashCode() : 0)) * 31;
        QualifiedNameAnnotation xmlElement = this.xmlElement;
        int hash6 = (hash5 + (xmlElement != null ? xmlElement.hashCode() : 0)) * 31;
        XmlTypeInfo xmlTypeInfo = this.typeInfo;
        int hash7 = (hash6 + (xmlTypeInfo != null ? xmlTypeInfo.hashCode() : 0)) * 31;
        XmlCollection xmlCollection = this.collectionInfo;
        int hash8 = (hash7 + (xmlCollection != null ? xmlCollection.hashCode() : 0)) * 31;
        AttributeAnnotation xmlAttribute = this.xmlAttributeInfo;
        int hash9 = (hash8 + (xmlAttribute != null ? xmlAttribute.hashCode() : 0)) * 31;
        ValueAnnotation xmlValue = this.xmlValueInfo;
        int hash10 = (hash9 + (xmlValue != null ? xmlValue.hashCode() : 0)) * 31;
        String str = this.xmlName;
        int hash11 = (hash10 + (str != null ? str.hashCode() : 0)) * 31;
        String[] strArr = this.namespaces;
        int hash12 = (hash11 + (strArr != null ? Arrays.hashCode(strArr) : 0)) * 31;
        String[] strArr2 = this.enumValues;
        int hash13 = (hash12 + (strArr2 != null ? Arrays.hashCode(strArr2) : 0)) * 31;
        ArrayList list = this.children;
        int hash14 = (((((hash13 + (list != null ? list.hashCode() : 0)) * 31) + this.qname.hashCode()) * 31) + this.typeDescriptor.hashCode()) * 31;
        ContentKind contentKind = this.contentKind;
        return ((hash14 + (contentKind != null ? contentKind.hashCode() : 0)) * 31) + getDescriptor().hashCode();
    }

    @Override
    public final ElementInfo copyWithParent(XmlContext xmlContext, KSerializer serializer) {
        return new ParentInfo(xmlContext, this.context, this.index, this.qname, this.contentKind, serializer);
    }

    @Override
    public final String getXmlName() {
        return this.xmlName;
    }

    @Override
    public final Boolean getValueFlag() {
        return this.valueFlag;
    }

    @Override
    public final ValueAnnotation getXmlValueInfo() {
        return this.xmlValueInfo;
    }

    @Override
    public final boolean isTransparent() {
        return this.transparent;
    }

    @Override
    public final AttributeAnnotation getXmlAttributeInfo() {
        return this.xmlAttributeInfo;
    }

    @Override
    public final XmlQNameInfo getQname() {
        return this.qname;
    }

    @Override
    public final Collection getAnnotations() {
        if (this.index != -1) {
            return this.context.serialType.descriptor.getElementAnnotations(this.index);
        }
        return EmptyListValue.INSTANCE;
    }

    @Override
    public final XmlCollection getCollectionInfo() {
        return this.collectionInfo;
    }

    @Override
    public final AnnotatedText getTypeDescriptor() {
        return this.typeDescriptor;
    }

    @Override
    public final Boolean getNullable() {
        return this.nullable;
    }

    @Override
    public final XmlTypeInfo getTypeInfo() {
        return this.typeInfo;
    }

    @Override
    public final String toString() {
        return "ParentInfo(" + NameFormatter.format(this.context.getTagName()) + "/" + this.context.serialType.descriptor.getElementDescriptor(this.index).getSerialName() + ")";
    }

    public ParentInfo(XmlContext xmlContext, XmlClassInfo xmlClassInfo, int i, XmlQNameInfo xmlQNameInfo, ContentKind contentKind, int i2) {
        this(xmlContext, xmlClassInfo, i, (i2 & 8) != 0 ? null : xmlQNameInfo, (i2 & 16) != 0 ? null : contentKind, (KSerializer) null);
    }
}
