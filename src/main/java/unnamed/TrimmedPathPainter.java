/*
 * Draws one vector path, with optional fill and stroke, trimmed to a fractional range along its
 * length. draw builds the source path from pathData on first use and rebuilds the trimmed render
 * path when pathDirty is set. It then fills and strokes renderPath, recreating the stroke style
 * only when dashDirty is set. updateTrimmedPath keeps renderPath identical to sourcePath when
 * nothing is trimmed. Otherwise it fills a separate path from measured segments, using scratchPath
 * when the range wraps past the end.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

public final class TrimmedPathPainter extends VectorNode {
    public float strokeWidth;
    public PaintSource fillBrush;
    public PaintSource strokeBrush;
    /**
     * Set at construction so that the first draw converts pathData into sourcePath; draw clears it
     * every time.
     */
    public boolean needsInit;
    public List pathData;
    public boolean dashDirty;
    public int strokeJoin;
    public int strokeCap;
    public float strokeAlpha;
    public float miterLimit;
    public StrokeStyle dashStyle;
    public float fillAlpha;
    public float trimEnd;
    public float trimStart;
    public boolean pathDirty;
    public float trimOffset;
    public PathWrapper renderPath;
    public PathWrapper scratchPath;
    public final PathWrapper sourcePath;
    public final LazyValue pathMeasure;

    public TrimmedPathPainter() {
        int fillType = VectorDefaults.FILL_TYPE;
        this.fillAlpha = 1.0F;
        this.pathData = EmptyValueList.INSTANCE;
        this.strokeAlpha = 1.0F;
        this.strokeCap = 0;
        this.strokeJoin = 0;
        this.miterLimit = 4.0F;
        this.trimEnd = 1.0F;
        this.needsInit = true;
        this.dashDirty = true;
        PathWrapper path = PathFactory.create();
        this.sourcePath = path;
        this.renderPath = path;
        this.pathMeasure = Lazies.create(ThreadSafetyMode.NONE, FunctionInstance.PATH_MEASURE_FACTORY);
    }

    public final void updateTrimmedPath() {
        float currentStart = this.trimStart;
        PathWrapper source = this.sourcePath;
        // The full range from 0 to 1 needs no trimming, so renderPath simply aliases sourcePath.
        if (currentStart == 0.0f && this.trimEnd == 1.0f) {
            this.renderPath = source;
            return;
        }
        // A renderPath that is already separate from the source is rewound and reused, keeping its
        // even-odd or non-zero fill type. Otherwise a new path is created, so trimming never
        // writes into sourcePath.
        if (this.renderPath != source) {
            int fillType = this.renderPath.path.getFillType() == Path.FillType.EVEN_ODD ? 1 : 0;
            this.renderPath.rewind();
            this.renderPath.setFillType(fillType);
        } else {
            this.renderPath = PathFactory.create();
        }
        LazyValue measure = this.pathMeasure;
        ((PathMeasureWrapper) measure.getValue()).measure.setPath(source.path, false);
        float length = ((PathMeasureWrapper) measure.getValue()).measure.getLength();
        float start = this.trimStart;
        float offset = this.trimOffset;
        // Start and end are shifted by the offset and wrapped into 0..1 before scaling. For
        // example, start 0.2, end 0.9 and offset 0.3 on length 100 give 50 and 20, which takes the
        // wrapping branch. An end of exactly 1 with no offset also wraps, to 0.
        float segmentStart = ((start + offset) % 1.0f) * length;
        float segmentEnd = ((this.trimEnd + offset) % 1.0f) * length;
        if (segmentStart <= segmentEnd) {
            ((PathMeasureWrapper) measure.getValue()).getSegment(segmentStart, segmentEnd, this.renderPath);
            return;
        }
        // The trimmed range wraps past the end of the path, so it is built from two segments.
        PathWrapper scratchPath = this.scratchPath;
        if (scratchPath == null) {
            scratchPath = PathFactory.create();
            this.scratchPath = scratchPath;
        }
        // The scratch path is reset before each segment, so each append adds only the segment just
        // read.
        scratchPath.reset();
        ((PathMeasureWrapper) measure.getValue()).getSegment(segmentStart, length, scratchPath);
        PathWrapper.append(this.renderPath, scratchPath);
        scratchPath.reset();
        ((PathMeasureWrapper) measure.getValue()).getSegment(0.0f, segmentEnd, scratchPath);
        PathWrapper.append(this.renderPath, scratchPath);
    }

    @Override
    public final void draw(RenderScope renderScope) {
        if (this.needsInit) {
            PathNodes.toPath(this.pathData, this.sourcePath);
            updateTrimmedPath();
        } else if (this.pathDirty) {
            updateTrimmedPath();
        }
        this.needsInit = false;
        this.pathDirty = false;
        PaintSource fill = this.fillBrush;
        if (fill != null) {
            RenderScope.drawPath(renderScope, this.renderPath, fill, this.fillAlpha, null, 56);
        }
        PaintSource stroke = this.strokeBrush;
        if (stroke != null) {
            StrokeStyle style = this.dashStyle;
            // The stroke style is cached and rebuilt only when the stroke settings are marked
            // dirty or no style exists yet.
            if (this.dashDirty || style == null) {
                style = new StrokeStyle(this.strokeWidth, this.miterLimit, this.strokeCap, this.strokeJoin, 16);
                this.dashStyle = style;
                this.dashDirty = false;
            }
            RenderScope.drawPath(renderScope, this.renderPath, stroke, this.strokeAlpha, style, 48);
        }
    }

    public final String toString() {
        return this.sourcePath.toString();
    }
}
