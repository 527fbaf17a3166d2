package unnamed;

import kotlin.Unit;

public final class SpringAnimationLambda implements CoroutineFunction {

    public final byte kind;

    public final Object target;
    public final Object first;
    public final Object fifth;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int changedFlags;

    public SpringAnimationLambda(SpringSpec springSpec,
            Object first, Boolean fifth, Object second,
            Object third, Object fourth, int changedFlags) {
        kind = 0;
        this.target = springSpec;
        this.first = first;
        this.fifth = fifth;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changedInt) {

        switch (kind) {
        case 0: {
            SpringSpec springSpec = (SpringSpec) target;
            Boolean flag = (Boolean) fifth;
            Composer cmr = (Composer) composer;
            ((Integer) changedInt).getClass();
            int flags = ChangedBits.updateChangedFlags(changedFlags) | 1;
            springSpec.apply(first, flag, second, third,
                    fourth, cmr, flags);
            return Unit.INSTANCE;
        }
        default:
            // Kind 1 waits in the comment at the end of this file for its types.
            throw new IllegalStateException("SpringAnimationLambda kind " + kind + " is not in the build (the comment at the end of SpringAnimationLambda.java)");
        }
    }
}

/* Waiting, word for word: kind 1 of SpringAnimationLambda (README), the restart lambda of an app composable
 * (SpringAnimations.animate, with AnimationTarget) that is in no file: its constructor and its case of invoke.
    public SpringAnimationLambda(AnimationTarget animationTarget,
            SettingsState settingsState,
            ResultCallback firstCallback,
            ResultCallback secondCallback,
            ResourceSource firstSource,
            ResourceSource secondSource,
            int changedFlags) {
        kind = 1;
        this.target = animationTarget;
        this.first = settingsState;
        this.second = firstCallback;
        this.third = secondCallback;
        this.fourth = firstSource;
        this.fifth = secondSource;
        this.changedFlags = changedFlags;
    }

        default: {

            AnimationTarget animationTarget = (AnimationTarget) target;
            SettingsState settingsState = (SettingsState) first;
            ResultCallback firstCallback = (ResultCallback) second;
            ResultCallback secondCallback = (ResultCallback) third;
            ResourceSource firstSource = (ResourceSource) fourth;
            ResourceSource secondSource = (ResourceSource) fifth;
            Composer cmr = (Composer) composer;
            ((Integer) changedInt).getClass();
            SpringAnimations.animate(animationTarget,
                    settingsState,
                    firstCallback,
                    secondCallback, firstSource, secondSource,
                    cmr, ChangedBits.updateChangedFlags(
                            changedFlags | 1));
            return Unit.INSTANCE;

        }
*/
