// Stands in for androidx.core WindowInsetsCompat under its short name; wraps the real insets.
package unnamed;

import android.view.View;
import android.view.WindowInsets;
import androidx.core.view.WindowInsetsCompat;

public final class n58 {
    public final WindowInsetsCompat real;

    public n58(WindowInsetsCompat real) { this.real = real; }

    public WindowInsets c() { return real.toWindowInsets(); }

    public static n58 d(WindowInsets insets, View view) { return new n58(WindowInsetsCompat.toWindowInsetsCompat(insets, view)); }
}
