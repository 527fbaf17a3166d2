/*
 * Composable body chosen by state: invoke casts the scope to UiComposer and the changed value to
 * an int, then either renders content or skips the current group. State 0 and every other value
 * differ only in which AddMode makes renderContent's first argument true.
 */
package unnamed;

public final class ComposableLambdaWrapper implements CoroutineFunction {

    public final byte state;

    public final AddMode parentMode;

    public ComposableLambdaWrapper(AddMode parentMode, byte state) {
        super();
        this.state = state;
        this.parentMode = parentMode;
    }

    @Override
    public final Object invoke(Object scope, Object changed) {
        byte variant = this.state;
        kotlin.Unit result = UnitValue.INSTANCE;
        AddMode mode = this.parentMode;
        switch (variant) {
            case 0 -> {
                UiComposer composer = (UiComposer) scope;
                int code = (Integer) changed;
                // needsRender gets the low bit and whether the low two bits differ from 2; changed
                // = 2 gives 0 and false, changed = 3 gives 1 and true.
                if (composer.needsRender(code & 1, (code & 3) != 2)) {
                    ComposeHelper.renderContent(mode == AddMode.DIRECT, null, false, null, composer, 48);
                } else {
                    composer.skipCurrentGroup();
                }
                return result;
            }
            default -> {
                UiComposer composer = (UiComposer) scope;
                int code = (Integer) changed;
                if (composer.needsRender(code & 1, (code & 3) != 2)) {
                    ComposeHelper.renderContent(mode == AddMode.VIA_PARENT, null, false, null, composer, 48);
                } else {
                    composer.skipCurrentGroup();
                }
                return result;
            }
        }
    }
}
