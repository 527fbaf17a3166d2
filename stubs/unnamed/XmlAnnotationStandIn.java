package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import nl.adaptivity.xmlutil.serialization.XmlSerialName;
import nl.adaptivity.xmlutil.serialization.XmlElement;
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren;
import nl.adaptivity.xmlutil.serialization.XmlIgnoreWhitespace;
import nl.adaptivity.xmlutil.serialization.XmlNamespaceDeclSpec;
import nl.adaptivity.xmlutil.serialization.XmlNamespaceDeclSpecs;
import nl.adaptivity.xmlutil.serialization.XmlChildrenName;
import nl.adaptivity.xmlutil.serialization.XmlKeyName;
import nl.adaptivity.xmlutil.serialization.XmlMapEntryName;
import nl.adaptivity.xmlutil.serialization.XmlValue;
import nl.adaptivity.xmlutil.serialization.XmlId;
import nl.adaptivity.xmlutil.serialization.XmlOtherAttributes;
import nl.adaptivity.xmlutil.serialization.XmlCData;
import nl.adaptivity.xmlutil.serialization.XmlDefault;
import nl.adaptivity.xmlutil.serialization.XmlBefore;
import nl.adaptivity.xmlutil.serialization.XmlAfter;

// Stands in for xmlutil's serialization annotations (nl.adaptivity.xmlutil.serialization, 0.91) under
// the names the element scan of ParentInfo reads: each stand-in wraps the real annotation found on a
// serial descriptor's element (wrap), and its members hand on to the real annotation's members.
// QualifiedNameAnnotation = XmlSerialName, ElementAnnotation = XmlElement, XmlTypeInfo = XmlPolyChildren,
// ValueFlagAnnotation = XmlIgnoreWhitespace, ChildrenAnnotation = XmlNamespaceDeclSpec(s),
// XmlCollection = XmlChildrenName, AttributeAnnotation = XmlKeyName, ValueAnnotation = XmlMapEntryName,
// RequiredAnnotation = XmlValue, TransparentAnnotation = XmlId, AttributeOnlyAnnotation = XmlOtherAttributes,
// DefaultableAnnotation = XmlCData, XmlNameAnnotation = XmlDefault, NamespacesAnnotation = XmlBefore,
// EnumValuesAnnotation = XmlAfter.
public interface XmlAnnotationStandIn extends Annotation {
    Annotation real();

    Map<Class<?>, Class<?>> STAND_INS = standIns();

    private static Map<Class<?>, Class<?>> standIns() {
        Map<Class<?>, Class<?>> m = new LinkedHashMap<>();
        m.put(XmlSerialName.class, QualifiedNameAnnotation.class);
        m.put(XmlElement.class, ElementAnnotation.class);
        m.put(XmlPolyChildren.class, XmlTypeInfo.class);
        m.put(XmlIgnoreWhitespace.class, ValueFlagAnnotation.class);
        m.put(XmlNamespaceDeclSpec.class, ChildrenAnnotation.class);
        m.put(XmlNamespaceDeclSpecs.class, ChildrenAnnotation.class);
        m.put(XmlChildrenName.class, XmlCollection.class);
        m.put(XmlKeyName.class, AttributeAnnotation.class);
        m.put(XmlMapEntryName.class, ValueAnnotation.class);
        m.put(XmlValue.class, RequiredAnnotation.class);
        m.put(XmlId.class, TransparentAnnotation.class);
        m.put(XmlOtherAttributes.class, AttributeOnlyAnnotation.class);
        m.put(XmlCData.class, DefaultableAnnotation.class);
        m.put(XmlDefault.class, XmlNameAnnotation.class);
        m.put(XmlBefore.class, NamespacesAnnotation.class);
        m.put(XmlAfter.class, EnumValuesAnnotation.class);
        return m;
    }

    /** The stand-in for a real xmlutil annotation; any other annotation is returned as it is. */
    static Annotation wrap(Annotation real) {
        Class<?> standIn = STAND_INS.get(real.annotationType());
        if (standIn == null) return real;
        return (Annotation) Proxy.newProxyInstance(XmlAnnotationStandIn.class.getClassLoader(), new Class<?>[]{standIn},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "real": return real;
                        case "annotationType": return standIn;
                        // A wrapped annotation equals its real one, and any wrapper of an equal
                        // real one, because the comparison is handed to the real annotation.
                        case "equals": return real.equals(args[0] instanceof XmlAnnotationStandIn ? ((XmlAnnotationStandIn) args[0]).real() : args[0]);
                        case "hashCode": return real.hashCode();
                        case "toString": return real.toString();
                        default:
                            Method m = real.annotationType().getMethod(method.getName());
                            return m.invoke(real);
                    }
                });
    }

    static List<Annotation> wrapAll(List<?> annotations) {
        List<Annotation> out = new ArrayList<>(annotations.size());
        for (Object a : annotations) out.add(wrap((Annotation) a));
        return out;
    }
}

interface QualifiedNameAnnotation extends XmlAnnotationStandIn { String value(); String namespace(); String prefix(); }

interface ElementAnnotation extends XmlAnnotationStandIn { boolean value(); }

interface XmlTypeInfo extends XmlAnnotationStandIn { String[] value(); }

interface ValueFlagAnnotation extends XmlAnnotationStandIn { boolean value(); }

interface ChildrenAnnotation extends XmlAnnotationStandIn { }

interface XmlCollection extends XmlAnnotationStandIn { String value(); String namespace(); String prefix(); }

interface AttributeAnnotation extends XmlAnnotationStandIn { String value(); String namespace(); String prefix(); }

interface ValueAnnotation extends XmlAnnotationStandIn { String value(); String namespace(); String prefix(); }

interface RequiredAnnotation extends XmlAnnotationStandIn { boolean value(); }

interface TransparentAnnotation extends XmlAnnotationStandIn { }

interface AttributeOnlyAnnotation extends XmlAnnotationStandIn { }

interface DefaultableAnnotation extends XmlAnnotationStandIn { boolean value(); }

interface XmlNameAnnotation extends XmlAnnotationStandIn { String value(); }

interface NamespacesAnnotation extends XmlAnnotationStandIn { String[] value(); }

interface EnumValuesAnnotation extends XmlAnnotationStandIn { String[] value(); }
