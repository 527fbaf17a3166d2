/*
 * Registers the main, settings and home view models with Koin's viewModel DSL, and the
 * learning-unit view model as a plain factory.
 */
package world.respect.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import androidx.lifecycle.SavedStateHandle
import unnamed.HomeViewModel
import unnamed.LearningUnitViewModel
import unnamed.MainViewModel
import unnamed.SettingsViewModel
import unnamed.ViewModelOwner
import world.respect.content.LEARNING_UNIT_RESULT
import world.respect.content.PLAYLIST_RESULT
import world.respect.content.PlaylistStore

/**
 * The view models of the destinations that ViewModelBinder binds (AppNavHost's boundRoutes): each is made in the back
 * stack entry's ViewModelStore, its SavedStateHandle from the entry's creation extras.
 */
val navigationModule = module {
    viewModel { MainViewModel(get(), ViewModelOwner(get())) }
    viewModel { SettingsViewModel(androidContext(), get()) }
    viewModel {
        // Each HomeViewModel gets its own PlaylistStore. Its loadOrNew and saveList are passed as
        // function references, so the view model loads and saves through that store.
        val store = PlaylistStore(androidContext(), getKoin())
        HomeViewModel(get(), get(), setOf(PLAYLIST_RESULT, LEARNING_UNIT_RESULT), "EnterLink", store::loadOrNew, store::saveList)
    }
    // The learning-unit editor: a saved unit joins the account's playlist
    factory { val store = PlaylistStore(androidContext(), getKoin()); LearningUnitViewModel(SavedStateHandle(), get()) { store.add(it) } }
}
