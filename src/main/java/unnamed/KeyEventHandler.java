/*
 * Handles a key event for a dismiss action and returns whether it consumed the event. While the
 * action is disabled, it clears the pressed state and returns false. When enabled, only an event
 * whose action type is 2 and whose key matches DISMISS_KEY is consumed.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventHandler implements ResultCallback {
    public final KeyAction enabled;
    public final MutableValueState pressedState;
    public final MutableValueState handledState;

    public KeyEventHandler(KeyAction param, MutableValueState param2, MutableValueState param3) {
        this.enabled = param;
        this.pressedState = param2;
        this.handledState = param3;
    }

    @Override
    public final Object invoke(Object o) {

        KeyEventHolder event = (KeyEventHolder) o;
        KeyEvent keyEvent = event.event;
        KeyAction action = this.enabled;

        if (!action.isEnabled()) {
            Boolean pressedValue = false;

            this.pressedState.setValue(pressedValue);
        } else {


            if (EventUtils.actionType(keyEvent) == 2) {

                boolean isMatch = KeyMatcher.matches(KeyCodes.toKey(keyEvent.getKeyCode()), KeyMatcher.DISMISS_KEY);
                // handledState is set to false before the action runs, so the action already sees
                // it cleared; any other key or action type falls through and returns false so the
                // event keeps propagating.
                if (isMatch) {
                    Boolean notHandledValue = false;
                    handledState.setValue(notHandledValue);
                    action.run();
                    return true;
                }
            }
        }
        return false;
    }
}
