package unnamed;

import com.google.protobuf.Internal;

// Stands in for a protobuf-lite enum verifier named in DeviceStats' schema objects; it accepts every value.
public final class FieldTypes {
    public static final Internal.EnumVerifier INT = number -> true;
}
