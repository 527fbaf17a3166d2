/*
 * Wraps a qc2 so it can be used as a jk4: a() and b() are forwarded to the wrapped value, and
 * equality, hash code and string form all depend on that value alone.
 */
package unnamed;

public final class BasicFormatStructure implements jk4 {
   public final qc2 structure;

   public BasicFormatStructure(qc2 structure) {
      this.structure = structure;
   }

   @Override
   public final l51 a() {
      return this.structure.a();
   }

   @Override
   public final z25 b() {
      return this.structure.b();
   }

   @Override
   public final boolean equals(Object other) {
      // Two wrappers are equal only when the other object is this exact class and the wrapped
      // values are equal, so null or any other type gives false.
      if (other instanceof BasicFormatStructure) {
         BasicFormatStructure that = (BasicFormatStructure)other;
         if (this.structure.equals(that.structure)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      return this.structure.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("BasicFormatStructure(");
      builder.append(this.structure);
      builder.append(')');
      return builder.toString();
   }
}
