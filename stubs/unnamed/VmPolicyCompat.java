package unnamed;

import android.os.StrictMode;

// Stands in for the API 31 StrictMode helper that lets a bind intent launch without a warning.
public final class VmPolicyCompat {
    @android.annotation.TargetApi(31)
    public static StrictMode.VmPolicy.Builder relax(StrictMode.VmPolicy.Builder builder) {
        return builder.permitUnsafeIntentLaunch();
    }
}
