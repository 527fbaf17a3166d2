/*
 * Holds a coroutine context and a ScopeListener of kind 13 that is created for this holder after
 * the context is set.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ScopeHolder {
   final public CoroutineContext context;

   final public ScopeListener listener;

   public ScopeHolder(CoroutineContext context) {
      this.context = context;
      this.listener = new ScopeListener(this, (byte) 13);
   }
}
