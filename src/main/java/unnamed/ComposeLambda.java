/*
 * A two-argument callable that holds screen inputs and, when given a composer, renders
 * ScreenContent with them.
 */
package unnamed;

import kotlin.Unit;

public final class ComposeLambda extends ArityLambda implements CoroutineFunction {

    public final boolean enabled;

    public final Context2 viewModel;

    public final Navigator navigator;

    public final ModifierChain modifier;

    public final String title;

    public final DismissCallback onDismiss;

    public ComposeLambda(boolean enabled, Context2 viewModel, Navigator navigator, ModifierChain modifier, String title, DismissCallback onDismiss, int i) {
        // Arity 2 matches invoke's two parameters, composer and change flags.
        super(2);
        this.enabled = enabled;
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.modifier = modifier;
        this.title = title;
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposerHandle compositionLocalMap = (ComposerHandle) composer;
        ((Number) changed).intValue();
        // The incoming change value is read but not used; the flags passed on come from
        // ChangedFlags.update on a fixed constant.
        int flags = ChangedFlags.update(1572871);
        ScreenContent.render(this.enabled, this.viewModel, this.navigator, this.modifier, this.title, this.onDismiss, compositionLocalMap, flags);
        return Unit.INSTANCE;
    }
}
