/*
 * Holds the seven parameters of a relative arc path command as final fields: two ellipse radii,
 * theta, two arc flags and the dx and dy offsets. It gives value semantics over all of them, with
 * equals, hashCode and toString each covering every field in declaration order.
 */
package unnamed;

public final class RelativeArcTo extends PathCommand {
   public final float horizontalEllipseRadius;
   public final float verticalEllipseRadius;
   public final float theta;
   public final boolean isMoreThanHalf;
   public final boolean isPositiveArc;
   public final float arcStartDx;
   public final float arcStartDy;

   public RelativeArcTo(float horizontalEllipseRadius, float verticalEllipseRadius, float theta, boolean isMoreThanHalf, boolean isPositiveArc, float arcStartDx, float arcStartDy) {
      super(3);
      this.horizontalEllipseRadius = horizontalEllipseRadius;
      this.verticalEllipseRadius = verticalEllipseRadius;
      this.theta = theta;
      this.isMoreThanHalf = isMoreThanHalf;
      this.isPositiveArc = isPositiveArc;
      this.arcStartDx = arcStartDx;
      this.arcStartDy = arcStartDy;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RelativeArcTo)) {
         return false;
      } else {
         RelativeArcTo that = (RelativeArcTo)other;
         // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
         // This keeps equals consistent with the Float.hashCode values used in hashCode.
         if (Float.compare(this.horizontalEllipseRadius, that.horizontalEllipseRadius) != 0) {
            return false;
         } else if (Float.compare(this.verticalEllipseRadius, that.verticalEllipseRadius) != 0) {
            return false;
         } else if (Float.compare(this.theta, that.theta) != 0) {
            return false;
         } else if (this.isMoreThanHalf != that.isMoreThanHalf) {
            return false;
         } else if (this.isPositiveArc != that.isPositiveArc) {
            return false;
         } else if (Float.compare(this.arcStartDx, that.arcStartDx) != 0) {
            return false;
         } else {
            return Float.compare(this.arcStartDy, that.arcStartDy) == 0;
         }
      }
   }

   public int hashCode() {
      // The hash starts from the first radius's hash times 31, and for each later field the
      // running result and 31 are passed to a helper. The last dy hash is added without a
      // multiply.
      int result = Float.hashCode(this.horizontalEllipseRadius) * 31;
      result = TypeUtilKt.hashFloat(this.verticalEllipseRadius, result, 31);
      result = TypeUtilKt.hashFloat(this.theta, result, 31);
      result = SharedUtils.hashBoolean(result, 31, this.isMoreThanHalf);
      result = SharedUtils.hashBoolean(result, 31, this.isPositiveArc);
      result = TypeUtilKt.hashFloat(this.arcStartDx, result, 31);
      return result + Float.hashCode(this.arcStartDy);
   }

   public String toString() {
      // Builds a data-class style string in field order, such as
      // RelativeArcTo(horizontalEllipseRadius=1.0, ... , arcStartDy=2.0).
      StringBuilder builder = (new StringBuilder()).append("RelativeArcTo(horizontalEllipseRadius=").append(this.horizontalEllipseRadius).append(", verticalEllipseRadius=").append(this.verticalEllipseRadius).append(", theta=").append(this.theta).append(", isMoreThanHalf=").append(this.isMoreThanHalf).append(", isPositiveArc=").append(this.isPositiveArc).append(", arcStartDx=").append(this.arcStartDx).append(", arcStartDy=");
      builder.append(this.arcStartDy).append(')');
      return builder.toString();
   }
}
