/*
 * Shows a message dialog from Compose. MessageDialog wraps its lambdas in Action and passes the
 * current composer to dialogContent. dialogContent opens a Dialog with TitledMessageContent inside
 * and leaves a restart block on its group, so the group can run again with the same arguments.
 */
@file:JvmName("DialogContentKt")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.window.Dialog

/**
 * A message dialog (see [MessageDialog]) as a restartable composable in the Java bodies' manner: its restart lambda is
 * TitledMessageContent kind 1, which calls it again. Its `confirmAction` runs from the first button (labelled
 * [confirmLabel]) and its `dismissAction` from the second.
 */
fun dialogContent(
    title: String?, text: String, onConfirm: NoArgFunction, onDismiss: NoArgFunction, confirmLabel: String?,
    dismissLabel: String?, composer: UiComposer, changed: Int,
) {
    // Must be matched by the endRestartGroup call at the end, on both the executing branch and the
    // skipping branch.
    composer.startRestartGroup(-1170412893)
    if (composer.shouldExecute(changed and 1, true)) {
        composer.compose {
            Dialog(onDismissRequest = { onDismiss.invoke() }) {
                TitledMessageContent(title, text, confirmLabel, dismissLabel, onConfirm, onDismiss, 0)
                    .invoke(UiComposer.of(currentComposer), 0)
            }
        }
    } else {
        composer.skipToGroupEnd()
    }
    // endRestartGroup returns null when the group has no restart scope, and then no block is
    // stored.
    composer.endRestartGroup()?.block = TitledMessageContent(title, text, onConfirm, onDismiss, confirmLabel, dismissLabel, changed)
}

/**
 * A dialog with an optional title, a message and up to two text buttons (a button shows only with its label); the
 * dialog's surface and layout are TitledMessageContent's (kind 0, holding kind 2), shown by [dialogContent].
 * Dismissing it (back, outside) runs [onDismiss].
 */
@Composable
fun MessageDialog(
    title: String?, text: String, onConfirm: () -> Unit, onDismiss: () -> Unit,
    confirmLabel: String?, dismissLabel: String?,
) {
    dialogContent(title, text, Action(onConfirm), Action(onDismiss), confirmLabel, dismissLabel, UiComposer.of(currentComposer), 0)
}

/** A Kotlin action as the Java bodies take it. */
private class Action(val action: () -> Unit) : NoArgFunction {
    /**
     * Returns Unit because NoArgFunction's invoke must return a non-null Any.
     */
    override fun invoke(): Any {
        action()
        return Unit
    }

    /**
     * Two Actions over the same lambda are equal, so rewrapping the same lambdas on each
     * MessageDialog call gives equal arguments.
     */
    override fun equals(other: Any?) = other is Action && other.action == action
    override fun hashCode() = action.hashCode()
}
