/*
 * Holds the paint, text direction, break strategy and hyphenation frequency that control how text
 * is measured and broken into lines. Equality is a value comparison over the two ints, a set of
 * paint attributes that affect text, the typeface and the direction. One constructor takes the
 * four parts; the other reads them from a PrecomputedText.Params. The hash is built with
 * Objects.hash over paint attributes, the direction, the strategy and the frequency.
 */
package unnamed;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class TextLayoutParams {
    public final TextPaint paint;
    public final int breakStrategy;
    public final TextDirectionHeuristic textDirection;
    public final int hyphenationFrequency;

    public TextLayoutParams(TextPaint paint, TextDirectionHeuristic textDirection, int breakStrategy, int hyphenationFrequency) {
        if (Build.VERSION.SDK_INT >= 29) {
            new PrecomputedText.Params.Builder(paint).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).setTextDirection(textDirection).build();
        }
        this.paint = paint;
        this.textDirection = textDirection;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    /**
     * PrecomputedText.Params exists from API 28, so this constructor is only reachable there.
     */
    public TextLayoutParams(PrecomputedText.Params params) {
        this.paint = params.getTextPaint();
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TextLayoutParams)) {
            return false;
        }
        TextLayoutParams textLayoutParams = (TextLayoutParams) obj;
        // The cheap int checks come first, so mismatched strategies return before any paint getter
        // is called.
        if (this.breakStrategy != textLayoutParams.breakStrategy || this.hyphenationFrequency != textLayoutParams.hyphenationFrequency) {
            return false;
        }
        TextPaint textPaint = this.paint;
        TextPaint textPaint2 = textLayoutParams.paint;
        // Font feature settings go through TextUtils.equals, so two null settings count as equal.
        if (textPaint.getTextSize() == textPaint2.getTextSize() && textPaint.getTextScaleX() == textPaint2.getTextScaleX() && textPaint.getTextSkewX() == textPaint2.getTextSkewX() && textPaint.getLetterSpacing() == textPaint2.getLetterSpacing() && TextUtils.equals(textPaint.getFontFeatureSettings(), textPaint2.getFontFeatureSettings()) && textPaint.getFlags() == textPaint2.getFlags() && textPaint.getTextLocales().equals(textPaint2.getTextLocales())) {
            Object typeface = this.paint.getTypeface();
            // A null typeface matches only another null typeface.
            if (typeface == null) {
                if (textLayoutParams.paint.getTypeface() != null) {
                    return false;
                }
            } else if (!typeface.equals(textLayoutParams.paint.getTypeface())) {
                return false;
            }
            // Direction heuristics are compared by reference, so two distinct objects that behave
            // alike count as different.
            return this.textDirection == textLayoutParams.textDirection;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[]{Float.valueOf(this.paint.getTextSize()), Float.valueOf(this.paint.getTextScaleX()), Float.valueOf(this.paint.getTextSkewX()), Float.valueOf(this.paint.getLetterSpacing()), Integer.valueOf(this.paint.getFlags()), this.paint.getTextLocales(), this.paint.getTypeface(), Boolean.valueOf(this.paint.isElegantTextHeight()), this.textDirection, Integer.valueOf(this.breakStrategy), Integer.valueOf(this.hyphenationFrequency)});
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("{");
        StringBuilder append = sb.append("textSize=" + this.paint.getTextSize());
        append.append(", textScaleX=" + this.paint.getTextScaleX());
        append.append(", textSkewX=" + this.paint.getTextSkewX());
        append.append(", letterSpacing=" + this.paint.getLetterSpacing());
        append.append(", elegantTextHeight=" + this.paint.isElegantTextHeight());
        append.append(", textLocale=" + this.paint.getTextLocales());
        append.append(", typeface=" + this.paint.getTypeface());
        // getFontVariationSettings exists only from API 26, so older devices print no variation
        // entry; the result reads like {textSize=14.0, textScaleX=1.0, ...}.
        if (Build.VERSION.SDK_INT >= 26) {
            append.append(", variationSettings=" + this.paint.getFontVariationSettings());
        }
        append.append(", textDir=" + this.textDirection);
        append.append(", breakStrategy=" + this.breakStrategy);
        append.append(", hyphenationFrequency=" + this.hyphenationFrequency);
        append.append("}");
        return sb.toString();
    }
}
