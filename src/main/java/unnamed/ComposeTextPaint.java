/*
 * Keeps the last brush, color, blend mode, draw style, shadow and text decoration applied to this
 * TextPaint, and skips the Paint calls when a new value equals the kept one. A solid color and a
 * shader brush exclude each other: setting a color clears the brush, its size and its shader
 * state, and applying a shader brush clears the kept color. Blend mode, stroke settings and
 * shaders go through one PaintWrapper around this paint, made on first use by getPaintWrapper.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;

public final class ComposeTextPaint extends TextPaint {
    public BrushSpec brush;
    /**
     * Starts at 0, so a first setBlendMode(0) returns at once and touches nothing.
     */
    public byte blendMode;
    /**
     * Null means no solid color is kept, which setPackedColor treats as a change.
     */
    public Constants color;
    public DrawStyleSpec drawStyle;
    public PaintWrapper paintWrapper;
    public ShadowSpec shadow;
    public androidx.compose.runtime.State shaderState;
    /**
     * Packed size the current shader state was made for; null until a shader brush arrives with a
     * size other than the packed-NaN one.
     */
    public SizeBox shaderSize;
    public TextDecorationMask textDecoration;

    public ComposeTextPaint(int flags) {
        super(flags);
    }

    /**
     * Creates the wrapper once and caches it, so every later call works on the same wrapper.
     */
    public final PaintWrapper getPaintWrapper() {
        PaintWrapper wrapper = this.paintWrapper;
        if (wrapper != null) {
            return wrapper;
        }
        PaintWrapper paintWrapper = new PaintWrapper(this);
        this.paintWrapper = paintWrapper;
        return paintWrapper;
    }

    public final void setBlendMode(int mode) {
        if (mode == this.blendMode) {
            return;
        }
        getPaintWrapper().setBlendMode(mode);
        this.blendMode = (byte) mode;
    }

    /**
     * A null brush clears the shader and its fields; a SolidBrush becomes a color with its alpha
     * multiplied by alpha; a ShaderBrushSpec makes a new shader state only when the brush or its
     * size differs from the kept ones.
     */
    public final void setBrush(BrushSpec brush, long size, float alpha) {
        if (brush == null) {
            this.shaderState = null;
            this.brush = null;
            this.shaderSize = null;
            setShader(null);
        } else if (brush instanceof SolidBrush) {
            setPackedColor(ColorAlpha.multiplyAlpha(alpha, ((SolidBrush) brush).color));
        } else if (brush instanceof ShaderBrushSpec) {
            // True only when the brush equals the kept one and a kept size matches the new size.
            boolean unchanged = false;
            if (EqualityUtils.areEqual(this.brush, brush)) {
                SizeBox currentSize = this.shaderSize;
                if (currentSize == null) {
                    unchanged = false;
                } else {
                    unchanged = SizeBox.sameSize(currentSize.packed, size);
                }
            }
            // 9205357640488583168L is a size packed from two NaN floats
            if (!unchanged && size != 9205357640488583168L) {
                this.brush = brush;
                this.shaderSize = new SizeBox(size);
                this.shaderState = DerivedStates.create(new ShaderFactory(brush, size, (byte) 0));
            }
            PaintWrapper paintWrapper = getPaintWrapper();
            androidx.compose.runtime.State state = this.shaderState;
            // The shader is set on every call, even when unchanged, from the state's current
            // value; a null state clears it.
            paintWrapper.setShader(state != null ? (Shader) state.getValue() : null);
            // Dropping the kept color makes a later setPackedColor with the earlier color count as
            // a change.
            this.color = null;
            PaintAlpha.apply(this, alpha);
        } else {
            Failures.noWhenBranch();
        }
    }

    /**
     * After a color is set, the brush is null, so the next shader brush fails the equality check
     * in setBrush and gets a new shader state.
     */
    public final void setPackedColor(long value) {
        boolean changed;
        Constants current = this.color;
        if (current == null) {
            changed = true;
        } else {
            changed = !Comparisons.areEqual(current.value, value);
        }
        // 16L marks an unspecified color
        if (changed && value != 16L) {
            this.color = new Constants(value);
            setColor(ColorConversions.toArgb(value));
            this.shaderState = null;
            this.brush = null;
            this.shaderSize = null;
            setShader(null);
        }
    }

    /**
     * Null or unchanged styles do nothing; the stroke branch also sets the path effect to null.
     */
    public final void setDrawStyle(DrawStyleSpec style) {
        if (style != null && !EqualityUtils.areEqual(this.drawStyle, style)) {
            this.drawStyle = style;
            if (style.equals(FillStyle.INSTANCE)) {
                setStyle(Paint.Style.FILL);
            } else if (style instanceof StrokeSpec) {
                getPaintWrapper().setStyle(1);
                PaintWrapper paintWrapper = getPaintWrapper();
                StrokeSpec stroke = (StrokeSpec) style;
                paintWrapper.setStrokeWidth(stroke.width);
                PaintWrapper paintWrapper2 = getPaintWrapper();
                float miter = stroke.miter;
                ((Paint) paintWrapper2.nativePaint).setStrokeMiter(miter);
                getPaintWrapper().setStrokeJoin(stroke.join);
                getPaintWrapper().setStrokeCap(stroke.cap);
                ((Paint) getPaintWrapper().nativePaint).setPathEffect(null);
            } else {
                Failures.noWhenBranch();
            }
        }
    }

    /**
     * Null or unchanged shadows do nothing; ShadowSpec.NONE removes the shadow layer.
     */
    public final void setShadow(ShadowSpec shadow) {
        if (shadow != null && !EqualityUtils.areEqual(this.shadow, shadow)) {
            this.shadow = shadow;
            if (shadow.equals(ShadowSpec.NONE)) {
                clearShadowLayer();
                return;
            }
            float blurRadius = this.shadow.blurRadius;
            // Android removes the shadow layer when the radius is 0, so the smallest positive
            // float keeps a sharp shadow drawn.
            if (blurRadius == 0.0f) {
                blurRadius = Float.MIN_VALUE;
            }
            // The offset holds the x float's bits in its high 32 bits and the y float's bits in
            // its low 32 bits.
            setShadowLayer(blurRadius, Float.intBitsToFloat((int) (this.shadow.offset >> 32)), Float.intBitsToFloat((int) (this.shadow.offset & 4294967295L)), ColorConversions.toArgb(this.shadow.color));
        }
    }

    public final void setTextDecoration(TextDecorationMask decoration) {
        if (decoration != null && !EqualityUtils.areEqual(this.textDecoration, decoration)) {
            this.textDecoration = decoration;
            int mask = decoration.mask;
            // (mask | 1) == mask holds when bit 1 is set: mask 3 turns on both underline and
            // strike-through, and mask 2 turns on strike-through only.
            setUnderlineText((mask | 1) == mask);
            int mask2 = this.textDecoration.mask;
            setStrikeThruText((mask2 | 2) == mask2);
        }
    }
}
