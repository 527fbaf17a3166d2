/*
 * Lets a modifier that only implements measure also answer intrinsic size queries. Each default
 * wraps the child in a DefaultIntrinsicMeasurable tagged Min or Max and Width or Height. It then
 * builds constraints from the given cross-axis size and runs measure through an
 * IntrinsicScopeAdapter that carries the scope's layout direction. Finally it reads back the width
 * or the height of the result.
 */
package unnamed;

public interface IntrinsicSizeMeasurer extends ModifierElement {
   MeasureResult measure(MeasureScope scope, IntrinsicMeasurable measurable, long constraints);

   default int minIntrinsicWidth(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int height) {
      // Width queries place the given height in the constraints and return the measured width; the
      // Max variant below differs only in IntrinsicBound.
      DefaultIntrinsicMeasurable modifier = new DefaultIntrinsicMeasurable(measurable, IntrinsicBound.Min, IntrinsicDimension.Width, (byte)2);
      long constraints = ConstraintsFactory.create(0, 0, 0, height, 7);
      LayoutDirection layoutDirection = scope.getLayoutDirection();
      return this.measure(new IntrinsicScopeAdapter(scope, layoutDirection), modifier, constraints).getWidth();
   }

   default int minIntrinsicHeight(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int width) {
      // Height queries put the given width in the second constraint slot and return the measured
      // height.
      DefaultIntrinsicMeasurable modifier = new DefaultIntrinsicMeasurable(measurable, IntrinsicBound.Min, IntrinsicDimension.Height, (byte)2);
      long constraints = ConstraintsFactory.create(0, width, 0, 0, 13);
      LayoutDirection layoutDirection = scope.getLayoutDirection();
      return this.measure(new IntrinsicScopeAdapter(scope, layoutDirection), modifier, constraints).getHeight();
   }

   default int maxIntrinsicWidth(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int height) {
      DefaultIntrinsicMeasurable modifier = new DefaultIntrinsicMeasurable(measurable, IntrinsicBound.Max, IntrinsicDimension.Width, (byte)2);
      long constraints = ConstraintsFactory.create(0, 0, 0, height, 7);
      LayoutDirection layoutDirection = scope.getLayoutDirection();
      return this.measure(new IntrinsicScopeAdapter(scope, layoutDirection), modifier, constraints).getWidth();
   }

   default int maxIntrinsicHeight(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int width) {
      DefaultIntrinsicMeasurable modifier = new DefaultIntrinsicMeasurable(measurable, IntrinsicBound.Max, IntrinsicDimension.Height, (byte)2);
      long constraints = ConstraintsFactory.create(0, width, 0, 0, 13);
      LayoutDirection layoutDirection = scope.getLayoutDirection();
      return this.measure(new IntrinsicScopeAdapter(scope, layoutDirection), modifier, constraints).getHeight();
   }
}
