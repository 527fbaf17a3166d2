// Stand-in for kotlinx getNullable(serializer): hands on to it.
package unnamed;

public final class SerializerUtils {
    public static KSerializer nullable(kotlinx.serialization.KSerializer s) { return SerializerWrap.nullable(s); }
}
