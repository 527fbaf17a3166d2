/*
 * Holds an ArrayMap of tags and offers a shared EMPTY instance; toString returns the same fixed
 * text whatever the tags are.
 */
package unnamed;

import android.util.ArrayMap;

public class TagMap {
   public static final TagMap EMPTY = new TagMap(new ArrayMap());
   public final ArrayMap tags;

   public TagMap(ArrayMap tags) {
      this.tags = tags;
   }

   @Override
   public final String toString() {
      return "android.hardware.camera2.CaptureRequest.setTag.CX";
   }
}
