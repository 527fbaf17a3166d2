/*
 * Singleton error handler whose construct never returns normally: it throws what
 * RuntimeUtils.throwInitializerError produces for the object. Loading the class registers a nested
 * diagnostic entry.
 */
package unnamed;

public final class FailingHandler implements ErrorHandler {
    public static final FailingHandler INSTANCE = new FailingHandler();

    static {
        // Three forType levels wrap entry 1, adding index 2 and then index 3.
        Diagnostics.register(Diagnostics.forType(DiagnosticTarget.class,
                Diagnostics.indexed(Diagnostics.forType(DiagnosticTarget.class,
                        Diagnostics.indexed(Diagnostics.forType(DiagnosticTarget.class, new DiagnosticEntry(1)), 2)), 3)));
    }

    @Override
    public final void construct(Object obj, Object context) {
        throw RuntimeUtils.throwInitializerError(obj);
    }
}
