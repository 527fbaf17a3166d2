package unnamed

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

/** The onboarding screen's state: whether anonymous usage statistics and crash reports are sent. */
data class OnboardingState(@JvmField val reportsEnabled: Boolean = true)

/**
 * The onboarding screen: the crash-report choice (on by default) and "get started", which stores
 * that onboarding was shown and the choice as the crash reporter's preference `acra.enable` in the
 * default preferences, then goes on to entering the school's link.
 */
class OnboardingViewModel(private val context: Context, savedStateHandle: SavedStateHandle) : ScopeLauncher(savedStateHandle) {
    private val mutableState = MutableStateFlow(OnboardingState())
    val state: StateFlow<OnboardingState> = mutableState
    private val eventChannel = Channel<RespectAppRoute>(Channel.BUFFERED)
    /** Where to navigate next. */
    val events = eventChannel.receiveAsFlow()

    fun onToggleReports() = mutableState.update { it.copy(reportsEnabled = !it.reportsEnabled) }

    fun onClickGetStarted() {
        context.getSharedPreferences(APP_SETTINGS, 0).edit().putString("onboarding_shown", "true").apply()
        context.getSharedPreferences(context.packageName + "_preferences", 0).edit()
            .putBoolean("acra.enable", state.value.reportsEnabled).commit()
        eventChannel.trySend(EnterLink)
    }

    companion object {
        /** The app's settings file (stored accounts, onboarding shown). */
        const val APP_SETTINGS = "respect_settings3_"
    }
}
