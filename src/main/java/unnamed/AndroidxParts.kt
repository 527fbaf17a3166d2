// The project's own parts that the androidx-area files call and no first-commit file holds: the model types written
// from their uses, and the composables that restart lambdas re-run (their first bodies are in no file), written
// minimally on real Compose from the call alone: each lays its values out plainly, hands a click to its callback
// and runs its content slots.
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.StateFlow

/** A value made from a number (ZeroConstants' Values.of): equal by value. */
data class Value(@JvmField val number: Int)
/**
 * Builds a new Value on each call; two calls with 3 give separate objects that are equal, as
 * data-class values are.
 */
object Values { @JvmStatic fun of(number: Int) = Value(number) }

/** A resource (SourceProvider's base): no member is called. */
interface ResourceBase

/** The source a SourceProvider supplies: no member is called. */
open class Source

/** What SimpleContentImpl's content stands for (ContentLambdaSimple): handed to the click callback. */
open class ContentTarget

/** OperationRunner's layout spec (ConfiguredOperation): passed along, no member is read. */
open class LayoutSpec

/** Dispatcher's last callback (DelegatingFunction2 tag 1): passed along, no member is called. */
interface Callback

/** A [width] x [height] dp box of the packed colour [color] in [modifier] (DrawOperation). */
object DrawHelpers {
    /**
     * The packed Long goes through toULong into Compose's Color(ULong) unchanged, width and height
     * are taken as dp, and changed is not read.
     */
    @JvmStatic fun draw(modifier: Context2?, color: Long, width: Float, height: Float, composer: UiComposer, changed: Int) =
        composer.compose { Box(modifier(modifier).size(width.dp, height.dp).background(Color(color.toULong()))) }
}

/** The operation's [name] as text in [modifier] (ConfiguredOperation). */
object OperationRunner {
    /**
     * Only name and modifier reach the Text; spec and changed are accepted and not read.
     */
    @JvmStatic fun run(name: String, modifier: Context2?, spec: LayoutSpec?, composer: UiComposer, changed: Int) =
        composer.compose { Text(name, modifier(modifier)) }
}

/** The [content] in a box that hands [target] to [onClick] when clicked (ContentLambdaSimple). */
object SimpleContentImpl {
    /**
     * The click hands over the target captured at composition. No modifier is taken, and changed
     * and defaults are not read.
     */
    @JvmStatic fun render(target: ContentTarget?, onClick: ResultCallback, content: CoroutineFunction?, composer: UiComposer,
                          changed: Int, defaults: Int) =
        composer.compose { Box(androidx.compose.ui.Modifier.clickable { onClick.invoke(target) }) { composable(content)?.invoke() } }
}

/** An icon button: [onClick], [modifier] then [modifier2], [enabled], with [content] (ScreenContentWrapper). */
object ScreenContentHelper {
    /**
     * state is not read, and the two modifiers are chained, modifier's elements before
     * modifier2's.
     */
    @JvmStatic fun render(onClick: ResourceSource, modifier: Context2?, enabled: Boolean, state: ScreenState?, modifier2: Modifier?,
                          content: FunctionTwoHandler?, composer: UiComposer, changed: Int, defaults: Int) =
        composer.compose {
            // Bit 4 of defaults switches the button on whatever enabled says: defaults = 4 with
            // enabled = false gives true, while defaults = 0 passes enabled through.
            IconButton(action(onClick), modifier(modifier).then(modifier(modifier2)), enabled = defaults and 4 != 0 || enabled) {
                composable(content)?.invoke()
            }
        }
}

