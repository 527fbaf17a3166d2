/*
 * Checks which text a string resource gives under each app language. shown composes a fresh
 * activity, reads the resource through StringResourceReader with the current composer, runs the
 * main looper so the composition happens, and destroys the activity. The first test switches
 * language through the language dialog's state and checks both the dialog state and the text. The
 * second test sets the language directly and checks the fallback for a key the chosen language
 * lacks.
 */
package world.respect.resources

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.AccountData
import unnamed.AppLanguage
import unnamed.LanguageDialogState
import unnamed.LanguageEntry
import unnamed.SwitcherState
import unnamed.StringResourceProvider6
import unnamed.StringResourceProvider7
import unnamed.StringResourceReader
import unnamed.UiComposer

/** UI text from the .cvr files in the chosen language, with fallback to the default file. */
@RunWith(RobolectricTestRunner::class)
class ResourceLanguageTest {

    @After
    fun tearDown() {
        // Puts back the language that the tests changed, before Koin is stopped.
        AppLanguage.set("")
        stopKoin()
    }

    private fun shown(res: AccountData): String {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        var text = ""
        // The text is captured inside composition, so it is only set once the looper below has
        // run.
        controller.get().setContent { text = StringResourceReader.stringResource(res, UiComposer.of(currentComposer), 0) }
        ShadowLooper.idleMainLooper()
        // The activity is torn down, so every call builds and composes a new one.
        controller.pause().stop().destroy()
        return text
    }

    @Test
    fun keyReadInDefaultHiAndNeAfterLanguageSwitch() {
        val getStarted = StringResourceProvider6(23).invoke() as AccountData
        val dialog = GlobalContext.get().get<LanguageDialogState>()
        val languages = dialog.languageFlow.value.languages
        for ((tag, text) in listOf("en" to "Get started", "hi" to "शुरू कीजिए", "ne" to "सुरु गर्नुहोस्")) {
            // The dialog is opened before each choice. The state checked next shows it closed
            // again, with the same language list and the chosen entry.
            dialog.onClickLanguage()
            dialog.onClickLang(LanguageEntry(tag, tag))
            assertEquals(SwitcherState(false, languages, LanguageEntry(tag, tag)), dialog.languageFlow.value)
            assertEquals(text, shown(getStarted))
        }
    }

    @Test
    fun keyWithoutTranslationFallsBackToDefault() {
        AppLanguage.set("ne")
        // This key has no "ne" entry, so the default file's text is shown.
        assertEquals("Last 30 days", shown(StringResourceProvider7(18).invoke() as AccountData))
    }
}
