package unnamed;

// Stands in for kotlin.jvm.functions.Function0 under a third invented name; see ResourceSource.
// Its implementers also name the one method produce (SupplierFactory), part of the same chain.
public interface NoArgFunction extends ResourceSource {
    default Object invokeSuspend() { return produce(); }
    default Object produce() { return invoke(); }
}
