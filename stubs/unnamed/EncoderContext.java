// Stand-in for firebase-encoders' ObjectEncoderContext: add(FieldSpec, value) hands on to
// add(FieldDescriptor, value).
package unnamed;

import java.io.IOException;
import com.google.firebase.encoders.ObjectEncoderContext;

public interface EncoderContext extends ObjectEncoderContext {
    default ObjectEncoderContext add(FieldSpec field, Object value) throws IOException { return add(field.real, value); }
}
