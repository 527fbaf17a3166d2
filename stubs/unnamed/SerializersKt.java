package unnamed;

/** Stand-in for kotlinx getNullable(serializer): hands on to it. */
public final class SerializersKt {
    public static KSerializer getNullable(kotlinx.serialization.KSerializer s) { return SerializerWrap.nullable(s); }
}
