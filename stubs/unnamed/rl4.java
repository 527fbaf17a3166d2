package unnamed;

import java.io.IOException;

import com.google.firebase.encoders.ObjectEncoderContext;

// Stands in for firebase-encoders' ObjectEncoderContext under a renamed add (a); hands each field on
// to the real context.
public final class rl4 {
    public final ObjectEncoderContext context;

    public rl4(ObjectEncoderContext context) {
        this.context = context;
    }

    public rl4 a(pc2 field, Object value) throws IOException {
        context.add(field.descriptor, value);
        return this;
    }
}
