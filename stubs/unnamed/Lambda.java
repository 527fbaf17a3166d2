package unnamed;

// Stands in for kotlin.jvm.internal.Lambda, the base of compiled Kotlin lambdas (the callers use it
// raw, which javac rejects next to Function1<Object, Object>): it is the real class.
public abstract class Lambda extends kotlin.jvm.internal.Lambda<Object> {
    public Lambda(int arity) {
        super(arity);
    }
}
