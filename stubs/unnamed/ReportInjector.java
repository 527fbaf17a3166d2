// Stands in for androidx.lifecycle ReportFragment injection; hands on to ReportFragment.injectIfNeededIn.
package unnamed;

import android.app.Activity;
import androidx.lifecycle.ReportFragment;

public final class ReportInjector {
    public static void inject(Activity activity) { ReportFragment.injectIfNeededIn(activity); }
}
