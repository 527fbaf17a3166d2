/*
 * Provides the screens' view models with one shared app-bar state and a channel of navigation
 * routes, and starts coroutines on a view model's own scope. Every launch helper, whether launchIn
 * or LaunchKt's start and launch, ends in ScopeLauncher.launch. That function runs the block on
 * viewModelScope, so the job is cancelled when the view model is cleared. When an error handler is
 * given, ordinary exceptions go to it instead of failing the scope.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The base of the screens' view models: the app-bar state ([SettingsState]) the screen sets, read by its
 * subclasses under the names settingsState, screenState, sharedState and appUiState (one flow).
 */
abstract class ScopeLauncher(@Suppress("UNUSED_PARAMETER") savedStateHandle: SavedStateHandle) : ViewModel() {
    /**
     * Starts from SettingsState()'s defaults: the app bar is shown, the other flags are false and
     * the object slots are null.
     */
    @JvmField val settingsState = MutableFlowState(SettingsState())
    @JvmField val screenState = settingsState
    @JvmField val sharedState = settingsState
    @JvmField val appUiState = settingsState
    /** The routes the view model asks the host to open; ViewModelBinder's ScopeBinder hands each to the host. */
    @JvmField val navCommand = NavCommandChannel()

    /**
     * Lets a view model be built from a ViewModelOwner by passing on that owner's handle.
     */
    constructor(owner: ViewModelOwner) : this(owner.handle)

    companion object {
        /** Runs [block] on the view model's scope; a failure goes to [onError] when one is given. */
        @JvmStatic
        fun launch(vm: ViewModel, onError: ((Throwable) -> Unit)?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
            vm.viewModelScope.launch {
                // Without onError, a failure propagates to viewModelScope. With it, an Exception
                // is caught here and the coroutine completes normally. Throwables that are not
                // Exceptions still propagate.
                if (onError == null) block() else try { block() } catch (e: Exception) {
                    // Cancellation is rethrown, so clearing the view model still stops the job
                    // instead of reporting the cancellation to onError.
                    if (e is kotlinx.coroutines.CancellationException) throw e
                    onError(e)
                }
            }

        // Same call under another name; it returns the same Job.
        @JvmStatic
        fun launchIn(vm: ViewModel, onError: ((Throwable) -> Unit)?, block: suspend CoroutineScope.() -> Unit, mask: Int) =
            launch(vm, onError, block, mask)
    }
}

/** [ScopeLauncher.launch] under the name some callers use (start from Java, launch from Kotlin). */
@Suppress("UNCHECKED_CAST")
object LaunchKt {
    /**
     * On the JVM a suspend CoroutineScope lambda is a two-argument function taking the receiver
     * and the continuation. That is why a Function2 passed from Java can be cast and launched as
     * one.
     */
    @JvmStatic fun start(vm: ViewModel, onError: ((Throwable) -> Unit)?, block: Function2<Any?, Any?, Any?>, mask: Int) =
        ScopeLauncher.launch(vm, onError, block as suspend CoroutineScope.() -> Unit, mask)
    /**
     * Forwards to start, so both names behave alike.
     */
    @JvmStatic fun launch(vm: ViewModel, onError: ((Throwable) -> Unit)?, block: Function2<Any?, Any?, Any?>, mask: Int) = start(vm, onError, block, mask)
}
