// Stands in for Compose UI's graphics Canvas (androidx.compose.ui.graphics.Canvas) as its Java callers
// spell it: the real interface's members take value classes (Offset, Size as mangled longs) that Java
// cannot implement. Offsets and sizes are the packed longs of the real Offset/Size; paints, images and
// paths wrap the real ones (CanvasPaint, CanvasImage, CanvasPath).
package unnamed;

public interface Canvas {
    void drawBitmap(CanvasImage bitmap, CanvasPaint paint);
    void translate(float dx, float dy);
    void rotate(float degrees);
    void drawCircle(float radius, long center, CanvasPaint paint);
    void drawImageRect(CanvasImage image, long srcOffset, long srcSize, long dstSize, CanvasPaint paint);
    void drawPath(CanvasPath path, CanvasPaint paint);
    void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, CanvasPaint paint);
    void save();
    void drawLine(long p1, long p2, CanvasPaint paint);
    void restore();
    void drawRect(float left, float top, float right, float bottom, CanvasPaint paint);
    void transform(float[] matrix);
    void clipPath(CanvasPath path);
    void clipRect(float left, float top, float right, float bottom, int clipOp);
    void scale(float sx, float sy);
    void reset();
    void drawText(CanvasText text, CanvasPaint paint);
    void startReplay();
    void drawOval(float left, float top, float right, float bottom, float startAngle, float sweepAngle, CanvasPaint paint);
}
