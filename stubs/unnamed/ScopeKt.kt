// Stands in for androidx.lifecycle's viewModelScope getter (ViewModelKt.getViewModelScope) under the names
// the callers use; hands on to the real viewModelScope.
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

object ScopeKt {
    @JvmStatic fun getScope(vm: ViewModel) = vm.viewModelScope
    @JvmStatic fun of(vm: ViewModel) = vm.viewModelScope
    @JvmStatic fun scopeOf(vm: ViewModel) = vm.viewModelScope
    @JvmStatic fun coroutineScope(vm: ViewModel) = vm.viewModelScope
}

object ScopeProvider {
    @JvmStatic fun scopeOf(vm: ViewModel) = vm.viewModelScope
}

/** kotlinx.coroutines' launch with its default mask, under the callers' name; hands on to [CoroutineBuilders]. */
object Launcher {
    @JvmStatic
    fun launch(scope: kotlinx.coroutines.CoroutineScope, context: kotlin.coroutines.CoroutineContext?, start: kotlinx.coroutines.CoroutineStart?,
        block: Function2<Any?, Any?, Any?>, mask: Int) = CoroutineBuilders.launch(scope, context, start, block, mask)
}
