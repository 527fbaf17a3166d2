/*
 * Registers Compose resource access and language choice. The selector is built once from the
 * device languages; the dialog state is built anew for each lookup.
 */
package world.respect.di

import androidx.core.os.LocaleListCompat
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import unnamed.ComposeResourcesContext
import unnamed.LanguageConfig
import unnamed.LanguageDialogState
import unnamed.LanguageEntry
import unnamed.LanguageSelector

/** The resources area's part of the Koin graph. */
val resourcesModule = module {
    // The Compose resources read the .cvr files through the context of their content provider.
    single(createdAtStart = true) { ComposeResourcesContext.attach(androidContext()) }
    // An anonymous LanguageConfig that overrides nothing, so every member keeps its default.
    single { LanguageSelector(deviceLanguages(), object : LanguageConfig {}) }
    factory {
        val selector = get<LanguageSelector>()
        @Suppress("UNCHECKED_CAST")
        LanguageDialogState(selector.entries as List<LanguageEntry>, LanguageSelector.findLanguage(selector))
    }
}

/**
 * Lists the device locale tags in preference order, for example ["en-US", "fr-FR"].
 */
private fun deviceLanguages(): ArrayList<String> {
    val locales = LocaleListCompat.getAdjustedDefault()
    return ArrayList((0 until locales.size()).map { locales[it]!!.toLanguageTag() })
}
