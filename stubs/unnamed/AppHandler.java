// Stands in for a library Handler subclass; is an android.os.Handler on the main looper.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class AppHandler extends Handler {
    public AppHandler() { super(Looper.getMainLooper()); }
}
