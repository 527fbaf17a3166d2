package unnamed;

// Stands in for kotlin.jvm.functions.Function1 under the callers' name (a one-argument callback: a click, a
// configuration block, a destination's navigation commands); it is the real Function1.
public interface em2 extends kotlin.jvm.functions.Function1<Object, Object> {
}
