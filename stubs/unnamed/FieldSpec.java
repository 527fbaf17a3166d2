// Stand-in for firebase-encoders' FieldDescriptor (name and annotation properties): builds the real
// one.
package unnamed;

import java.lang.annotation.Annotation;
import java.util.Map;
import com.google.firebase.encoders.FieldDescriptor;

public final class FieldSpec {
    public final FieldDescriptor real;

    public FieldSpec(Map properties, String name) {
        FieldDescriptor.Builder builder = FieldDescriptor.builder(name);
        // Only annotation values reach the real descriptor; any other value in properties is
        // skipped, where the library's builder holds annotations alone.
        for (Object value : properties.values()) {
            if (value instanceof Annotation) builder.withProperty((Annotation) value);
        }
        real = builder.build();
    }
}