/** The current value of [state] as text; when [enabled], a click hands [value] to [onChange] (DelegatingFunction2 tag 0). */
object Operations {
    /**
     * state is cast to StateFlow so it can be collected, so a Store that is not a StateFlow throws
     * ClassCastException. The click always hands over the fixed value, and debug and changed are
     * not read.
     */
    @JvmStatic fun apply(state: Store, onChange: ResultCallback, modifier: Context2?, enabled: Boolean, debug: Boolean, value: Value?,
                         composer: UiComposer, changed: Int) = composer.compose {
        // collectAsState recomposes the Text when the flow's value changes; a null value shows as
        // "null" through the template.
        val current = (state as StateFlow<Any?>).collectAsState().value
        // With enabled false, the text still shows but ignores clicks.
        Text("$current", modifier(modifier).clickable(enabled) { onChange.invoke(value) })
    }
}

/** The current value of [state] as text; when [enabled], a click hands it to [onChange] (DelegatingFunction2 tag 1). */
object Dispatcher {
    /**
     * Unlike Operations, a click hands over the value shown at the latest composition; callback
     * and debug are not read.
     */
    @JvmStatic fun dispatch(modifier: Context2?, enabled: Boolean, debug: Boolean, state: StateHolder, onChange: ResultCallback,
                            callback: Callback?, composer: UiComposer, changed: Int) = composer.compose {
        val current = state.collectAsState().value
        // current is captured when composing, so a click reports what is on screen even if the
        // flow has moved on since.
        Text("$current", modifier(modifier).clickable(enabled) { onChange.invoke(current) })
    }
}

/** ContentImpl's and StringContentImpl's colours (ContentLambda2): passed along, no member is read. */
open class Colors

/** A composable content lambda under another name (ContentLambda2, ItemContentLambda). */
interface ComposerRef : CoroutineFunction

/** ColorRenderer's start and end colours, borders and text slots (ColorPairStyle): passed along, no member is read. */
open class ColorSpec
/**
 * Has no members; ColorRenderer takes it for both its colors and borders parameters and reads
 * neither.
 */
open class BorderSpec
/**
 * Has no members; ColorRenderer accepts its text and label slots but draws none of them.
 */
open class ContentSlot

/** Who an item is rendered for (ItemContentLambda): passed along, no member is read. */
open class ItemOwner

/** An item to render (ItemContentLambda): it renders through ItemRenderer. */
open class ItemState(@JvmField val item: Any?) {
    /**
     * Supplies its own item, so callers pass only owner, content and composer state.
     */
    fun render(owner: ItemOwner?, content: ComposerRef?, composer: UiComposer, changed: Int) =
        ItemRenderer.render(owner, item, content, composer, changed)
}

/** The [item] as text, then its [content] (ItemContentLambda). */
object ItemRenderer {
    /**
     * The item is shown through its toString, with null as "null", and content is placed below it;
     * owner and changed are not read.
     */
    @JvmStatic fun render(owner: ItemOwner?, item: Any?, content: ComposerRef?, composer: UiComposer, changed: Int) =
        composer.compose { Column { Text("$item"); composable(content)?.invoke() } }
}

/**
 * The shape is clipped before selectable is applied, so the selection's indication is drawn inside
 * the shape; a null shape leaves the modifier unclipped.
 */
private fun selectableShape(modifier: Context2?, shape: ButtonShape?, selected: Boolean, enabled: Boolean, onClick: () -> Unit) =
    modifier(modifier).let { m -> shape?.let { m.clip(it.shape) } ?: m }.selectable(selected, enabled, onClick = onClick)

/** [content] and [trailing] in a selectable column that hands [target] to [onClick] (ContentLambda2 kind 0). */
object ContentImpl {
    // colors, changed and defaults are not read; trailing is drawn after content.
    @JvmStatic fun render(target: ContentTarget?, content: CoroutineFunction?, modifier: Context2?, enabled: Boolean, selected: Boolean,
                          onClick: ResultCallback, trailing: CoroutineFunction?, colors: Colors?, shape: ButtonShape?,
                          composer: UiComposer, changed: Int, defaults: Int) = composer.compose {
        // The click hands over the same target captured at composition, whatever the selection
        // state is.
        Column(selectableShape(modifier, shape, selected, enabled) { onClick.invoke(target) }) {
            composable(content)?.invoke(); composable(trailing)?.invoke()
        }
    }
}

