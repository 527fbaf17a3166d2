/*
 * KeyedExtras holding a snapshot of another instance's entries, copied in insertion order at
 * construction; the int constructor copies EmptyExtras.INSTANCE.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class CopiedLinkedMap extends KeyedExtras {
   public CopiedLinkedMap(KeyedExtras lf) {
      lf.getClass();
      LinkedHashMap entries = lf.map;
      this.map.putAll(entries);
   }

   @Override
   public final Object lookup(ExtrasKey key) {
      return this.map.get(key);
   }

   public CopiedLinkedMap(int ignored) {
      this(EmptyExtras.INSTANCE);
   }
}
