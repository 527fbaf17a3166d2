// Stands in for an obfuscated library view holder (its view in d) that an animator update invalidates.
package unnamed;

import android.view.View;

public class f48 {
    public View d;
}
