package unnamed;

import java.lang.annotation.Annotation;
import java.util.Map;

import com.google.firebase.encoders.FieldDescriptor;

// Stands in for firebase-encoders' FieldDescriptor (name and annotation properties); builds the real one.
public final class pc2 {
    public final FieldDescriptor descriptor;

    public pc2(Map properties, String name) {
        FieldDescriptor.Builder builder = FieldDescriptor.builder(name);
        for (Object property : properties.values()) {
            builder.withProperty((Annotation) property);
        }
        this.descriptor = builder.build();
    }
}
