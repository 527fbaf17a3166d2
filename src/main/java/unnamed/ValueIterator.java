/*
 * Adapts an iterator over Map.Entry objects into one over their values. hasNext and remove go
 * straight to the wrapped iterator, and next casts each element to Map.Entry.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ValueIterator implements Iterator {
   public final Iterator delegate;

   public ValueIterator(Iterator delegate) {
      this.delegate = delegate;
   }

   @Override
   public final boolean hasNext() {
      return this.delegate.hasNext();
   }

   @Override
   public final Object next() {
      return ((Map.Entry)this.delegate.next()).getValue();
   }

   @Override
   public final void remove() {
      this.delegate.remove();
   }
}
