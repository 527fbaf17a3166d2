/*
 * Adds the add-item store, service and view model to each account scope.
 */
package world.respect.di

import androidx.lifecycle.SavedStateHandle
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import unnamed.AccountScope
import unnamed.AddItemViewModel
import unnamed.ItemService
import unnamed.ItemStore
import unnamed.RouteContext

/** Add item: the account's item store and list (looked up by AddItemViewModel's lazies), and the view model, in the account scope. */
val addItemModule = module {
    scope<AccountScope> {
        // Here id is the account scope's id, so each account gets its own store.
        scoped { ItemStore(androidContext(), id) }
        scoped { ItemService(get()) }
        // Each lookup gets a fresh view model with an empty SavedStateHandle.
        factory { AddItemViewModel(SavedStateHandle(), RouteContext(this), get(), get()) }
    }
}
