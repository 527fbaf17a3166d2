/*
 * A TransformationMethod that first applies an optional wrapped method. Then, when l12.a().c()
 * reports 1, it runs the result through l12.a().g over the text's full length. Focus changes are
 * only passed on to the wrapped method, if one is present.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

public final class ShapingTransformationMethod implements TransformationMethod {
   public final TransformationMethod wrapped;

   public ShapingTransformationMethod(TransformationMethod wrapped) {
      this.wrapped = wrapped;
   }

   @Override
   public final CharSequence getTransformation(CharSequence source, View view) {
      // A view in edit mode gets the source unchanged, and neither the wrapped method nor l12 is
      // called.
      if (view.isInEditMode()) {
         return source;
      } else {
         TransformationMethod inner = this.wrapped;
         CharSequence transformed = source;
         if (inner != null) {
            transformed = inner.getTransformation(source, view);
         }

         // If the wrapped method returns null, the whole transformation returns null.
         if (transformed != null) {
            // For any state other than 1, the wrapped result is returned as is. Otherwise g covers
            // the range from 0 to the transformed text's length, so a five-character text gives 0
            // to 5.
            if (l12.a().c() == 1) {
               source = l12.a().g(0, transformed.length(), 0, transformed);
            } else {
               source = transformed;
            }

            return source;
         } else {
            return null;
         }
      }
   }

   @Override
   public final void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
      TransformationMethod inner = this.wrapped;
      if (inner != null) {
         inner.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
      }

   }
}
