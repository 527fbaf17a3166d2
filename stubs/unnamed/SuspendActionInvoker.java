package unnamed;

// Stands in for kotlin.jvm.functions.Function3 (three-argument lambdas: composable content with a
// receiver, suspend lambdas with two arguments): it is the real Function3.
public interface SuspendActionInvoker extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
