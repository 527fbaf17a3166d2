/*
 * An AutoCloseable that, on close, looks up its key in the owner's registry map and passes any
 * ResolverScope found there to the registry's l method.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class CacheEntryHandle implements AutoCloseable {
   public final String key;
   public final ul3 owner;

   public CacheEntryHandle(String key, ul3 owner) {
      this.key = key;
      this.owner = owner;
   }

   @Override
   public final void close() {
      l03 registry = this.owner.c;
      String entryKey = this.key;
      registry.getClass();
      ResolverScope scope = (ResolverScope)((ConcurrentHashMap)registry.c0).get(entryKey);
      // A key with no entry in the map makes close do nothing.
      if (scope != null) {
         registry.l(scope);
      }

   }
}
