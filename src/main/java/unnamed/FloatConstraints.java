/*
 * Immutable float size constraints that create or refresh a ConstraintsNode holding the same five
 * values. create builds a new node and update copies the values into an existing one; the target
 * must be a ConstraintsNode or the cast fails. Equality compares the four sizes through
 * Dimensions.areEqual and the flag with ==, and hashCode folds all five values together with the
 * multiplier 31.
 */
package unnamed;

final class FloatConstraints extends Constraints2 {
   public final float minWidth;
   public final float minHeight;
   public final float maxWidth;
   public final float maxHeight;
   public final boolean enforceConstraints;

   public FloatConstraints(float minWidth, float minHeight, float maxWidth, float maxHeight, boolean enforceConstraints) {
      this.minWidth = minWidth;
      this.minHeight = minHeight;
      this.maxWidth = maxWidth;
      this.maxHeight = maxHeight;
      this.enforceConstraints = enforceConstraints;
   }

   // Bits of mask that are set replace the matching value with Float.NaN.
   public FloatConstraints(float minWidth, float minHeight, float maxWidth, float maxHeight, boolean enforceConstraints, int mask) {
      // Example: mask 5 (bits 1 and 4) turns minWidth and maxWidth into NaN, while minHeight and
      // maxHeight keep the values passed in.
      this((mask & 1) != 0 ? Float.NaN : minWidth, (mask & 2) != 0 ? Float.NaN : minHeight, (mask & 4) != 0 ? Float.NaN : maxWidth,
            (mask & 8) != 0 ? Float.NaN : maxHeight, enforceConstraints);
   }

   @Override
   public Node2 create() {
      ConstraintsNode node = new ConstraintsNode();
      node.minWidth = this.minWidth;
      node.minHeight = this.minHeight;
      node.maxWidth = this.maxWidth;
      node.maxHeight = this.maxHeight;
      node.enforceConstraints = this.enforceConstraints;
      return node;
   }

   @Override
   public void update(Node2 target) {
      ConstraintsNode node = (ConstraintsNode)target;
      node.minWidth = this.minWidth;
      node.minHeight = this.minHeight;
      node.maxWidth = this.maxWidth;
      node.maxHeight = this.maxHeight;
      node.enforceConstraints = this.enforceConstraints;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FloatConstraints)) {
         return false;
      } else {
         FloatConstraints constraints = (FloatConstraints)other;
         float otherMinWidth = constraints.minWidth;
         // The sizes are compared through Dimensions.areEqual rather than ==, and the boolean is
         // compared only after all four sizes match.
         if (!Dimensions.areEqual(this.minWidth, otherMinWidth)) {
            return false;
         } else if (!Dimensions.areEqual(this.minHeight, constraints.minHeight)) {
            return false;
         } else if (!Dimensions.areEqual(this.maxWidth, constraints.maxWidth)) {
            return false;
         } else if (!Dimensions.areEqual(this.maxHeight, constraints.maxHeight)) {
            return false;
         } else {
            return this.enforceConstraints == constraints.enforceConstraints;
         }
      }
   }

   public int hashCode() {
      int booleanHash = 0;
      int minWidthHash = Float.hashCode(this.minWidth);
      // Starts from minWidth's hash times 31, and hashFloat then folds in each later float with
      // the multiplier 31.
      int hash = TypeRegistry.hashFloat(this.minHeight, minWidthHash * 31, 31);
      hash = TypeRegistry.hashFloat(this.maxWidth, hash, 31);
      hash = TypeRegistry.hashFloat(this.maxHeight, hash, 31);
      // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
      if (this.enforceConstraints) {
         booleanHash = 1231;
      } else {
         booleanHash = 1237;
      }

      // The boolean hash is added at the end without a further multiply by 31.
      return hash + booleanHash;
   }
}
