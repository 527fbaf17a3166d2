/*
 * Gathers the pieces MainViewModel uses. MainRepository reads accounts from AccountManager, both
 * as current values and as flows. MainStartupTask fills MainState once. The Home title is built
 * lazily and wrapped as UiText.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle

/*
 * The small pieces MainViewModel (the Home screen's view model) names: its owner handle, its repository
 * over the stored accounts, its state, the app-bar title it sets, and its startup task.
 */

/** The saved-state handle a view model is built with, under MainViewModel's name. */
class ViewModelOwner(@JvmField val handle: SavedStateHandle)

/** What the Home screen reads: the account in use and all stored accounts (from [AccountManager]). */
class MainRepository(@JvmField val accountManager: AccountManager) {
    /**
     * Snapshots of the current values, for the one-time fill at startup.
     */
    fun activeAccount(): StoredAccount? = accountManager.activeAccountState.value
    fun accounts(): List<StoredAccount> = accountManager.accountList.value

    /** The stored accounts and the one in use, as flows (MultiStepCoroutine step 2 keeps [MainState] on them). */
    val accountList get() = accountManager.accountList
    /**
     * The flows themselves, for code that keeps following changes after startup.
     */
    val sessionFlow get() = accountManager.activeAccountState
}

/** The Home screen's state: the account in use (null before startup) and the stored accounts. */
data class MainState(val activeAccount: StoredAccount?, val accounts: List<StoredAccount>)

/** A title source for the app bar; [Wrappers.wrap] makes it the bar's [UiText]. */
class WrappedSource(val text: String)

object Wrappers { @JvmStatic fun wrap(source: WrappedSource) = UiText(source.text) }

/**
 * The title source is created on first access and then shared by every caller.
 */
object SharedValues { @JvmField val lazyValue: Lazy<WrappedSource> = lazy { WrappedSource("Home") } }

/** MainViewModel's startup: fills its state from the repository once and marks it initialized. */
class MainStartupTask(private val viewModel: MainViewModel, @Suppress("UNUSED_PARAMETER") continuation: Any?, @JvmField val kind: Byte) :
    Function2<Any?, Any?, Any?> {
    /**
     * Runs synchronously and never suspends. Its arguments are ignored, and it returns Unit.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val repository = viewModel.repository
        // The state is written before the initialized flag, so code that sees the flag finds the
        // state already filled.
        viewModel.state.value = MainState(repository.activeAccount(), repository.accounts())
        viewModel.initialized = true
        return Unit
    }
}
