// Another name of kotlinx.serialization.Serializable on the app's Java classes; see
// KotlinSerializable.
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SerializableType {
}
