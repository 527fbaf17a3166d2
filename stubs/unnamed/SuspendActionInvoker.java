package unnamed;

// Stands in for kotlin.jvm.functions.Function3 (three-argument lambdas: composable content with a
// receiver, suspend lambdas with two arguments): it is the real Function3. Callers also name its
// method execute, which hands on to invoke.
public interface SuspendActionInvoker extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    default Object execute(Object a, Object b, Object c) { return invoke(a, b, c); }
}