/** [text], [content] and [trailing] in a selectable column that hands [text] to [onClick] (ContentLambda2 kind 1). */
object StringContentImpl {
    /**
     * trailing is a ComposerRef, which extends CoroutineFunction, so the same composable helper
     * runs it.
     */
    @JvmStatic fun render(text: String, onClick: ResultCallback, trailing: ComposerRef?, modifier: Context2?, colors: Colors?,
                          shape: ButtonShape?, enabled: Boolean, selected: Boolean, content: CoroutineFunction?,
                          composer: UiComposer, changed: Int, defaults: Int) = composer.compose {
        Column(selectableShape(modifier, shape, selected, enabled) { onClick.invoke(text) }) {
            // The order is text first, then content, then trailing, top to bottom.
            Text(text); composable(content)?.invoke(); composable(trailing)?.invoke()
        }
    }
}

/** The start slots in a row, the end slots in a row, then [trailing], in [modifier] (ColorPairStyle). */
object ColorRenderer {
    /**
     * Only the four ComposeSlot slots and trailing are drawn; primaryStart, primaryEnd, colors,
     * borders, the text and label slots, and enabled are not read.
     */
    @JvmStatic fun render(
        primaryStart: ColorSpec?, primaryEnd: ColorSpec?, modifier: Context2?, colors: BorderSpec?, shapeStart: ComposeSlot?,
        shapeEnd: ComposeSlot?, borders: BorderSpec?, iconStart: ComposeSlot?, iconEnd: ComposeSlot?, textStart: ContentSlot?,
        textEnd: ContentSlot?, labelStart: ContentSlot?, labelEnd: ContentSlot?, enabled: Boolean, trailing: ComposeSlot?,
        composer: UiComposer, changed: Int,
    ) = composer.compose {
        Column(modifier(modifier)) {
            // The first row pairs the start shape and icon, and the next row the end ones, each
            // drawn left to right.
            Row { composable(shapeStart)?.invoke(); composable(iconStart)?.invoke() }
            Row { composable(shapeEnd)?.invoke(); composable(iconEnd)?.invoke() }
            composable(trailing)?.invoke()
        }
    }
}

/** A box in the [scope]'s centre, in [modifier], that runs [onClick] when clicked (ProcessTextLambda tags 0 and 1). */
object ContentComposables {
    /**
     * The box has no content or size of its own, so its clickable area is whatever the modifier
     * gives it; with(scope) is needed because align exists only inside a BoxScope.
     */
    @JvmStatic fun render(scope: BoxScope, modifier: ContentModifier?, onClick: ResourceSource, composer: UiComposer, changed: Int) =
        composer.compose { with(scope) { Box(modifier(modifier).align(androidx.compose.ui.Alignment.Center).clickable { onClick.invoke() }) } }
}

/** Where ItemsDrawer centres each item: a packed Offset for the item and a packed spacing. */
fun interface ItemPositions {
    /**
     * Being a fun interface, a lambda can stand for it, for example { item, spacing -> spacing }.
     */
    fun positionOf(item: Any?, spacing: Long): Long
}

// Paging's generation step (SourceCollectLambda): paging's own PagingData constructor, generation snapshot and
// receivers are internal to the library, so these are plain types written from that one call.
/** One paging generation: its snapshot. */
class PagingGeneration(@JvmField val snapshot: PageSnapshot)
/** A generation's snapshot: the flow of its page events. */
class PageSnapshot(@JvmField val eventFlow: kotlinx.coroutines.flow.Flow<Any?>)
/** What fetches pages: the signal a retry is sent on. */
class SourceFetcher(@JvmField val retrySignal: Any?)
/** The action run on each page event; its first body (kind 8 of a merged suspend lambda) is in no file: events pass as they are. */
class FlowActionLambda(@JvmField val arity: Int, completion: kotlin.coroutines.Continuation<*>?, @JvmField val kind: Int) {
    /**
     * arity, completion and kind have no effect on invoke.
     */
    suspend operator fun invoke(event: Any?) {}
}
/** [flow] with [action] run on each event. */
class OnEachFlow(flow: kotlinx.coroutines.flow.Flow<Any?>, action: FlowActionLambda) :
    kotlinx.coroutines.flow.Flow<Any?> by kotlinx.coroutines.flow.flow({ flow.collect { action(it); emit(it) } })
