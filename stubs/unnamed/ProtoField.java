// Stand-in for firebase-encoders' @Protobuf field annotation (the field's tag), as ML Kit's copies
// name it.
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ProtoField {
    int tag();
}
