// Another name of kotlinx SealedClassSerializer (final there): wraps the real one. The class tokens
// come as KClass or as the app's ClassRef (a Java class), turned into the real KClass.
package unnamed;

import java.lang.annotation.Annotation;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlinx.serialization.SealedClassSerializer;

public final class SealedSerializer extends SerializerWrap implements ModelSerializer {
    public SealedSerializer(String serialName, KClass baseClass, KClass[] subclasses, kotlinx.serialization.KSerializer[] subclassSerializers, Annotation[] classAnnotations) {
        super(new SealedClassSerializer(serialName, baseClass, subclasses, subclassSerializers, classAnnotations));
    }

    public SealedSerializer(String serialName, ClassRef baseClass, ClassRef[] subclasses, kotlinx.serialization.KSerializer[] subclassSerializers, Annotation[] classAnnotations) {
        this(serialName, JvmClassMappingKt.getKotlinClass(baseClass.type), kClasses(subclasses), subclassSerializers, classAnnotations);
    }

    private static KClass[] kClasses(ClassRef[] refs) {
        KClass[] classes = new KClass[refs.length];
        for (int i = 0; i < refs.length; i++) classes[i] = JvmClassMappingKt.getKotlinClass(refs[i].type);
        return classes;
    }
}
