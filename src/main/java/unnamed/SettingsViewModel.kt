/*
 * Backs the settings screen's reports toggle. At construction it reads the saved choice and the
 * app's version name. onToggleReports flips the choice, writes it to the shared preferences with
 * commit, and then publishes a copied state, so the stored value changes before the screen does.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableStateFlow

/** The settings screen's state: whether usage statistics and crash reports are sent, and the app's version. */
data class SettingsScreenState(@JvmField val sendReports: Boolean, @JvmField val appVersion: String)

/**
 * The settings screen: the UI language ([languageDialog], the language switcher and its dialog) and whether anonymous
 * usage statistics and crash reports are sent, stored as the crash reporter's `acra.enable` in `<package>_preferences`
 * (where onboarding stores the same choice, ActionSuspendLambda kind 24).
 */
class SettingsViewModel(context: Context, @JvmField val languageDialog: LanguageDialogState) : ScopeLauncher(SavedStateHandle()) {
    private val prefs = reportPrefs(context)

    /**
     * A missing key reads as true, so reports are on until the user turns them off.
     */
    @JvmField val state = MutableState(MutableStateFlow(SettingsScreenState(prefs.getBoolean(SEND_REPORTS, true), version(context))))

    fun onToggleReports() {
        val on = !(state.value as SettingsScreenState).sendReports
        // commit writes synchronously, so the new choice is stored before the state changes.
        prefs.edit().putBoolean(SEND_REPORTS, on).commit()
        state.value = (state.value as SettingsScreenState).copy(sendReports = on)
    }

    companion object {
        const val SEND_REPORTS = "acra.enable"

        /** The crash reporter's preferences, where Settings and onboarding keep [SEND_REPORTS]. */
        @JvmStatic fun reportPrefs(context: Context) = context.getSharedPreferences(context.packageName + "_preferences", 0)

        /**
         * A failed package lookup or a null versionName both give an empty string.
         */
        private fun version(context: Context) =
            runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull().orEmpty()
    }
}
