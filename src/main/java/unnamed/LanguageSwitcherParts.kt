/*
 * Compose callbacks that the language switcher's renderers hand to the composer. They draw a list
 * row showing the chosen language, a dialog body listing every language with a radio button, and
 * the dialog's surface. The update classes call the matching ComposeUiHelpers renderer again with
 * their captured arguments when Compose restarts that part of the UI. Each passes the captured
 * changed flags with bit 0 set. String resources arrive untyped and are unwrapped through
 * AccountData before stringResource resolves them.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// The composable lambdas and restart blocks of ComposeUiHelpers' language switcher (their bodies are in no
// first-commit file): the row showing the chosen language, the dialog's surface and its list of languages.

@Composable
private fun res(resource: Any?): String = org.jetbrains.compose.resources.stringResource((resource as AccountData).resource)

/**
 * A language with an empty display name falls back to its tag, so LanguageEntry("ne", "") shows
 * "ne".
 */
private fun LanguageEntry.label() = name.ifEmpty { tag }

/**
 * A lazy list item: kind 15 is the language switcher's row ("Language" and the chosen one, or the device language);
 * a click runs [first], the switcher's open action, and [second] is the SwitcherState.
 */
class ItemLambda(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val kind: Byte) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // Only kind 15 is built, and any other kind fails this check.
        check(kind.toInt() == 15) { "ItemLambda kind $kind is not in the build" }
        val switcher = second as SwitcherState
        (composer as UiComposer).compose {
            ListItem(
                headlineContent = { Text(res(StringResourceProvider7(16).provide())) },
                supportingContent = { Text(switcher.selected?.label() ?: res(StringResourceProvider10(12).invoke())) },
                modifier = Modifier.clickable { (first as ResourceSource).invoke() },
            )
        }
        return Unit
    }
}

/** The language dialog's list (kind 0): its title and one row per language; a click runs [onClickLang] with it. */
class LanguageRowLambda(@JvmField val state: SwitcherState, @JvmField val onClickLang: ResultCallback, @JvmField val kind: Byte) :
    (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (composer as UiComposer).compose {
            Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(res(StringResourceProvider6(5).create()), style = MaterialTheme.typography.titleLarge)
                for (lang in state.languages) {
                    // The row and its radio button both call onClickLang with the same entry, so
                    // tapping anywhere on the row picks it.
                    Row(Modifier.fillMaxWidth().clickable { onClickLang.invoke(lang) }, verticalAlignment = Alignment.CenterVertically) {
                        // Selection is compared by tag, so a different entry with the same tag
                        // still shows as selected.
                        RadioButton(lang.tag == state.selected?.tag, { onClickLang.invoke(lang) })
                        Text(lang.label())
                    }
                }
            }
        }
        return Unit
    }
}

/** The dialog panel's surface (kind 10) around [content]. */
class ContentCallback(@JvmField val content: Any?, @JvmField val kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (composer as UiComposer).compose {
            Surface(shape = MaterialTheme.shapes.extraLarge, tonalElevation = 6.dp) {
                // The wrapped content is called inside the surface with the composer currently in
                // use.
                ComposeFns.invoke(ComposeFns.forRuntime(content), true, currentComposer, 0)
            }
        }
        return Unit
    }
}

/** Restart block of renderLanguageDialog (kind 19). */
class LanguageDialogUpdate(@JvmField val kind: Byte, @JvmField val changed: Int, @JvmField val state: LanguageDialogState) :
    (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        // Calls renderLanguageDialog again with the captured state and the changed flags with bit
        // 0 set.
        ComposeUiHelpers.renderLanguageDialog(state, composer as UiComposer, changed or 1)
        return Unit
    }
}

/** Restart block of renderLanguageSwitcher (kind 13). */
class LanguageSwitcherUpdate(
    @JvmField val state: SwitcherState, @JvmField val onOpen: ResourceSource, @JvmField val onDismiss: ResourceSource,
    @JvmField val onClickLang: ResultCallback, @JvmField val changed: Int, @JvmField val kind: Byte,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        // Calls renderLanguageSwitcher again with every captured argument and the changed flags
        // with bit 0 set.
        ComposeUiHelpers.renderLanguageSwitcher(state, onOpen, onDismiss, onClickLang, composer as UiComposer, changed or 1)
        return Unit
    }
}

/** Restart block of renderPanel (kind 15). */
class PanelUpdate(
    @JvmField val onDismiss: ResourceSource, @JvmField val content: ComposableContent, @JvmField val changed: Int, @JvmField val kind: Byte,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        // Calls renderPanel again with the same dismiss action and content.
        ComposeUiHelpers.renderPanel(onDismiss, content, composer as UiComposer, changed or 1)
        return Unit
    }
}
