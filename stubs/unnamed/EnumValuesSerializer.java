// Stand-in for kotlinx EnumSerializer (serial name and enum values): wraps the real one.
package unnamed;

import kotlinx.serialization.internal.EnumSerializer;

public final class EnumValuesSerializer extends SerializerWrap {
    public EnumValuesSerializer(String serialName, Enum[] values) { super(new EnumSerializer(serialName, values)); }
}
