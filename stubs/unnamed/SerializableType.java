package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Another name of kotlinx.serialization.Serializable on the app's Java classes; see KotlinSerializable. */
@Retention(RetentionPolicy.RUNTIME)
public @interface SerializableType {
}
