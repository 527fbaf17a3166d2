/*
 * Captures every argument of a ColorRenderer.render call so the render can run later as a
 * two-argument composable callback. invoke casts its first argument to Composer and ignores the
 * second. It then forwards the stored values and the composer in constructor order.
 */
package unnamed;

import kotlin.Unit;

public final class ColorPairStyle implements CoroutineFunction {
    public final ColorSpec primaryStart;
    public final ColorSpec primaryEnd;
    public final Context2 modifier;
    public final BorderSpec colors;
    public final ComposeSlot shapeStart;
    public final ComposeSlot shapeEnd;
    public final BorderSpec borders;
    public final ComposeSlot iconStart;
    public final ComposeSlot iconEnd;
    public final ContentSlot textStart;
    public final ContentSlot textEnd;
    public final ContentSlot labelStart;
    public final ContentSlot labelEnd;
    public final boolean enabled;
    public final ComposeSlot trailing;
    public final int flags;

    /**
     * Every argument is stored unchanged. flags is the caller's bit mask, which invoke later sends
     * to render with its lowest bit set.
     */
    public ColorPairStyle(ColorSpec primaryStart, ColorSpec primaryEnd, Context2 modifier, BorderSpec colors, ComposeSlot shapeStart, ComposeSlot shapeEnd, BorderSpec borders, ComposeSlot iconStart, ComposeSlot iconEnd, ContentSlot textStart, ContentSlot textEnd, ContentSlot labelStart, ContentSlot labelEnd, boolean enabled, ComposeSlot trailing, int flags) {
        this.primaryStart = primaryStart;
        this.primaryEnd = primaryEnd;
        this.modifier = modifier;
        this.colors = colors;
        this.shapeStart = shapeStart;
        this.shapeEnd = shapeEnd;
        this.borders = borders;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.textStart = textStart;
        this.textEnd = textEnd;
        this.labelStart = labelStart;
        this.labelEnd = labelEnd;
        this.enabled = enabled;
        this.trailing = trailing;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        // flags | 1 turns bit 0 on before the value goes through BitsKt.or; for example, flags 6
        // becomes 7. The result is render's last argument, after the composer.
        ColorRenderer.render(
                primaryStart, primaryEnd,
                modifier,
                colors, shapeStart, shapeEnd, borders,
                iconStart, iconEnd,
                textStart, textEnd,
                labelStart, labelEnd,
                enabled,
                trailing,
                composer,
                BitsKt.or(flags | 1)
        );
        // Unit is returned because the callback must produce a value even though render returns
        // nothing.
        return Unit.INSTANCE;
    }
}
