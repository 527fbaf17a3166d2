/*
 * Static helpers for describing a child of a layout node and for turning Android key events into
 * key codes and action numbers.
 */
package unnamed;

import android.view.KeyEvent;

public abstract class EventUtils {
    public static final StackTraceElement[] EMPTY_TRACE = new StackTraceElement[0];

    /**
     * Describes the child at index i. A group child yields its children's values joined with " | "
     * and wrapped as name( and ), where the name comes from the parent's context; any other child
     * yields its own description text.
     */
    public static final String describeNode(LayoutNode layoutNode, int i) {
        layoutNode.getClass();
        LayoutNode child = layoutNode.getChild(i);
        if (child instanceof NodeGroup) {
            return ListUtils2.joinValues(
                (Iterable) ((NodeGroup) child).children.values(),
                " | ",
                layoutNode.context.names.get(i) + "(",
                ")",
                new NodeValueFormatter((byte) 13),
                24
            );
        }
        String obj = child.describe().toString();
        obj.getClass();
        return obj;
    }

    public static final long keyCodeToKey(KeyEvent keyEvent) {
        return KeyMapper.toKey(keyEvent.getKeyCode());
    }

    /**
     * Maps ACTION_DOWN (0) to 2, ACTION_UP (1) to 1, and every other action to 0.
     */
    public static final int actionType(KeyEvent keyEvent) {
        int action = keyEvent.getAction();
        if (action == 0) {
            return 2;
        }
        return action != 1 ? 0 : 1;
    }
}
