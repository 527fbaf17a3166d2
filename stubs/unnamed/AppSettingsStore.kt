package unnamed

import android.content.SharedPreferences

/**
 * Stands in for the key-value settings store the first commit's view models write through
 * (`analytics.set(key, value)`); hands on to the app's SharedPreferences file it wraps.
 */
class AppSettingsStore(private val prefs: SharedPreferences) {
    fun set(key: String, value: String) = prefs.edit().putString(key, value).apply()
}
