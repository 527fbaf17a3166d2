/*
 * Backs the onboarding screen. The state flow starts from the stored crash-report preference, each
 * button hands its method name and kind to ActionSuspendLambda, and routes to open are queued on a
 * buffered channel that the screen reads as events. OnboardingState.copy is the helper the merged
 * lambda uses to update reportsEnabled.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/** The onboarding screen's state: whether anonymous usage statistics and crash reports are sent. */
data class OnboardingState(@JvmField val reportsEnabled: Boolean = true) {
    companion object {
        /** The merged lambda's copy (mask bit 1 set keeps reportsEnabled; the other bits name no field here). */
        @JvmStatic fun copy(s: OnboardingState, reportsEnabled: Boolean, a: Any?, b: Any?, mask: Int) =
            if (mask and 2 != 0) s else s.copy(reportsEnabled = reportsEnabled)
    }
}

/**
 * The onboarding screen: the crash-report choice (on by default) and "get started". Both run the first
 * commit's [ActionSuspendLambda] (kinds 25 and 24: it stores `onboarding_shown` in the app settings and
 * the choice as the crash reporter's `acra.enable`, then [OnboardingSaveAction] 11 opens the school picker [SchoolDirectoryEdit]).
 */
class OnboardingViewModel(context: Context, savedStateHandle: SavedStateHandle) : ScopeLauncher(savedStateHandle) {
    @JvmField val contextHolder = ContextHolder(context.applicationContext)
    @JvmField val analytics = AppSettingsStore(context.getSharedPreferences(APP_SETTINGS, 0))
    /** Starts from the stored crash-report choice (`acra.enable`, see ActionSuspendLambda 24), on when none is stored. */
    @JvmField val state = MutableState(MutableStateFlow(OnboardingState(
        SettingsViewModel.reportPrefs(context).getBoolean(SettingsViewModel.SEND_REPORTS, true))))
    /**
     * The channel is buffered, so navigate never waits. receiveAsFlow gives each route to a single
     * collector, so two collectors would split the routes between them.
     */
    private val eventChannel = Channel<RespectAppRoute>(Channel.BUFFERED)
    /** Where to navigate next. */
    val events = eventChannel.receiveAsFlow()

    /**
     * trySend drops the route when the buffer is full or the channel is closed, instead of
     * suspending.
     */
    fun navigate(route: RespectAppRoute) { eventChannel.trySend(route) }

    private fun run(name: String, kind: Int) {
        // Passes this view model as the receiver, along with its class and the method's name and
        // JVM signature; the kind selects ActionSuspendLambda's body, which is invoked right away.
        ActionSuspendLambda(0, this, OnboardingViewModel::class.java, name, "$name()V", 0, kind.toByte()).invoke()
    }

    fun onToggleReports() = run("onToggleReports", 25)

    fun onClickGetStarted() = run("onClickGetStarted", 24)

    companion object {
        /** The app's settings file (stored accounts, onboarding shown). */
        const val APP_SETTINGS = "respect_settings3_"
    }
}
