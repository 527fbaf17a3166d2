// kotlin.coroutines.CoroutineContext.Element's default members (get, plus, minusKey) under another
// name: each hands on to the library's CoroutineContext.Element.DefaultImpls, the result viewed as
// a ContextSet / ContextEntry.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineHelpers {
    private CoroutineHelpers() {}

    public static ContextSet minusKey(ContextEntry element, ContextKey key) {
        return ContextSet.of(CoroutineContext.Element.DefaultImpls.minusKey(element, key));
    }

    public static ContextSet plus(ContextEntry element, ContextSet context) {
        return ContextSet.of(CoroutineContext.Element.DefaultImpls.plus(element, context));
    }

    public static ContextEntry get(ContextEntry element, ContextKey key) {
        return (ContextEntry) CoroutineContext.Element.DefaultImpls.get(element, key);
    }
}
