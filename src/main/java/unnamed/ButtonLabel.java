/*
 * Renders a dialog button's label as a composable lambda, running the text composable only when
 * the composer allows it.
 */
package unnamed;

/**
 * A dialog button's label (the text-button content of TitledMessageContent): the label as text. Kind 1 labels the
 * first button, 2 the second; both show the label the same way.
 */
public final class ButtonLabel implements CoroutineFunction {
    public final String label;
    public final byte kind;

    public ButtonLabel(String label, byte kind) {
        this.label = label;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        // changedArg must be an Integer; a null throws on unboxing.
        int changed = (Integer) changedArg;
        // Bit 0 and whether the low two bits equal 2 go to shouldExecute. For example, changed = 3
        // passes (1, true) and changed = 2 passes (0, false). kind is never read.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            TextComposables.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
