/*
 * A composable callback that builds a text field decoration from stored configuration and hands it
 * to a content slot. The constructor narrows kind to a byte and stores everything else as given.
 * invoke checks whether the composer should execute, then wraps a TextFieldDecoration in a
 * composable lambda keyed -44346382. It then renders content with that lambda as its argument.
 * When execution is skipped, the composer jumps to the group end and no decoration is built.
 */
package unnamed;

import kotlin.Unit;

public final class ContentLayout implements CoroutineFunction {
    public final ComposeSlot content;
    public final ContentState state;
    public final ModifierChain modifier;
    public final byte kind;
    public final int count;
    public final ShapeSpec shape;
    public final TextFieldValue colors;
    public final TypographySpec typography;
    public final Context2 startIcon;
    public final Context2 endIcon;
    public final Context2 prefix;
    public final Context2 suffix;
    public final ColorConfig colorConfig;
    public final InteractionSource interaction;
    public final boolean enabled;
    public final boolean readOnly;
    public final ResultCallback visualTransformation;
    public final KeyboardOptionsSpec keyboardOptions;
    public final KeyboardActionsSpec keyboardActions;

    /**
     * kind arrives as an int but is cast to byte, so only its low eight bits survive; for example,
     * 300 is stored as 44.
     */
    public ContentLayout(
            ComposeSlot content,
            ContentState state,
            ModifierChain modifier,
            int kind,
            int count,
            ShapeSpec shape,
            TextFieldValue colors,
            TypographySpec typography,
            Context2 startIcon,
            Context2 endIcon,
            Context2 prefix,
            Context2 suffix,
            ColorConfig colorConfig,
            InteractionSource interaction,
            boolean enabled,
            boolean readOnly,
            ResultCallback visualTransformation,
            KeyboardOptionsSpec keyboardOptions,
            KeyboardActionsSpec keyboardActions) {
        this.content = content;
        this.state = state;
        this.modifier = modifier;
        this.kind = (byte) kind;
        this.count = count;
        this.shape = shape;
        this.colors = colors;
        this.typography = typography;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.colorConfig = colorConfig;
        this.interaction = interaction;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composerA = (Composer) composer;
        int flagsA = ((Integer) flags).intValue();
        // shouldExecute gets bit 0 and whether the low two bits differ from 2. For example, flags
        // 2 gives (0, false) and skips to the group end, while flags 3 gives (1, true) and
        // renders.
        if (composerA.shouldExecute(flagsA & 1, (flagsA & 3) != 2)) {
            // The decoration receives every stored field except content, so content alone decides
            // where the decoration lambda is placed.
            ComposeSlot slot = ComposableLambdas.composableLambda(
                    -44346382,
                    new TextFieldDecoration(
                            state,
                            modifier,
                            kind,
                            count,
                            shape,
                            colors,
                            typography,
                            startIcon,
                            endIcon,
                            prefix,
                            suffix,
                            colorConfig,
                            interaction,
                            enabled,
                            readOnly,
                            visualTransformation,
                            keyboardOptions,
                            keyboardActions
                    ),
                    composerA
            );
            // The slot is called with the decoration lambda, the composer and a fixed flags value
            // of 6.
            content.render(slot, composerA, Integer.valueOf(6));
        } else {
            composerA.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
