/*
 * Supplies the composables that the school UI's restart and item lambdas call, together with small
 * models and click adapters. Most bodies go through restartable. It opens a restart group under a
 * fixed key and composes the content unless the composer says to skip. It then stores a freshly
 * built lambda holding the same arguments as the group's restart block, so a recomposition
 * re-enters the same render. Row and click adapters hand their model to a callback and return its
 * result. A measure policy stacks children at the origin, and the indicator panel's metric picker
 * sends a copy of the indicator back to an edit view model.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

// The app composables and small models that the schoolui area's restart and item lambdas call (ConditionalLambda,
// ContentSlotLambda, ComposeLambda, ContentLambda3, ScreenContentLambda, TitledContent, ComposeContentLambda,
// SuspendApplier). Their first-commit bodies are in no file: each shows the parameters its lambda hands it in the
// plainest way (texts, buttons running the callbacks) and registers that lambda as its restart block.

/** Composes [content] in a restart group whose restart block is [restart] (the caller's restart lambda). */
private fun restartable(composer: UiComposer, key: Int, changed: Int, restart: () -> Any, content: @Composable () -> Unit) {
    // Each composable passes its own fixed key, which keeps its restart group distinct from the
    // others here.
    composer.startRestartGroup(key)
    // Only bit 0 of changed goes to shouldExecute; restart blocks such as RestartAction set that
    // bit with changed or 1. When the composer declines, skipToGroupEnd passes over the group
    // instead of composing the content.
    if (composer.shouldExecute(changed and 1, true)) composer.compose(content) else composer.skipToGroupEnd()
    // When the scope is null, the safe call skips the assignment and restart() is never called.
    // Otherwise a fresh lambda capturing the same arguments becomes the block that a recomposition
    // runs.
    composer.endRestartGroup()?.block = restart()
}

/** One text button per action, numbered in the order given. */
@Composable
internal fun ActionButtons(actions: List<Function0<*>>) = Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
    // Labels are 1-based positions, so ContentSlots' seven actions show "1" to "7" from left to
    // right, 8 dp apart.
    actions.forEachIndexed { i, action -> TextButton(onClick = { action.invoke() }) { Text("${i + 1}") } }
}

/** ConditionalLambda kind 0: three actions. */
object PrimaryBranch {
    @JvmStatic fun render(first: ResourceSource, second: ResourceSource, third: ResourceSource, composer: UiComposer, changed: Int) =
        restartable(composer, 0x5042, changed, { ConditionalLambda(first, second, third, changed, 0) }) { ActionButtons(listOf(first, second, third)) }
}

/** ConditionalLambda's other kind: the same three actions, stacked. */
object SecondaryBranch {
    @JvmStatic fun render(first: ResourceSource, second: ResourceSource, third: ResourceSource, composer: UiComposer, changed: Int) =
        restartable(composer, 0x5342, changed, { ConditionalLambda(first, second, third, changed, 1) }) {
            // Each action gets its own one-button Row, so all three are stacked and every button
            // reads "1".
            Column { listOf(first, second, third).forEach { ActionButtons(listOf(it)) } }
        }
}

/** The state that ContentSlots shows its actions for (its fields are in no file). */
open class SettingsStateData

/** ContentSlotLambda's composable: the seven actions of a [SettingsStateData] screen. */
object ContentSlots {
    @JvmStatic fun render(state: SettingsStateData, a1: ResourceSource, a2: ResourceSource, a3: ResourceSource, a4: ResourceSource,
                          a5: ResourceSource, a6: ResourceSource, a7: ResourceSource, composer: UiComposer, changed: Int) =
        restartable(composer, 0x5c07, changed, { ContentSlotLambda(state, a1, a2, a3, a4, a5, a6, a7, changed) }) {
            ActionButtons(listOf(a1, a2, a3, a4, a5, a6, a7))
        }
}

/** What ScreenContent navigates with (no member is called). */
interface Navigator

/** A screen's close action. */
interface DismissCallback : ResourceSource

/** ComposeLambda's composable: a titled screen in the two modifiers given, with a Close button while [enabled]. */
object ScreenContent {
    @JvmStatic fun render(enabled: Boolean, outer: Context2, navigator: Navigator, modifier: ModifierChain, title: String,
                          onDismiss: DismissCallback, composer: UiComposer, changed: Int) =
        restartable(composer, 0x5c4e, changed, { ComposeLambda(enabled, outer, navigator, modifier, title, onDismiss, changed) }) {
            // The modifier from outer applies first, then the one from modifier, then 16 dp of
            // padding inside both.
            Column(modifier(outer).then(modifier(modifier)).padding(16.dp)) {
                Text(title, style = MaterialTheme.typography.titleLarge)
                // When enabled is false the button still shows but cannot be tapped; the title
                // shows either way.
                TextButton(onClick = { onDismiss.invoke() }, enabled = enabled) { Text("Close") }
            }
        }
}

