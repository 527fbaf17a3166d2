/*
 * Wraps an android.widget.Magnifier and packs its size and positions into longs.
 */
package unnamed;

import android.widget.Magnifier;

public class MagnifierWrapper implements MagnifierHandle {
   public final Magnifier magnifier;

   public MagnifierWrapper(Magnifier magnifier) {
      this.magnifier = magnifier;
   }

   public final void dismiss() {
      this.magnifier.dismiss();
   }

   public final long getSize() {
      // Width fills the high 32 bits and height the low 32, so 100×48 gives (100 << 32) | 48.
      long width = (long)this.magnifier.getWidth() << 32;
      long height = (long)this.magnifier.getHeight();
      return width | height & 4294967295L;
   }

   public final void update() {
      this.magnifier.update();
   }

   @Override
   public void show(long sourceCenter, long magnifierCenter, float zoom) {
      // x and y are the float bit patterns held in the high and low 32 bits of sourceCenter.
      float x = Float.intBitsToFloat((int)(sourceCenter >> 32));
      float y = Float.intBitsToFloat((int)(sourceCenter & 4294967295L));
      this.magnifier.show(x, y);
   }
}
