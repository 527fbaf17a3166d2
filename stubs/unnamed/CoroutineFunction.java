package unnamed;

// Stands in for kotlin.jvm.functions.Function2 (composable content lambdas, suspend lambdas with
// a receiver, Koin definitions). Implementers name the method invoke, create, renderContent or call;
// each default hands on to the next, so every name reaches the implementer's method.
public interface CoroutineFunction extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Function2's invoke has no body; overriding none of these loops.
     */
    default Object invoke(Object a, Object b) { return create(a, b); }
    default Object create(Object a, Object b) { return renderContent(a, b); }
    default Object renderContent(Object a, Object b) { return call(a, b); }
    default Object call(Object a, Object b) { return invoke(a, b); }
}