/** A card's model: its title and text. */
class CardModel(@JvmField val title: String, @JvmField val text: String?)

/** ContentLambda3 kind 0's composable: a card, tapped to hand [card] to [onAction], its content padded by [spacing] dp. */
object CardViews {
    @JvmStatic fun card(card: CardModel, onAction: ResultCallback, spacing: Float, composer: UiComposer, changed: Int) =
        restartable(composer, 0xca4d, changed, { ContentLambda3(card, onAction, spacing, changed) }) {
            // A tap hands the same CardModel back through onAction.
            Card(onClick = { onAction.invoke(card) }) {
                // spacing is taken as dp, so 12f pads the content by 12 dp on every side.
                Column(Modifier.padding(spacing.dp)) {
                    Text(card.title, style = MaterialTheme.typography.titleMedium)
                    card.text?.let { Text(it) }
                }
            }
        }
}

/** ContentLambda3 kind 1's box policy: each child measured within the box's bounds, placed at its top start. */
class RememberedValue : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Min constraints are reset to 0 so that a child may be smaller than the box, while the
        // max bounds still apply.
        val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
        // The box is as wide as its widest child but never narrower than the incoming min. With
        // min 0 and children 40 and 60 px wide it is 60, and with no children it is the min
        // itself; the height follows the same rule.
        val w = maxOf(constraints.minWidth, placeables.maxOfOrNull { it.width } ?: 0)
        val h = maxOf(constraints.minHeight, placeables.maxOfOrNull { it.height } ?: 0)
        // Every child is placed at (0, 0) in list order, with place rather than placeRelative, so
        // there is no right-to-left mirroring and later children draw over earlier ones.
        return layout(w, h) { placeables.forEach { it.place(0, 0) } }
    }
}

/** A list row's texts (ScreenContentLambda kind 0). */
class ListEntry(@JvmField val title: String, @JvmField val subtitle: String?)

/** An open request as its row shows it (ScreenContentLambda's other kind). */
class OpenRequest(@JvmField val title: String, @JvmField val detail: String?)

/** A list row's headline (kind 1) or supporting text (kind 2). */
class EntryTextLambda(@JvmField val entry: ListEntry, @JvmField val kind: Byte) : CoroutineFunction {
    override fun invoke(a: Any?, b: Any?): Any? {
        // Kind 1 shows the title. Any other kind shows the subtitle, or an empty text when the
        // subtitle is null.
        val text = if (kind.toInt() == 1) entry.title else entry.subtitle.orEmpty()
        (a as UiComposer).compose { Text(text) }
        return Unit
    }
}

/** A tap on a list row: the entry handed to the callback. */
class EntryClickAction(@JvmField val entry: ListEntry, @JvmField val callback: ResultCallback, @JvmField val kind: Byte) : ResourceSource {
    /**
     * The callback's result is returned as the action's result.
     */
    override fun invoke(): Any? = callback.invoke(entry)
}

/** A tap on an open request: the request handed to the callback. */
class OpenRequestAction(@JvmField val request: OpenRequest, @JvmField val callback: ResultCallback, @JvmField val kind: Byte) : ResourceSource {
    override fun invoke(): Any? = callback.invoke(request)
}

/** ScreenContentLambda's second composable: an open request's title and detail in the (clickable) modifier. */
object RequestScreens {
    /**
     * Composes directly, without a restart group of its own.
     */
    @JvmStatic fun content(request: OpenRequest, modifier: Context2, composer: UiComposer, changed: Int) = composer.compose {
        Column(modifier(modifier).padding(16.dp)) {
            Text(request.title, style = MaterialTheme.typography.bodyLarge)
            request.detail?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
        }
    }
}

/** A title with its id and a primary/secondary name pair (TitledContent's two texts). */
class TitleInfo(@JvmField val title: String, @JvmField val id: Long, @JvmField val primary: String?, @JvmField val secondary: String?)

/** An option as ComposeContentLambda labels it. */
class TitledOption(@JvmField val title: String)

/** A label: the text in the label style, padded by [padding] dp. */
object LabelViews {
    /**
     * The caller's modifier comes first, and the padding is added inside it.
     */
    @JvmStatic fun label(text: String, modifier: Any?, padding: Float, composer: UiComposer, changed: Int, defaults: Int) = composer.compose {
        Text(text, modifier(modifier).padding(padding.dp), style = MaterialTheme.typography.labelLarge)
    }
}

/** SuspendApplier kind 0's composable: a tappable area in [modifier] that runs [onClick]. */
object tca {
    @JvmStatic fun a(modifier: Context2, onClick: cm2, composer: UiComposer, changed: Int) = composer.compose {
        // The Box has no content, so its size comes only from the modifier that
        // ClickableModifiers.clickable returns.
        androidx.compose.foundation.layout.Box(modifier(ClickableModifiers.clickable(modifier, true, null, onClick, 0)))
    }
}

