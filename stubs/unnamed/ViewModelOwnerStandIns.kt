// Stand-ins for lifecycle's ViewModelStoreOwner (h28; f() is its viewModelStore) and CreationExtras (lf1) under the
// callers' names, and koin-compose's defaultExtras(owner) (FactoryProvider.factoryFor). Each wraps the real object and
// hands on to it; ViewModelLookup.get takes lf1's real extras (ExceptionFactory.findOwner reads the real
// LocalViewModelStoreOwner).
package unnamed

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.viewmodel.defaultExtras

class h28(@JvmField val real: ViewModelStoreOwner) {
    fun f(): ViewModelStore = real.viewModelStore
}

class lf1(@JvmField val real: CreationExtras)

object FactoryProvider {
    @JvmStatic fun factoryFor(owner: h28) = lf1(defaultExtras(owner.real))
}
