package unnamed;

import android.media.Image;

import java.nio.ByteBuffer;

// Stands in for a merged adapter class chosen by kind; kind 4 is CameraX's AndroidImageProxy plane,
// which hands each call on to the wrapped android.media.Image.Plane; kind 13 is a report chart's
// date-axis formatter for a TimeGranularity (ReportAxes.formatDate).
public final class TaggedAdapter implements PlaneView, ValueFormatter {
    public final Object value;
    public final byte kind;

    public TaggedAdapter(Object value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    /**
     * kind is never read: each method casts value, so a call meant for the other kind throws
     * ClassCastException.
     */
    @Override
    public int getRowStride() {
        return ((Image.Plane) value).getRowStride();
    }

    @Override
    public int getPixelStride() {
        return ((Image.Plane) value).getPixelStride();
    }

    @Override
    public ByteBuffer getBuffer() {
        return ((Image.Plane) value).getBuffer();
    }

    @Override
    public String format(Object value) {
        return ReportAxes.formatDate((TimeGranularity) this.value, value);
    }
}