// --- CameraPreviewSupport's indicator panel (the report indicator: AccountModel, its edit state AccountState) ---

/** The metrics an indicator can chart (the units AxisFormatterFactory formats). */
private val METRICS = listOf("COUNT", "DURATION")

/**
 * DisplayContent's selection button: one outlined button (in [shape]) per metric; a tap hands the metric to
 * [onSelect]. The other arguments are the defaults the caller leaves out.
 */
object EntitySelectionButton {
    @JvmStatic fun render(modifier: Any?, a1: Any?, a2: Any?, shape: Any?, a4: Any?, a5: Any?, flag: Boolean, a7: Any?,
                          onSelect: ResultCallback, composer: UiComposer, changed: Int, defaults: Int) = composer.compose {
        // The shape argument is converted with ComposeFns.real, and anything that is not a Shape
        // falls back to the theme's small shape.
        Row(modifier(modifier), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // There is one button per entry of METRICS, in list order. A tap hands the metric's
            // name, such as "DURATION", to onSelect.
            METRICS.forEach { m ->
                androidx.compose.material3.OutlinedButton(onClick = { onSelect.invoke(m) },
                    shape = ComposeFns.real(shape) as? androidx.compose.ui.graphics.Shape ?: MaterialTheme.shapes.small) { Text(m) }
            }
        }
    }
}

/** DisplayContent's pick (kind 0): the indicator shown, with the metric picked, handed to [onEvent] (none: nothing). */
class EntityClickAction(@JvmField val current: AccountModel?, @JvmField val onEvent: ResultCallback, @JvmField val kind: Byte) : ResultCallback {
    override fun invoke(picked: Any?): Any? {
        // picked is cast to String, so anything else throws ClassCastException. With no current
        // indicator the pick is dropped; otherwise a copy with only metric changed goes to
        // onEvent.
        current?.let { onEvent.invoke(it.copy(metric = picked as String)) }
        return Unit
    }

    /**
     * kind is left out, so equality rests on the indicator and the callback alone. hashCode uses
     * the same two fields, and a null current adds 0 through Kotlin's null-safe hashCode.
     */
    override fun equals(other: Any?) = other is EntityClickAction && other.current == current && other.onEvent == onEvent
    override fun hashCode() = current.hashCode() * 31 + onEvent.hashCode()
}

/** A bound reference to a view model's handler (kind 13: EditViewModel's onEntityChanged, the edited indicator). */
class FunctionRef(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int, @JvmField val kind: Byte) :
    FunctionRefBase(arity, receiver, owner, name, signature, flags), ResultCallback {
    override fun invoke(p1: Any?): Any? {
        when (kind.toInt()) {
            // The bound receiver is cast to EditViewModel and the argument to AccountModel, and a
            // mismatch throws ClassCastException.
            13 -> onEntityChanged(boundReceiver as EditViewModel, p1 as AccountModel)
            else -> throw IllegalStateException("FunctionRef kind $kind is not in the build")
        }
        // Unit is returned whatever onEntityChanged does.
        return Unit
    }
}

/** EditViewModel's onEntityChanged: the edit state now holds [indicator] (as the edit screen's own edits do). */
fun onEntityChanged(vm: EditViewModel, indicator: AccountModel) { vm.stateFlow.value = AccountState(PagingState(indicator)) }

/** Restart block of CameraPreviewSupport.DisplayContent (kind 7). */
class RestartAction(@JvmField val indicator: AccountState, @JvmField val onEvent: ResultCallback, @JvmField val changed: Int,
                    @JvmField val kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        // Bit 0 is set on the captured flags before updateChangedFlags, and DisplayContent is
        // called again with the same indicator and callback.
        CameraPreviewSupport.DisplayContent(indicator, onEvent, composer as UiComposer, ComposerUtils.updateChangedFlags(changed or 1))
        return Unit
    }
}

/** Restart block of CameraPreviewSupport.IndicatorPanel (kind 20). */
class RestartTask(@JvmField val kind: Byte, @JvmField val changed: Int, @JvmField val viewModel: EditViewModel) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        // Calls IndicatorPanel again with the view model and the captured flags, with bit 0 set
        // before updateChangedFlags.
        CameraPreviewSupport.IndicatorPanel(viewModel, composer as UiComposer, ComposerUtils.updateChangedFlags(changed or 1))
        return Unit
    }
}

/** An HTTP answer's status code (CameraPreviewSupport.isSuccessful). */
class HttpResult(@JvmField val statusCode: Int)

/** Where LabelComposables.toStringArray takes names from (a NameList). */
open class NameSource

/** Names in order. */
class NameList(@JvmField val names: List<String>) : NameSource()
