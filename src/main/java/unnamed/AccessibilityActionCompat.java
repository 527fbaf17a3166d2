/*
 * Wraps platform AccessibilityNodeInfo.AccessibilityAction objects together with an integer id and
 * an optional command class, and builds a set of standard actions when the class loads. The main
 * constructor either keeps a supplied action object or creates a new AccessibilityAction from the
 * id and label. Most instances made in the static block are not stored; only eight are kept in
 * public fields. equals and hashCode look only at the wrapped action, while toString names the
 * entry through ActionNames using the id field.
 */
package unnamed;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityActionCompat {

    public static final AccessibilityActionCompat ACCESSIBILITY_FOCUS;

    public static final AccessibilityActionCompat CLEAR_ACCESSIBILITY_FOCUS;

    public static final AccessibilityActionCompat SCROLL_FORWARD;

    public static final AccessibilityActionCompat SCROLL_BACKWARD;

    public static final AccessibilityActionCompat SCROLL_UP;

    public static final AccessibilityActionCompat SCROLL_LEFT;

    public static final AccessibilityActionCompat SCROLL_DOWN;

    public static final AccessibilityActionCompat SCROLL_RIGHT;

    /**
     * Typed as Object but cast to AccessibilityAction by getId and toString; the constructor
     * always fills it, either with the supplied action or with a newly built one.
     */
    public final Object action;

    /**
     * Stored exactly as passed; null for entries built through the label constructor.
     */
    public final Class commandClass;
    /**
     * The id given to the constructor; toString reads this field, whereas getId reads the id of
     * the wrapped action.
     */
    public final int id;

    static {
        // Null fallback for the final entry when the platform is too old for its action.
        AccessibilityNodeInfo.AccessibilityAction noAction = null;
        // Entries whose ids are the powers of two from 1 up to 2097152 carry no platform action,
        // so each one gets a new AccessibilityAction built from its id and a null label. For
        // example, 64 is 1 shifted left by 6.
        new AccessibilityActionCompat(1, (String) null);
        new AccessibilityActionCompat(2, (String) null);
        new AccessibilityActionCompat(4, (String) null);
        new AccessibilityActionCompat(8, (String) null);
        new AccessibilityActionCompat(16, (String) null);
        new AccessibilityActionCompat(32, (String) null);
        ACCESSIBILITY_FOCUS = new AccessibilityActionCompat(64, (String) null);
        CLEAR_ACCESSIBILITY_FOCUS = new AccessibilityActionCompat(128, (String) null);
        // These entries use the Class constructor instead, so their label is null and the class is
        // kept in commandClass.
        new AccessibilityActionCompat(256, MovementHandler.class);
        new AccessibilityActionCompat(512, MovementHandler.class);
        new AccessibilityActionCompat(1024, BaseNode.class);
        new AccessibilityActionCompat(2048, BaseNode.class);
        SCROLL_FORWARD = new AccessibilityActionCompat(4096, (String) null);
        SCROLL_BACKWARD = new AccessibilityActionCompat(8192, (String) null);
        new AccessibilityActionCompat(16384, (String) null);
        new AccessibilityActionCompat(32768, (String) null);
        new AccessibilityActionCompat(65536, (String) null);
        new AccessibilityActionCompat(131072, TextHandler.class);
        new AccessibilityActionCompat(262144, (String) null);
        new AccessibilityActionCompat(524288, (String) null);
        new AccessibilityActionCompat(1048576, (String) null);
        new AccessibilityActionCompat(2097152, SelectionHandler.class);

        // The SDK level is read once here. For each entry below that needs a newer level, a lower
        // device passes null, and the constructor then builds its own AccessibilityAction from the
        // resource id. On SDK 28, for example, the page-up entry becomes new
        // AccessibilityAction(android.R.id.accessibilityActionPageUp, null).
        int sdk = Build.VERSION.SDK_INT;
        // The platform's own action constants are wrapped directly, so no new AccessibilityAction
        // is built for them.
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN, android.R.id.accessibilityActionShowOnScreen, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION, android.R.id.accessibilityActionScrollToPosition, null, null, LegacyBase.class);
        SCROLL_UP = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP, android.R.id.accessibilityActionScrollUp, null, null, null);
        SCROLL_LEFT = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT, android.R.id.accessibilityActionScrollLeft, null, null, null);
        SCROLL_DOWN = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN, android.R.id.accessibilityActionScrollDown, null, null, null);
        SCROLL_RIGHT = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT, android.R.id.accessibilityActionScrollRight, null, null, null);
        new AccessibilityActionCompat(sdk >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP : null, android.R.id.accessibilityActionPageUp, null, null, null);
        new AccessibilityActionCompat((sdk >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN : null), android.R.id.accessibilityActionPageDown, null, null, null);
        new AccessibilityActionCompat((sdk >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT : null), android.R.id.accessibilityActionPageLeft, null, null, null);
        new AccessibilityActionCompat((sdk >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT : null), android.R.id.accessibilityActionPageRight, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK, android.R.id.accessibilityActionContextClick, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS, android.R.id.accessibilityActionSetProgress, null, null, ProgressHandler.class);
        new AccessibilityActionCompat((sdk >= 26 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW : null), android.R.id.accessibilityActionMoveWindow, null, null, ComponentBase.class);
        new AccessibilityActionCompat((sdk >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP : null), android.R.id.accessibilityActionShowTooltip, null, null, null);
        new AccessibilityActionCompat((sdk >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP : null), android.R.id.accessibilityActionHideTooltip, null, null, null);
        new AccessibilityActionCompat((sdk >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD : null), android.R.id.accessibilityActionPressAndHold, null, null, null);
        new AccessibilityActionCompat((sdk >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER : null), android.R.id.accessibilityActionImeEnter, null, null, null);
        new AccessibilityActionCompat((sdk >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START : null), android.R.id.accessibilityActionDragStart, null, null, null);
        new AccessibilityActionCompat((sdk >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP : null), android.R.id.accessibilityActionDragDrop, null, null, null);
        new AccessibilityActionCompat((sdk >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL : null), android.R.id.accessibilityActionDragCancel, null, null, null);
        new AccessibilityActionCompat((sdk >= 33 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS : null), android.R.id.accessibilityActionShowTextSuggestions, null, null, null);
        // ScrollInDirection.getAction() is only called on SDK 34 or higher; lower levels fall back
        // to an action built from the id.
        new AccessibilityActionCompat((sdk >= 34 ? ScrollInDirection.getAction() : null), android.R.id.accessibilityActionScrollInDirection, null, null, null);
        int versionCode = PlatformConstants.VERSION_CODE;
        // full SDK version (major * 100000 + minor) must be at least 36.1
        new AccessibilityActionCompat(sdk >= 36 && (sdk < 36 ? sdk * 100000 : PlatformConstants.SDK_INT_FULL) >= 3600001
                ? PlatformConstants.ACTION_SET_EXTENDED_SELECTION : noAction, 16908383, null, null, null);
    }

    /**
     * No preset action, so the five-argument constructor builds one from this id and label.
     */
    public AccessibilityActionCompat(int id, String label) {
        this(null, id, label, null, null);
    }

    public AccessibilityActionCompat(int id, Class commandClass) {
        this(null, id, null, null, commandClass);
    }

    /**
     * The ViewCommand argument is accepted but not stored by this constructor.
     */
    public AccessibilityActionCompat(Object action, int id, CharSequence label, ViewCommand viewCommand, Class commandClass) {
        this.id = id;
        // A non-null action is kept as given; otherwise a fresh AccessibilityAction(id, label) is
        // created.
        if (action != null) {
            this.action = action;
        } else {
            this.action = new AccessibilityNodeInfo.AccessibilityAction(id, label);
        }
        this.commandClass = commandClass;
    }

    public int getId() {
        return ((AccessibilityNodeInfo.AccessibilityAction) this.action).getId();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof AccessibilityActionCompat)) {
            return false;
        }
        Object otherAction = ((AccessibilityActionCompat) obj).action;
        Object thisAction = this.action;
        if (thisAction == null) {
            if (otherAction != null) {
                return false;
            }
        } else if (!thisAction.equals(otherAction)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object action = this.action;
        // Hashes the wrapped action, which keeps hashCode consistent with equals.
        return action != null ? action.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("AccessibilityActionCompat: ");
        // If ActionNames returns "ACTION_UNKNOWN" for the id and the action has a label, the label
        // is used instead. An unknown id with the label "Archive" prints
        // "AccessibilityActionCompat: Archive".
        String nameOf = ActionNames.nameOf(this.id);
        if (nameOf.equals("ACTION_UNKNOWN") && ((AccessibilityNodeInfo.AccessibilityAction) this.action).getLabel() != null) {
            nameOf = ((AccessibilityNodeInfo.AccessibilityAction) this.action).getLabel().toString();
        }
        stringBuilder.append(nameOf);
        return stringBuilder.toString();
    }
}
