package unnamed;

import kotlinx.serialization.internal.EnumSerializer;

/** Stand-in for kotlinx EnumSerializer (serial name and enum values): wraps the real one. */
public final class EnumValuesSerializer extends SerializerWrap {
    public EnumValuesSerializer(String serialName, Enum[] values) { super(new EnumSerializer(serialName, values)); }
}
