package unnamed;

import android.content.Context;
import android.content.Intent;

// Stands in for Play services' bound-service key (action, package, component), which yields the bind intent.
public interface ServiceTarget {
    Intent resolveIntent(Context context) throws IntentResolutionException;
}
