package unnamed;

/**
 * A flow that emits nothing: collection completes at once with nt7.a.
 */
public final class UnitCollector implements StatementFlow {
    public static final UnitCollector INSTANCE = new UnitCollector();

    @Override
    public final Object collect(ef2 collector, ja1 continuation) {
        return nt7.a;
    }
}
