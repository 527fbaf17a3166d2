package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// Stands in for firebase-encoders' @Protobuf field annotation (the field's tag).
@Retention(RetentionPolicy.RUNTIME)
public @interface x99 {
    int tag();
}
