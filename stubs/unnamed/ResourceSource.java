package unnamed;

// Stands in for kotlin.jvm.functions.Function0 (a no-argument lambda). Implementers name its one
// method invoke, get, create, provide, run ...: each default hands on to the next name in a ring,
// so a call by any name reaches the one the implementer wrote.
public interface ResourceSource extends kotlin.jvm.functions.Function0<Object> {
    /**
     * Unlike Function0's abstract invoke, an implementer overriding none of these compiles, then
     * recurses without end.
     */
    default Object invoke() { return get(); }
    default Object get() { return create(); }
    default Object create() { return provide(); }
    default Object provide() { return run(); }
    default Object run() { return getResource(); }
    default Object getResource() { return compute(); }
    default Object compute() { return execute(); }
    default Object execute() { return toggle(); }
    default Object toggle() { return a(); }
    default Object a() { return createLanguageResource(); }
    default Object createLanguageResource() { return invokeSuspend(); }
    default Object invokeSuspend() { return invoke(); }
}
