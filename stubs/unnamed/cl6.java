// Stand-in for kotlinx SealedClassSerializer (final there): wraps the real one. The class tokens
// (yu0) are unwrapped to real KClasses, which the real one looks subclasses up by.
package unnamed;

import java.lang.annotation.Annotation;
import kotlin.reflect.KClass;
import kotlinx.serialization.SealedClassSerializer;

public final class cl6 extends SerializerWrap {
    public final KClass[] subclasses;

    public cl6(String serialName, KClass baseClass, KClass[] subclasses, kotlinx.serialization.KSerializer[] subclassSerializers, Annotation[] classAnnotations) {
        super(new SealedClassSerializer(serialName, KoinStandInsKt.kClassOf(baseClass), unwrap(subclasses), subclassSerializers, classAnnotations));
        this.subclasses = unwrap(subclasses);
    }

    private static KClass[] unwrap(KClass[] classes) {
        KClass[] out = new KClass[classes.length];
        for (int i = 0; i < classes.length; i++) out[i] = KoinStandInsKt.kClassOf(classes[i]);
        return out;
    }
}
