// Stand-in for kotlinx getNullable(serializer) (b): hands on to it.
package unnamed;

public final class g8a {
    public static KSerializer b(kotlinx.serialization.KSerializer s) { return SerializerWrap.nullable(s); }
}
