/*
 * Context entry holding exactly one key and element: fold applies the operation once to init and
 * this entry, while get, minusKey and plus are delegated to CoroutineHelpers with this entry as
 * the receiver.
 */
package unnamed;

public final class ContextElement implements ContextEntry {
    public final ContextKey key;

    public final ElementValue element;


    public ContextElement(ContextKey key, ElementValue element) {
        super();

        // Rejects a null element with NullPointerException; key is stored without a check.
        element.getClass();
        this.key = key;
        this.element = element;
    }

    @Override
    public final Object fold(final FoldOperation operation, final Object init) {
        return operation.invoke(init, this);
    }

    @Override
    public final ContextSet minusKey(ContextKey key) {
        return CoroutineHelpers.minusKey(this, key);
    }

    @Override
    public final ContextSet plus(ContextSet context) {
        return CoroutineHelpers.plus(this, context);
    }

    @Override
    public final ContextKey getKey() {
        return this.key;
    }

    @Override
    public final ContextEntry get(ContextKey key) {
        return CoroutineHelpers.get(this, key);
    }
}
