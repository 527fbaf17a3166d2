/*
 * Updates the UI language in two places at once and keeps the default locale it started with, so
 * that it can be restored later.
 */
package unnamed

import java.util.Locale

/**
 * Switches the UI language: the per-app locale list (kept by the platform across restarts) and the
 * default locale, which the Compose resources read to pick values-hi, values-ne or the default file.
 * An empty tag goes back to the device language.
 */
object AppLanguage {
    /**
     * Read once, when the object is first used and before set has changed anything, so an empty
     * tag restores that first default.
     */
    private val deviceLocale: Locale = Locale.getDefault()

    @JvmStatic fun set(tag: String) {
        AppLocales.set(tag)
        // For example, "ne" gives Locale.forLanguageTag("ne"), and "" gives the saved
        // deviceLocale.
        Locale.setDefault(if (tag.isEmpty()) deviceLocale else Locale.forLanguageTag(tag))
    }
}
