/*
 * Supplies the two-argument composable lambdas of the external link form: the field labels, the
 * supporting error texts, the Next button text, and the restart blocks that rerun drawExternalLink
 * and externalLinkRoute. Each lambda casts its composer argument to UiComposer or Composer,
 * composes its content and returns Unit. One class can cover several uses through its kind byte.
 */
package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text

// The composable lambdas and restart blocks of ExternalLinkComposables (their bodies are in no first-commit file): the
// fields' labels, the errors under the fields, the Next button's text, and the restarts of drawExternalLink and
// externalLinkRoute. The labels are the app's own add-link form's (world.respect.content.ExternalLinkScreen).

/** The text fields' labels (the URL field's is its placeholder). */
object TextStyles {
    @JvmField val forUrl: (Any?, Any?) -> Any? = label("Link")
    @JvmField val forTitle: (Any?, Any?) -> Any? = label("Title")
    @JvmField val forDescription: (Any?, Any?) -> Any? = label("Description")

    /**
     * Ignores the changed argument; the label text is fixed when the field is built.
     */
    private fun label(text: String): (Any?, Any?) -> Any? = { composer, _ -> (composer as UiComposer).compose { Text(text) }; Unit }
}

/** The URL field's supporting text (kind 5): its error [value] in the error colour. */
class ValueContentLambda(@JvmField val value: String, @JvmField val kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (composer as UiComposer).compose { Text(value, color = MaterialTheme.colorScheme.error) }
        return Unit
    }
}

/** The Next button's content (kind 13): "Next". */
class StateContentLambda(@JvmField val state: PlaylistState, @JvmField val kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (composer as UiComposer).compose { Text("Next") }
        return Unit
    }
}

/**
 * Kind 9: the title field's supporting text, its error (if any) in the error colour. Kind 8: the restart block of
 * externalLinkRoute on [viewModel].
 */
class LinkLambda private constructor(@JvmField val state: PlaylistState?, @JvmField val kind: Byte, @JvmField val changed: Int,
                                     @JvmField val viewModel: PlaylistViewModel?) : (Any?, Any?) -> Any? {
    /**
     * Each constructor fills only the fields its kind reads: kind 9 needs state, and kind 8 needs
     * the view model and the changed flags.
     */
    constructor(state: PlaylistState, kind: Byte) : this(state, kind, 0, null)
    constructor(kind: Byte, changed: Int, viewModel: PlaylistViewModel) : this(null, kind, changed, viewModel)

    override fun invoke(composer: Any?, force: Any?): Any? {
        when (kind.toInt()) {
            // With no title error, nothing is composed.
            9 -> state!!.titleError?.let { e -> (composer as UiComposer).compose { Text(e, color = MaterialTheme.colorScheme.error) } }
            // changed or 1 sets bit 0 of the changed flags, as Compose restart blocks do, so the
            // rerun is not skipped.
            8 -> ExternalLinkComposables.externalLinkRoute(viewModel!!, composer as Composer, changed or 1)
            else -> throw IllegalStateException("LinkLambda kind $kind is not in the build")
        }
        return Unit
    }
}

/** Restart block of drawExternalLink (kind 5). */
class RestartLambda(
    @JvmField val state: PlaylistState, @JvmField val onUrlChanged: ActionInvoker, @JvmField val onClickNext: ResourceSource,
    @JvmField val onTitleChanged: ActionInvoker, @JvmField val onDescriptionChanged: ActionInvoker, @JvmField val changed: Int,
    @JvmField val kind: Byte,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        // Passes back the same state and callbacks it captured, with bit 0 of changed set as for
        // kind 8.
        ExternalLinkComposables.drawExternalLink(state, onUrlChanged, onClickNext, onTitleChanged, onDescriptionChanged, composer as Composer, changed or 1)
        return Unit
    }
}
