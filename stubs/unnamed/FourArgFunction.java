package unnamed;

// Stands in for kotlin.jvm.functions.Function4: it is the real Function4.
public interface FourArgFunction extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
}
