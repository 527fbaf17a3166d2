package unnamed;

import java.io.IOException;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

// Stands in for firebase-encoders' ObjectEncoder with a renamed encode (a); the real encoders call
// encode, which reaches a with the context wrapped.
public interface ql4 extends ObjectEncoder {
    void a(Object value, Object encoder) throws IOException;

    @Override
    default void encode(Object value, Object context) throws IOException {
        a(value, new rl4((ObjectEncoderContext) context));
    }
}
