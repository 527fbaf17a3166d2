/*
 * One-argument callback for a PopupHost, with $r8$classId choosing the action. Selector 0
 * relayouts from the given coordinates' parent. Selector 1 stores a new content size and
 * refreshes. Any other value runs a ResourceSource on the host's handler thread. Every branch
 * returns Unit.
 */
package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;
import kotlin.Unit;
import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

public final class PopupAction extends Lambda implements ResultCallback {
    public final byte $r8$classId;
    public final PopupHost this$0;

    public PopupAction(PopupHost yf, byte i) {
        super(1);
        this.$r8$classId = i;
        this.this$0 = yf;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit;
        switch (this.$r8$classId) {
            case 0:
                LayoutCoordinates it = (LayoutCoordinates) obj;
                // requireNonNull throws when the coordinates have no parent, so the layout is
                // never updated with null.
                this.this$0.updateLayout(Objects.requireNonNull(it.getParentCoordinates()));
                unit = Unit.INSTANCE;
                break;
            case 1:
                this.this$0.setPopupContentSize_fhxjrPA((PackedSize) obj);
                // The refresh comes after the size is stored, so it sees the new size.
                this.this$0.refresh();
                unit = Unit.INSTANCE;
                break;
            default:
                ResourceSource it2 = (ResourceSource) obj;
                Handler handler = this.this$0.getHandler();
                // Runs inline when the handler's looper is the current one. A null handler
                // compares null to myLooper, which matches only on a thread without a looper.
                if ((handler == null ? null : handler.getLooper()) == Looper.myLooper()) {
                    it2.get();
                } else {
                    Handler handler2 = this.this$0.getHandler();
                    // With no handler, the source is dropped. Otherwise it is posted inside
                    // SourceTask selector 5.
                    if (handler2 != null) {
                        handler2.post(new SourceTask(it2, (byte) 5));
                    }
                }
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
