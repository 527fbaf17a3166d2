package unnamed;

import com.google.android.gms.common.ConnectionResult;

// Stands in for Play services' ConnectionResult of a service bind (0 success, 16 unavailable);
// carries the real ConnectionResult.
public final class BindResult {
    public static final BindResult SUCCESS = new BindResult(0);
    public final ConnectionResult result;

    public BindResult(int code) {
        this.result = new ConnectionResult(code);
    }
}
