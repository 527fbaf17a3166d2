/*
 * Connects ML Kit barcode callbacks to a FrameAnalyzer. Results go to its a method, and
 * cancellation and failure go to its onCancel and onFailure. Zoom suggestions are applied to the
 * current camera when they fall within range.
 */
package unnamed;

import com.google.mlkit.vision.barcode.ZoomSuggestionOptions;

public final class ZoomCallbackAdapter implements ZoomSuggestionOptions.ZoomCallback, do4, yn4, v43 {
   public final FrameAnalyzer scanner;

   public ZoomCallbackAdapter(FrameAnalyzer scanner) {
      this.scanner = scanner;
   }

   @Override
   public void a(oq6 result) {
      this.scanner.a(result);
   }

   @Override
   public void c() {
      this.scanner.onCancel.a();
   }

   @Override
   public void onFailure(Exception error) {
      this.scanner.onFailure.invoke(error);
   }

   @Override
   public boolean setZoom(float ratio) {
      mh0 camera = (mh0)this.scanner.camera.a();
      tj0 cameraInfo;
      vy3 zoomStateData;
      yp8 zoomState;
      float maxRatio;
      // If any link from the camera to its zoom state is null, the maximum falls back to 1.0, so
      // only ratios up to 1.0 are accepted.
      if (camera != null && (cameraInfo = camera.d()) != null && (zoomStateData = cameraInfo.u()) != null && (zoomState = (yp8)zoomStateData.d()) != null) {
         maxRatio = zoomState.a();
      } else {
         maxRatio = 1.0F;
      }

      // Requests above the camera's maximum ratio, capped at 5x, are refused.
      if (ratio <= (maxRatio > 5.0F ? 5.0F : maxRatio)) {
         // With a maximum of 8.0 the cap becomes 5.0, so 4.0 is applied and 6.0 returns false. A
         // null camera or control still returns true, even though no zoom is set.
         if (camera != null) {
            pi0 control = camera.b();
            if (control != null) {
               control.d(ratio);
            }
         }

         return true;
      }

      return false;
   }
}
