/*
 * The constructor takes a bitmask of the fields that were read: 1 for type and 2 for child. The
 * list serializer for nested acquisitions is built lazily, in publication mode. Equality and
 * hashing both cover type and child.
 */
package unnamed;

import java.util.List;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** An OPDS indirect acquisition: a media type and, optionally, the acquisitions nested in it. */
@KotlinSerializable
public final class OpdsAcquisition {
    public static final LazyValue[] childSerializers = {null,
            LazyFactory.create(LazyThreadSafetyMode.PUBLICATION, () -> new SerializerWrap(BuiltinSerializersKt.ListSerializer(OpdsAcquisitionSerializer.INSTANCE)))};
    public final String type;
    public final List child;

    public OpdsAcquisition(int seen, String type, List child) {
        // type is required. A mask of 2 (child only) raises the missing-field error, while 1 or 3
        // goes on.
        if ((seen & 1) == 0) {
            SerializationUtils.throwMissingFields(seen, 1, OpdsAcquisitionSerializer.INSTANCE.getDescriptor());
        }
        this.type = type;
        // When bit 2 is clear, child stays null even if a list was passed.
        this.child = (seen & 2) == 0 ? null : child;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof OpdsAcquisition && type.equals(((OpdsAcquisition) o).type) && Intrinsics.areEqual(child, ((OpdsAcquisition) o).child);
    }

    @Override
    public int hashCode() { return type.hashCode() * 31 + (child == null ? 0 : child.hashCode()); }
}
