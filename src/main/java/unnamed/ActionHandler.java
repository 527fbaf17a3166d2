/*
 * Adapts a single-argument callback to one ActionController call. The kind byte fixed at
 * construction picks which controller method gets the stored item and the incoming ActionEvent,
 * and the callback always returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class ActionHandler implements ResultCallback {
    public final byte kind;
    public final ActionController controller;
    public final ActionItem item;

    public ActionHandler(ActionController controller, ActionItem item, byte kind) {
        this.kind = kind;
        this.controller = controller;
        this.item = item;
    }

    @Override
    public final Object invoke(Object o) {
        // Kind 0 calls handleStart, kind 1 calls handleEnd, and any other value calls handle. A
        // non-ActionEvent argument fails the cast with ClassCastException.
        switch (kind) {
            case 0: {
                ActionEvent event = (ActionEvent) o;
                controller.handleStart(item, event);
                break;
            }
            case 1 : {
                ActionEvent event = (ActionEvent) o;
                controller.handleEnd(item, event);
                break;
            }
            default: {
                ActionEvent event = (ActionEvent) o;
                controller.handle(item, event);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
