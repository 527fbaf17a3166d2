package unnamed;

import kotlin.collections.EmptyList;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public abstract class PointerInputModifiers {
    public static final ModifierElement pointerInputDefault = new ModifierElement(EmptyList.INSTANCE, null);

    /**
     * The key is passed to the node, so a changed key leads to a new handler instead of reusing
     * the old one.
     */
    public static final Context2 pointerInputModifier(Context2 modifier, Object key, PointerInputEventHandler eventHandler) {
        return modifier.then(new PointerInputNode(key, null, eventHandler, 6));
    }
}
