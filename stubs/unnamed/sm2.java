package unnamed;

/** Stands in for kotlin's Function2 under the name sm2, `n` being its invoke (a Koin definition body). */
public interface sm2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object n(Object receiver, Object it);

    default Object invoke(Object receiver, Object it) { return n(receiver, it); }
}
