package unnamed;

import android.graphics.Matrix;

import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;

// Stands in for CameraX's ImmutableImageInfo (tags, timestamp, rotation, sensor matrix, flash
// state); its tags reach CameraX as a real TagBundle.
public final class ImageMeta implements FrameInfo {
    public final TagMap tags;
    public final long timestamp;
    public final int rotationDegrees;
    public final Matrix sensorToBuffer;
    public final int flashState;

    public ImageMeta(TagMap tags, long timestamp, int rotationDegrees, Matrix sensorToBuffer, int flashState) {
        this.tags = tags;
        this.timestamp = timestamp;
        this.rotationDegrees = rotationDegrees;
        this.sensorToBuffer = sensorToBuffer;
        this.flashState = flashState;
    }

    @Override
    public TagBundle getTagBundle() {
        // Each call builds a new TagBundle from tags.tags, where CameraX's ImmutableImageInfo
        // returns the one bundle it was given.
        return new TagBundle(tags.tags) {
        };
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public int getRotationDegrees() {
        return rotationDegrees;
    }

    @Override
    public Matrix getSensorToBufferTransformMatrix() {
        return sensorToBuffer;
    }

    @Override
    public int getFlashState() {
        return flashState;
    }

    @Override
    public void populateExifData(ExifData.Builder builder) {
        builder.setOrientationDegrees(rotationDegrees);
    }
}
