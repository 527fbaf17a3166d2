// What ViewModelBinder runs for a destination once it has the destination's view model: ScopeBinder follows the
// view model's navigation commands, StateBinder hands its app-bar state to the app bar, and each renderer shows the
// view model's screen (EditRenderer: the indicator editor; SettingsRenderer: settings; HomeRenderer: the playlist on EnterLink;
// AccountRenderer: Home).
package unnamed

import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.StateFlow
import org.jetbrains.compose.resources.getString
import world.respect.AppUiState
import world.respect.AppUiStateHolder
import world.respect.content.ExternalLinkScreen
import world.respect.screens.HomeScreen
import world.respect.screens.IndicatorEditScreen
import world.respect.screens.SettingsScreen

/**
 * Each binder and renderer here runs its body through composer.compose; none of them reads
 * changed.
 */
object ScopeBinder {
    /** While the destination shows, hands each command the view model sends on [commands] to [onCommand]. */
    @JvmStatic fun bind(commands: ReceiveChannel<Any>, onCommand: em2, composer: yn2, changed: Int) = composer.compose {
        // Keyed on both arguments, so a new channel or callback cancels this loop and starts
        // another. The for loop suspends until a command arrives and ends when the channel is
        // closed or the effect leaves composition.
        LaunchedEffect(commands, onCommand) { for (command in commands) onCommand.invoke(command) }
    }
}

object StateBinder {
    /**
     * While the destination shows, the app bar ([holder]) follows the view model's app-bar state ([state], a
     * [SettingsState]: its title text and whether the bar shows); it is cleared when the destination leaves.
     */
    @JvmStatic fun bind(holder: AppUiStateHolder, state: StateFlow<Any?>, composer: yn2, changed: Int) = composer.compose {
        // Restarts when holder or state changes; collecting a StateFlow never completes, so this
        // coroutine runs until the effect is cancelled.
        LaunchedEffect(holder, state) {
            state.collect { value ->
                val s = value as SettingsState
                // The cast throws ClassCastException for anything but a SettingsState; while
                // titleOf suspends on a lookup, StateFlow keeps only the newest value, so
                // intermediate states can be skipped.
                holder.set(AppUiState(title = titleOf(s.account), showAppBar = s.showAppBar))
            }
        }
        // Runs when the destination leaves or a key changes, so the app bar never keeps a title
        // from a destination that is gone.
        DisposableEffect(holder, state) { onDispose { holder.set(AppUiState()) } }
    }

    /** The title's text, or none where the state names no resolvable string. */
    private suspend fun titleOf(title: Any?): String? = when (title) {
        is String -> title
        is AccountInfo -> try { getString(title.resource.resource) } catch (e: Exception) {
            // Cancellation is rethrown so a cancelled collector stops instead of treating it as a
            // failed lookup.
            if (e is kotlinx.coroutines.CancellationException) throw e
            // Any other failure yields no title and the collection keeps going.
            null // a resource with no item in this build (e.g. the indicator editor's title)
        }
        else -> null
    }
}

object EditRenderer {
    /**
     * The renderers hand the view model unchanged to its screen composable.
     */
    @JvmStatic fun render(vm: EditViewModel, composer: yn2, changed: Int) = composer.compose { IndicatorEditScreen(vm) }
}

object SettingsRenderer {
    @JvmStatic fun render(vm: SettingsViewModel, composer: yn2, changed: Int) = composer.compose { SettingsScreen(vm) }
}

/** The first commit's HomeViewModel is the playlist editor, whose screen is EnterLink's ExternalLinkScreen. */
object HomeRenderer {
    @JvmStatic fun render(vm: HomeViewModel, composer: yn2, changed: Int) = composer.compose { ExternalLinkScreen(vm) }
}

/** The first commit's AccountViewModel is MainViewModel (it launches MultiStepCoroutine step 2), Home's view model. */
object AccountRenderer {
    @JvmStatic fun render(vm: MainViewModel, composer: yn2, changed: Int) = composer.compose { HomeScreen(vm) }
}
