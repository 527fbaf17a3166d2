package unnamed;

// Stands in for kotlin.jvm.internal.Lambda under another invented name; see Lambda.
public abstract class LambdaBase extends Lambda {
    public LambdaBase(int arity) {
        super(arity);
    }
}
