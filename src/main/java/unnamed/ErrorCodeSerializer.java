/*
 * Encodes an ErrorCodeHolder as one field named "errorCode", tagged with ProtoField number 1.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class ErrorCodeSerializer implements MyXLS1 {
    public static final ErrorCodeSerializer INSTANCE = new ErrorCodeSerializer();
    public static final FieldSpec errorCodeDescriptor;

    static {
        // The descriptor is built once, when the class loads, and every encode call reuses it.
        HashMap map = PropertyMaps.of(ProtoField.class, new ProtoFieldValue(1));
        errorCodeDescriptor = new FieldSpec(PropertyMaps.copyOf(map), "errorCode");
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Any other value type fails with a ClassCastException.
        ErrorCodeHolder holder = (ErrorCodeHolder) value;
        ((EncoderContext) context).add(errorCodeDescriptor, holder.code);
    }
}
