// Stands in for androidx.lifecycle SavedStateHandle with its implementation part (handle.provider) in view; wraps the real handle.
package unnamed;

import androidx.lifecycle.SavedStateHandle;

public final class HandleEntry {
    public final SavedStateHandle real;
    public final Impl handle;

    public HandleEntry(SavedStateHandle real) {
        this.real = real;
        this.handle = new Impl(new BundleProvider(real.savedStateProvider()));
    }

    public static final class Impl {
        public final Object provider;

        Impl(Object provider) { this.provider = provider; }
    }
}
