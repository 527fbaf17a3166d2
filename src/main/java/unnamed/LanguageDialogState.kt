/*
 * Keeps the switcher's state in a single MutableStateFlow, exposed read-only as languageFlow.
 * Opening and dismissing only toggle expanded. Picking a language applies it app-wide first, then
 * closes the list and marks that entry as selected.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** What the language switcher shows: whether its list is open, the languages, the chosen one. */
data class SwitcherState(
    @JvmField val expanded: Boolean,
    @JvmField val languages: List<LanguageEntry>,
    @JvmField val selected: LanguageEntry?,
)

/**
 * The language choice behind ComposeUiHelpers' language dialog: opens and closes the list, and a
 * click on a language switches the UI to it.
 */
class LanguageDialogState(languages: List<LanguageEntry>, selected: LanguageEntry?) {
    private val state = MutableStateFlow(SwitcherState(false, languages, selected))

    @JvmField val languageFlow: StateFlow<SwitcherState> = state

    fun onClickLanguage() = state.update { it.copy(expanded = true) }

    fun onDismissLangDialog() = state.update { it.copy(expanded = false) }

    fun onClickLang(language: LanguageEntry) {
        // The app language is set before the state update, so if setting it throws, the list stays
        // open and the selection is unchanged.
        AppLanguage.set(language.tag)
        state.update { it.copy(expanded = false, selected = language) }
    }
}
