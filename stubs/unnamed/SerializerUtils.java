package unnamed;

/** Stand-in for kotlinx getNullable(serializer): hands on to it. */
public final class SerializerUtils {
    public static KSerializer nullable(kotlinx.serialization.KSerializer s) { return SerializerWrap.nullable(s); }
}
