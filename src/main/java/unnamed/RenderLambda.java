/*
 * Composable body with two variants, chosen by the variant byte, that render the stored content
 * through ContentRenderer. Both read the Composer from the second argument and the change mask
 * from the third. When recomposition is not needed, both skip the group. Variant 0 first builds a
 * full TextStyleData from the ambient TextStyle, using the defaults for any slot left unset. The
 * other variant passes no style data and a ContentShape instead.
 */
package unnamed;

import kotlin.Unit;

public final class RenderLambda implements SuspendActionInvoker {
    public final byte variant;
    public final Content content;

    public RenderLambda(Content content, byte variant) {
        this.variant = variant;
        this.content = content;
    }

    @Override
    public final Object invoke(Object scope, Object depth, Object changed) {
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0: {
                // The first argument is unused. The one named depth is really the Composer, and
                // changed is a boxed int bit mask.
                Composer cp = (Composer) depth;
                int depth2 = (Integer) changed;
                // Bit 0 is passed as is. The flag is false only when bit 4 is set and bit 0 is
                // clear: a mask of 16 may skip, while 0, 1 or 17 must run.
                if (cp.shouldRecompose(depth2 & 1, (depth2 & 17) != 16)) {
                    StyleDefaults defaults = StyleDefaults.instance;
                    StyleLocal localStyle = TextStyleLocals.localStyle;
                    // The first slot comes from accentColor, the second to fifth from color, and
                    // the sixth from backgroundColor; the local is looked up again for each read.
                    long firstColor = ((TextStyle) cp.currentValue(localStyle)).accentColor;
                    long secondValue = ((TextStyle) cp.currentValue(localStyle)).color;
                    long thirdValue = ((TextStyle) cp.currentValue(localStyle)).color;
                    long fourthValue = ((TextStyle) cp.currentValue(localStyle)).color;
                    long fifthValue = ((TextStyle) cp.currentValue(localStyle)).color;
                    long sixthValue = ((TextStyle) cp.currentValue(localStyle)).backgroundColor;
                    // One shared value feeds the seventh to twenty-fourth slots. If it is set (not
                    // 16), all eighteen slots get that same color; if it is 16, each slot takes
                    // its own color from the defaults.
                    long fallback = TextDefaults.source;
                    // These defaults are taken from the same ambient style, with a fixed mask of
                    // 48.
                    TextStyleData outStyle = StyleDefaults.defaultStyleData((TextStyle) cp.currentValue(localStyle), cp, 48);
                    // 16 marks an unset value; fall back to the defaults
                    if (firstColor == 16L) {
                        firstColor = outStyle.firstColor;
                    }
                    long secondColor = secondValue == 16L ? outStyle.secondColor : secondValue;
                    long thirdColor = thirdValue == 16L ? outStyle.thirdColor : thirdValue;
                    long fourthColor = fourthValue == 16L ? outStyle.fourthColor : fourthValue;
                    long fifthColor = fifthValue == 16L ? outStyle.fifthColor : fifthValue;
                    // The test is written the other way round but has the same meaning: a set
                    // background is kept, and 16 takes the default.
                    long sixthColor = sixthValue != 16L ? sixthValue : outStyle.sixthColor;
                    long seventhColor = fallback != 16L ? fallback : outStyle.seventhColor;
                    long eighthColor = fallback != 16L ? fallback : outStyle.eighthColor;
                    long ninthColor = fallback != 16L ? fallback : outStyle.ninthColor;
                    long tenthColor = fallback != 16L ? fallback : outStyle.tenthColor;
                    long eleventhColor = fallback != 16L ? fallback : outStyle.eleventhColor;
                    long twelfthColor = fallback != 16L ? fallback : outStyle.twelfthColor;
                    long thirteenthColor = fallback != 16L ? fallback : outStyle.thirteenthColor;
                    long fourteenthColor = fallback != 16L ? fallback : outStyle.fourteenthColor;
                    long fifteenthColor = fallback != 16L ? fallback : outStyle.fifteenthColor;
                    long sixteenthColor = fallback != 16L ? fallback : outStyle.sixteenthColor;
                    long seventeenthColor = fallback != 16L ? fallback : outStyle.seventeenthColor;
                    long eighteenthColor = fallback != 16L ? fallback : outStyle.eighteenthColor;
                    long nineteenthColor = fallback != 16L ? fallback : outStyle.nineteenthColor;
                    long twentiethColor = fallback != 16L ? fallback : outStyle.twentiethColor;
                    long twentyFirstColor = fallback != 16L ? fallback : outStyle.twentyFirstColor;
                    long twentySecondColor = fallback != 16L ? fallback : outStyle.twentySecondColor;
                    long twentyThirdColor = fallback != 16L ? fallback : outStyle.twentyThirdColor;
                    long twentyFourthColor = fallback != 16L ? fallback : outStyle.twentyFourthColor;
                    // The shadow always comes from the defaults, with no override from the ambient
                    // style.
                    TextStyleShadow shadow = outStyle.shadow;
                    TextStyleData styleData = new TextStyleData(firstColor, secondColor, thirdColor, fourthColor, fifthColor,
                            sixthColor, seventhColor, eighthColor, ninthColor, tenthColor, eleventhColor, twelfthColor,
                            thirteenthColor, fourteenthColor, fifteenthColor, sixteenthColor, seventeenthColor,
                            eighteenthColor, nineteenthColor, twentiethColor, twentyFirstColor, twentySecondColor,
                            twentyThirdColor, twentyFourthColor, shadow);
                    Content content2 = content;
                    ContentColor contentColor = ContentColor.instance;
                    // The style data built above and ContentColor are passed here; the other
                    // variant passes null style data with ContentShape and ends with 238 instead
                    // of 230.
                    ContentRenderer.render(content2, null, null, styleData, contentColor, null, false, null, cp, 24576, 230);
                } else {
                    // The group must still be skipped, or the Composer's group structure would
                    // fall out of step.
                    cp.skipToGroupEnd();
                }
                // Both branches return Unit whatever happens.
                return unit;
            }
            default: {
                Composer cp2 = (Composer) depth;
                int depth22 = (Integer) changed;
                if (cp2.shouldRecompose(depth22 & 1, (depth22 & 17) != 16)) {
                    ContentShape contentShape = ContentShape.instance;
                    ContentRenderer.render(content, null, null, null, contentShape, null, false, null, cp2, 24576, 238);
                } else {
                    cp2.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
