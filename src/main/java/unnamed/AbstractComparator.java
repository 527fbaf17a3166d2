package unnamed;

import java.util.Comparator;

public abstract class AbstractComparator implements Comparator
{
   public AbstractComparator()
   {
   }

   /**
    * Returns a comparator that orders in reverse of this one.
    */
   public AbstractComparator reverse()
   {
      // Each call returns a new wrapper around this comparator.
      return new ReversedComparator(this);
   }

   /**
    * The int argument is ignored.
    */
   public AbstractComparator(int i)
   {
   }
}