/** One generation's data: its event flow, where retries go, where hints go. */
class PagedData(@JvmField val flow: kotlinx.coroutines.flow.Flow<Any?>, @JvmField val retryReceiver: RetryReceiver,
                @JvmField val hintReceiver: SnapshotHintReceiver)
/**
 * Only holds the fetcher and the retry signal; it has no behaviour of its own.
 */
class RetryReceiver(@JvmField val fetcher: SourceFetcher, @JvmField val retrySignal: Any?)
/**
 * Only holds the snapshot and kind for the hint side of PagedData.
 */
class SnapshotHintReceiver(@JvmField val snapshot: PageSnapshot, @JvmField val kind: Int)

// SlideTransition's parts (no file holds them): its content's receiver, its state and its layer blocks.
/** A composable that renders its content in a modifier (SlideTransition). */
interface Renderable {
    // The parameter order (changed, content, composer, modifier) is the order in which
    // RenderCallback passes its stored values.
    fun renderSlide(changed: Int, content: ComposableContent, composer: UiComposer, modifier: UiModifier)
}
/** How far a slide has come in: 0 out, 1 in. */
class SlideAnimationState(@JvmField val fraction: androidx.compose.runtime.State<Float>)
/** The receiver SlideTransition's content runs in: its state and direction. */
class SlideContent(@JvmField val state: SlideAnimationState, @JvmField val direction: Int)

/**
 * SlideTransition's graphics-layer blocks: kind 0 moves the layer along x, kind 1 along y, by the part of its size
 * still out, for the directions on that axis (numbered as AnimatedContent's SlideDirection: 0 left, 1 right, 2 up,
 * 3 down).
 */
class SlideLambda(@JvmField val transition: SlideTransition, @JvmField val kind: Byte) : ResultCallback {
    override fun invoke(scope: Any?): Any? {
        // The cast throws ClassCastException unless the block is run as a graphicsLayer block.
        val layer = scope as androidx.compose.ui.graphics.GraphicsLayerScope
        // out is the share still off screen: fraction 0.25 gives out 0.75.
        val out = 1f - transition.animationState.fraction.value
        val direction = transition.slideDirection
        // For example, width 400, out 0.75 and direction 0 give translationX = -300; kind 0 with
        // direction 2 or 3 leaves x untouched.
        if (kind.toInt() == 0 && direction in 0..1) layer.translationX = layer.size.width * out * (if (direction == 0) -1 else 1)
        // For example, height 200, out 0.5 and direction 3 give translationY = 100; direction 2
        // gives -100.
        if (kind.toInt() == 1 && direction in 2..3) layer.translationY = layer.size.height * out * (if (direction == 2) -1 else 1)
        // Unit is returned to satisfy ResultCallback's Any? result.
        return Unit
    }
}

/** SlideTransition's restart block. */
class RenderCallback(@JvmField val transition: SlideTransition, @JvmField val modifier: UiModifier,
                     @JvmField val content: ComposableContent, @JvmField val changed: Int, @JvmField val kind: Byte) : CoroutineFunction {
    /**
     * Re-renders with the same content and modifier that were stored at construction; force and
     * kind are not read.
     */
    override fun invoke(composer: Any?, force: Any?): Any? {
        // Bit 0 is set before ComposerUtils.updateChangedFlags, so changed 6 goes in as 7.
        transition.renderSlide(ComposerUtils.updateChangedFlags(changed or 1), content, composer as UiComposer, modifier)
        return Unit
    }
}
