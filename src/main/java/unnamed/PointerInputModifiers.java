/*
 * Pointer input helpers: a shared empty PointerEvent default, and a function that appends a
 * suspending pointer-input element to a modifier.
 */
package unnamed;

import kotlin.collections.EmptyList;
import androidx.compose.ui.input.pointer.PointerEvent;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendPointerInputElement;

public abstract class PointerInputModifiers {
    public static final PointerEvent pointerInputDefault = new PointerEvent(EmptyList.INSTANCE, null);

    public static final Context2 pointerInputModifier(Context2 modifier, Object key, PointerInputEventHandler eventHandler) {
        // then keeps the existing modifier chain and adds the element after it. key is the only
        // key supplied; the other two arguments are null.
        return modifier.then(new SuspendPointerInputElement(key, null, null, eventHandler));
    }
}
