/*
 * Adapts an android.media.Image to FrameProxy: size, format and close go straight to the image,
 * while the plane wrappers and metadata are built once in the constructor and the same objects are
 * returned on each call.
 */
package unnamed;

import android.graphics.Matrix;
import android.media.Image;

public final class CameraImageProxy implements FrameProxy {
    public final Image image;
    public final TaggedAdapter[] planes;
    public final ImageMeta metadata;

    public CameraImageProxy(Image image) {
        this.image = image;
        Image.Plane[] planes = image.getPlanes();
        int index = 0;
        // Each plane is wrapped in a TaggedAdapter of kind 4; a null plane array gives an empty
        // wrapper array, so getPlanes never returns null.
        if (planes != null) {
            this.planes = new TaggedAdapter[planes.length];
            int count = planes.length;
            while (index < count) {
                this.planes[index] = new TaggedAdapter(planes[index], (byte) 4);
                index++;
            }
        } else {
            this.planes = new TaggedAdapter[0];
        }
        // Metadata pairs the empty tag map and the image timestamp with an identity Matrix and
        // zeros for the other two values.
        this.metadata = new ImageMeta(TagMap.EMPTY, image.getTimestamp(), 0, new Matrix(), 0);
    }

    @Override
    public final int getWidth() {
        return this.image.getWidth();
    }

    @Override
    public final int getHeight() {
        return this.image.getHeight();
    }

    @Override
    public final int getFormat() {
        return this.image.getFormat();
    }

    @Override
    public final Image getImage() {
        return this.image;
    }

    @Override
    public final PlaneView[] getPlanes() {
        return this.planes;
    }

    @Override
    public final void close() {
        this.image.close();
    }

    @Override
    public final FrameInfo getInfo() {
        return this.metadata;
    }
}
