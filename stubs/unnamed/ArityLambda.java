package unnamed;

// Stands in for kotlin.jvm.internal.Lambda under another invented name; see Lambda.
public abstract class ArityLambda extends Lambda {
    public ArityLambda(int arity) {
        super(arity);
    }
}
