package unnamed;

import android.os.Handler;
import android.os.Looper;

// Stands in for Play services' Handler base (internal.base.zau) under a renamed type.
public class MessageHandler extends Handler {
    public MessageHandler(Looper looper, byte kind) {
        super(looper);
    }
}
