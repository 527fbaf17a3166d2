package unnamed;

import kotlin.Unit;
import android.content.Context;
import android.content.pm.ResolveInfo;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;

/**
 * A text context-menu item's click: launches the PROCESS_TEXT activity [info] on the selection ([timestamp] is the packed
 * selection range, [enabled] the read-only flag) through ProcessTextLambda, then closes the menu session.
 */
public final class ResolveActivityAction implements ResultCallback {
    public final Context context;
    public final ResolveInfo info;
    public final boolean enabled;
    public final CharSequence label;
    public final long timestamp;

    public ResolveActivityAction(Context context, ResolveInfo info, boolean enabled, CharSequence label, long timestamp) {
        this.context = (Context) context;
        this.info = (ResolveInfo) info;
        this.enabled = enabled;
        this.label = (CharSequence) label;
        this.timestamp = timestamp;
    }

    @Override
    public Object invoke(Object sessionFlow) {
        TextContextMenuSession handle = (TextContextMenuSession) sessionFlow;
        boolean enabled = this.enabled;
        TextRange timestamp = new TextRange(this.timestamp);
        ProcessTextHandlers.handler.invoke(this.context, this.info, Boolean.valueOf(enabled), this.label, timestamp);
        handle.close();
        return Unit.INSTANCE;
    }
}
