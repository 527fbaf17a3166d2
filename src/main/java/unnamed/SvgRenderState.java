/*
 * Paint state for SVG rendering: a fill Paint, a stroke Paint, two colors, enable and visibility
 * flags and an SvgStyle. The copy constructor gives the copy its own paints, colors and style.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;

public final class SvgRenderState {
    public final Paint fillPaint;
    public final Paint strokePaint;
    public final SvgStyle pathEffects;
    public SvgBox fillColor;
    public SvgBox strokeColor;
    public boolean fillEnabled;
    public boolean strokeEnabled;
    public boolean visible;

    public SvgRenderState() {
        fillPaint = new Paint();
        // Both paints get the same flags, hinting and default typeface and differ only in FILL
        // versus STROKE style.
        fillPaint.setFlags(193);
        fillPaint.setHinting(0);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setTypeface(Typeface.DEFAULT);

        strokePaint = new Paint();
        strokePaint.setFlags(193);
        strokePaint.setHinting(0);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setTypeface(Typeface.DEFAULT);

        pathEffects = SvgStyle.createDefault();
    }

    public SvgRenderState(SvgRenderState copy) {
        this.fillEnabled = copy.fillEnabled;
        this.strokeEnabled = copy.strokeEnabled;
        fillPaint = new Paint(copy.fillPaint);
        strokePaint = new Paint(copy.strokePaint);

        // A null color stays null in the copy; a non-null color is copied through SvgBox's copy
        // constructor.
        if (copy.fillColor != null)
            fillColor = new SvgBox(copy.fillColor);
        if (copy.strokeColor != null)
            strokeColor = new SvgBox(copy.strokeColor);
        this.visible = copy.visible;
        SvgStyle style;
        try {
            style = (SvgStyle) copy.pathEffects.clone();
        } catch (CloneNotSupportedException e) {
            Log.e("SVGAndroidRenderer", "Unexpected clone error", e);
            style = SvgStyle.createDefault();
        }
        pathEffects = style;
    }
}
