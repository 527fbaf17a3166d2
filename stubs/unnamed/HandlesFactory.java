// Stands in for the merged Kotlin lambda that gets a store owner handles view model (getSavedStateHandlesVM); hands on to the real ViewModelProvider.
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;

public final class HandlesFactory implements Function0 {
    public final StoreOwner owner;
    public final byte kind;

    public HandlesFactory(StoreOwner owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            public <T extends ViewModel> T create(Class<T> modelClass) { return (T) new HandlesViewModel(); }
        };
        return new ViewModelProvider(owner, factory).get("androidx.lifecycle.internal.SavedStateHandlesVM", HandlesViewModel.class);
    }
}
