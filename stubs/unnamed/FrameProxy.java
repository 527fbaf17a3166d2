package unnamed;

import android.graphics.Rect;

import androidx.camera.core.ImageInfo;

// Stands in for CameraX's ImageProxy with renamed members (getInfo); the crop rect is the wrapped
// Image's, so CameraX and ML Kit can take the implementer as a real ImageProxy.
public interface FrameProxy extends androidx.camera.core.ImageProxy {
    @Override
    PlaneView[] getPlanes();

    FrameInfo getInfo();

    @Override
    default ImageInfo getImageInfo() {
        return getInfo();
    }

    @Override
    default Rect getCropRect() {
        return getImage().getCropRect();
    }

    @Override
    default void setCropRect(Rect rect) {
        getImage().setCropRect(rect);
    }
}
