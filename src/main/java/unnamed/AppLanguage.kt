package unnamed

import android.content.res.Resources
import java.util.Locale

/**
 * Switches the UI language: the per-app locale list (kept by the platform across restarts) and the
 * default locale, which the Compose resources read to pick values-hi, values-ne or the default file.
 * An empty tag goes back to the device language.
 */
object AppLanguage {
    @JvmStatic fun set(tag: String) {
        AppLocales.set(tag)
        // The system's own configuration holds the device language, whatever language the app was started in
        Locale.setDefault(if (tag.isEmpty()) Resources.getSystem().configuration.locales[0] else Locale.forLanguageTag(tag))
    }
}
