/*
 * Captures every argument of a screen render call so that the call can be replayed as a
 * two-argument callback. invoke passes them back to ScreenContentHelper.render, using the first
 * argument as the Composer.
 */
package unnamed;

import kotlin.Unit;

public final class ScreenContentWrapper implements FunctionTwoHandler {
    public final ResourceSource content;
    public final Context2 theme;
    public final boolean enabled;
    public final ScreenState state;
    public final Modifier modifier;
    public final FunctionTwoHandler parent;
    public final int flags;
    public final byte bits;

    public ScreenContentWrapper(ResourceSource resourceSource, Context2 context2, boolean z, ScreenState screenState, Modifier modifier, FunctionTwoHandler handler, int i, int i2) {
        this.content = resourceSource;
        this.theme = context2;
        this.enabled = z;
        this.state = screenState;
        this.modifier = modifier;
        this.parent = handler;
        this.flags = i;
        // The cast keeps only the low eight bits of i2, so values above 255 wrap.
        this.bits = (byte) i2;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ScreenContentHelper.render(this.content, this.theme, this.enabled, this.state, this.modifier, this.parent,
                (Composer) obj, ChangedBits.update(this.flags | 1), this.bits);
        return Unit.INSTANCE;
    }
}
