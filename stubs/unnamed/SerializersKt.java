// Stand-in for kotlinx getNullable(serializer): hands on to it.
package unnamed;

public final class SerializersKt {
    public static KSerializer getNullable(kotlinx.serialization.KSerializer s) { return SerializerWrap.nullable(s); }
}
