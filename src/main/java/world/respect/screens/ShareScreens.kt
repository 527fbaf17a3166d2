/*
 * Registers one screen under the ShareFeedback route class; its composable keeps the typed message
 * in saveable state and turns each button press into an outgoing action. E-mail, SMS, share sheet
 * and website launchers are fetched from the global Koin container inside a coroutine that logs
 * any failure. Help and CSV export call nullable activity callbacks directly. Every press uses the
 * payload and strings resolved in the latest composition.
 */
package world.respect.screens

import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.github.aakira.napier.Napier
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import unnamed.BrowserContext
import unnamed.BrowserLink
import unnamed.BrowserLinkData
import unnamed.ContextHolder
import unnamed.EmailDraft
import unnamed.ExportCsvUseCase
import unnamed.ShareFeedback
import unnamed.ShareLauncher
import unnamed.SmsLauncher
import unnamed.TextPayload
import world.respect.ActivityActions
import world.respect.R
import kotlin.reflect.KClass

/** Screens of this part of the app by route class (see appScreens). */
val shareScreens: Map<KClass<*>, Screen> = mapOf(
    ShareFeedback::class to { _, _ -> ShareFeedbackScreen() },
)

/**
 * Share and contact: a message that goes out by e-mail, SMS or the system's share sheet, the
 * website in the browser, the help page as an external link and the message with the device's
 * details as a CSV file. The last two are the running activity's actions ([ActivityActions]).
 */
@Composable
fun ShareFeedbackScreen() {
    // The container is captured once and kept across recompositions; each launcher is looked up
    // only when its button is pressed.
    val koin = remember { GlobalContext.get() }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // rememberSaveable keeps the draft across configuration changes such as rotation; it starts
    // empty.
    var message by rememberSaveable { mutableStateOf("") }
    // A message that is empty or only whitespace is replaced by the default feedback string, so
    // every channel sends non-empty text; typing "   " sends the default.
    val payload = TextPayload(message.ifBlank { stringResource(R.string.share_feedback_default) })
    val subject = stringResource(R.string.share_feedback_subject)
    val recipient = stringResource(R.string.share_feedback_email)
    val website = stringResource(R.string.share_feedback_website)
    val help = stringResource(R.string.share_feedback_help)
    // Looked up once; both callbacks used below may be null.
    val actions = remember { koin.get<ActivityActions>() }
    // Runs the action in the composition's scope, which is cancelled when the screen leaves
    // composition; any Exception, cancellation included, is logged as a warning tagged with name
    // instead of reaching the caller.
    fun launchAction(name: String, action: suspend () -> Unit) {
        scope.launch {
            try { action() } catch (e: Exception) { Napier.w("$name failed", e) }
        }
    }
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(stringResource(R.string.share_feedback_title), style = MaterialTheme.typography.h5)
        // The labels are resolved in the same order as the buttons below.
        SearchField(listOf(R.string.share_by_email, R.string.share_by_sms, R.string.share_text, R.string.share_open_website,
            R.string.share_open_help, R.string.share_export_csv).map { stringResource(it) })
        OutlinedTextField(
            message, { message = it }, Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.share_feedback_message)) },
        )
        ShareButton(R.string.share_by_email) {
            launchAction("e-mail") { koin.get<ContextHolder>()(EmailDraft(recipient, subject, payload.text)) }
        }
        ShareButton(R.string.share_by_sms) { launchAction("SMS") { koin.get<SmsLauncher>()(payload.text) } }
        ShareButton(R.string.share_text) { launchAction("share") { koin.get<ShareLauncher>()(payload.text) } }
        ShareButton(R.string.share_open_website) {
            launchAction("browser") { koin.get<BrowserContext>()(BrowserLinkData(BrowserLink(website))) }
        }
        // Runs without a coroutine or error handling; when openExternalLink is null the press does
        // nothing.
        ShareButton(R.string.share_open_help) { actions.openExternalLink?.invoke(help) }
        ShareButton(R.string.share_export_csv) {
            // A header row and then four field-value rows; orEmpty turns a null build field into
            // an empty cell.
            val rows = listOf(
                listOf("field", "value"),
                listOf("message", payload.text),
                listOf("app", context.packageName),
                listOf("android", Build.VERSION.RELEASE.orEmpty()),
                listOf("device", Build.MODEL.orEmpty()),
            )
            // The file name is fixed, so every export is named feedback.csv; a null exportCsv
            // makes the press do nothing.
            actions.exportCsv?.invoke(ExportCsvUseCase.ExportCsvInput("feedback.csv", rows))
        }
    }
}

@Composable
private fun ShareButton(label: Int, onClick: () -> Unit) {
    // The label is a string resource id, resolved on each composition.
    Button(onClick, Modifier.fillMaxWidth()) { Text(stringResource(label)) }
}
