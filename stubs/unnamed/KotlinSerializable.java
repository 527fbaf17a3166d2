// Stand-in for kotlinx.serialization.Serializable on the app's Java classes (an annotation can't be
// extended). The real Json finds their serializers through each class's Companion.serializer().
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface KotlinSerializable {
    /**
     * The default is Void.class, while the real annotation's with defaults to KSerializer::class.
     */
    Class<?> with() default Void.class;
}
