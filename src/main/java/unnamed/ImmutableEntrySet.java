/*
 * Entry set view over an immutable map. Membership looks up the entry's key in the map and
 * compares the values. Iteration and copying go through an ImmutableEntryList that is built on
 * first use, stored in listCache, and reused after that.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet extends ImmutableSetBase {
   public final transient ImmutableMapBase map;
   public final transient Object[] entries;
   public final transient int size;

   public ImmutableEntrySet(ImmutableMapBase map, Object[] entries, int size) {
      super((byte)0);
      this.map = map;
      this.entries = entries;
      this.size = size;
   }

   @Override
   public int copyInto(Object[] array) {
      ImmutableList cache = this.listCache;
      if (cache == null) {
         cache = new ImmutableEntryList(this);
         this.listCache = cache;
      }

      return cache.copyInto(array);
   }

   @Override
   public boolean contains(Object candidate) {
      if (candidate instanceof Map.Entry) {
         Map.Entry entry = (Map.Entry)candidate;
         Object key = entry.getKey();
         Object value = entry.getValue();
         // An entry whose value is null is never reported as contained, because the check requires
         // a non-null value before it calls equals.
         if (value != null && value.equals(this.map.get(key))) {
            return true;
         }
      }

      return false;
   }

   @Override
   public Iterator iterator() {
      ImmutableList cache = this.listCache;
      if (cache == null) {
         cache = new ImmutableEntryList(this);
         this.listCache = cache;
      }

      return cache.listIterator(0);
   }

   @Override
   public int size() {
      // The size comes from the constructor, not from the length of entries.
      return this.size;
   }
}
