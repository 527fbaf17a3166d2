package unnamed;

import kotlin.collections.EmptyList;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * One callback class that serves many call sites. switchId selects the behaviour, and capture0 and
 * capture1 hold the two captured values, whose types depend on switchId.
 */
public final class SwitchLambda implements ResultCallback {

    public final Object capture0;

    public final Object capture1;

    public final byte switchId;

    @Override
    public final Object invoke(Object param) {
        Object result;
        // A case's casts only hold when the object was built with that switchId; a mismatch throws
        // ClassCastException.
        switch (this.switchId) {
        case 22: {
            // The language switcher's list (ComposeUiHelpers.renderLanguageSwitcher): its open action and state.
            ResourceSource dialog = (ResourceSource) this.capture0;
            SwitcherState item = (SwitcherState) this.capture1;

            LaunchScope launchScope = (LaunchScope) param;
            launchScope.getClass();
            ItemLambda dl = new ItemLambda(dialog, item, (byte) 15);
            LaunchScope.launch(launchScope, null, new LambdaWrapper(1829211533, true, dl), 3);
            result = Unit.INSTANCE;
            break;
        }
        case 11: {
            CoroutineScope coroutineScope = (CoroutineScope) this.capture0;
            SearchViewModel fragment = (SearchViewModel) this.capture1;

            String string1 = (String) param;
            string1.getClass();
            // An empty query launches no search.
            if (string1.length() > 0) {
                CoroutineBuilders.launch(coroutineScope, null, null, new MultiActionSuspendLambda(fragment, string1, null, (byte) 26), 3);
            }
            result = Unit.INSTANCE;
            break;
        }
        case 10: {
            SearchViewModel fragment = (SearchViewModel) this.capture0;
            MutableValueState t = (MutableValueState) this.capture1;

            AsyncResult controller = (AsyncResult) param;
            controller.getClass();
            // Every settled outcome resets the flag to false. An unknown outcome is reported and
            // returns null, leaving the flag unchanged.
            if ((controller instanceof Success)) {
                fragment.loadResults(((Success) controller).payload.value);
                t.setValue(Boolean.FALSE);
            } else if ((controller instanceof OnFailed)) {
                t.setValue(Boolean.FALSE);

                Exception error = ((OnFailed) controller).exception;
                MutableState state = fragment.uiState;
                // Compare-and-set retry loop, so a concurrent update to uiState is never
                // overwritten; it retries until its own copy replaces the value it read.
                while (true) {
                    Object oldValue = state.getValue();
                    AuthErrorState oldState = (AuthErrorState) oldValue;
                    AuthErrorState newState = AuthErrorState.copy(oldState, ErrorMapper.wrap(error),
                                                                  false, 2);
                    if (state.compareAndSet(oldValue, newState)) {
                        break;
                    }
                }
            } else if (!controller.equals(Idle.INSTANCE)) {
                ErrorReporter.report();
                result = null;
                break;
            } else {
                t.setValue(Boolean.FALSE);
            }
            result = Unit.INSTANCE;
            break;
        }
        default:
            // The other cases wait in pending/unnamed/SwitchLambda.2.java for their types.
            throw new IllegalStateException("SwitchLambda case " + this.switchId + " is not in the build (pending/unnamed/SwitchLambda.2.java)");
        }
        return result;
    }

    public SwitchLambda(Object capture0, Object capture1, byte switchId) {
        this.switchId = switchId;
        this.capture0 = capture0;
        this.capture1 = capture1;
    }

}
