@file:JvmName("DialogContentKt")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.window.Dialog

/**
 * A message dialog as the Java bodies call it (TitledMessageContent kind 1 is its restart lambda): see [MessageDialog].
 * TitledMessageContent's fields keep the first commit's names: its `dismissAction` runs from the first button
 * (labelled [confirmLabel]) and its `confirmAction` from the second.
 */
fun dialogContent(
    title: String?, text: String, onConfirm: NoArgFunction, onDismiss: NoArgFunction, confirmLabel: String?,
    dismissLabel: String?, composer: UiComposer, changed: Int,
) = composer.compose { MessageDialog(title, text, onConfirm, onDismiss, confirmLabel, dismissLabel) }

/**
 * A dialog with an optional title, a message and up to two text buttons (a button shows only with its label); the
 * dialog's surface and layout are TitledMessageContent's (kind 0, holding kind 2). Dismissing it (back, outside)
 * runs [onDismiss].
 */
@Composable
fun MessageDialog(
    title: String?, text: String, onConfirm: NoArgFunction, onDismiss: NoArgFunction,
    confirmLabel: String?, dismissLabel: String?,
) {
    Dialog(onDismissRequest = { onDismiss.invoke() }) {
        TitledMessageContent(title, text, confirmLabel, dismissLabel, onConfirm, onDismiss, 0)
            .invoke(UiComposer.of(currentComposer), 0)
    }
}
