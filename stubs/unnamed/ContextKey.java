package unnamed;

import kotlin.coroutines.CoroutineContext;

// Stands in for kotlin.coroutines.CoroutineContext.Key: it is the real Key.
public interface ContextKey extends CoroutineContext.Key<CoroutineContext.Element> {
}
