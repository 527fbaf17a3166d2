// The project's own small parts for the compose-3 library copies (PendingActionState, ExpandedPanelContent),
// written from their callers: merged restart lambdas that re-run their composable, and the effect lambdas
// whose bodies are in no file (they keep what they were given and throw, naming themselves, when run).
package unnamed

/** An item a PendingActionState queues (no member is called). */
interface PendingItem

/** The growable vector PendingActionState keeps its items in: the backing array and how many are used. */
class PendingVector(@JvmField var content: Array<PendingItem?>) {
    /**
     * size counts the used slots from index 0, while content.size is the capacity, so slots at
     * size and beyond are spare.
     */
    @JvmField var size: Int = 0
}

/** PendingActionState's effect (a merged suspend lambda, StateReducer kind 7 where it was written): in no file. */
class PendingStateEffect(
    @JvmField val holder: MutableValueState,
    @JvmField val state: PendingActionState,
    @JvmField val completion: Any?,
    @JvmField val kind: Byte,
) : CoroutineFunction {
    override fun invoke(a: Any?, b: Any?): Any? =
        throw IllegalStateException("PendingStateEffect (StateReducer kind $kind): its body is in no file")
}

/** PendingActionState.Render's restart block (ActionScopeBlock kind 22 where it was written): renders again. */
class PendingStateRestart(@JvmField val kind: Byte, @JvmField val changed: Int, @JvmField val state: PendingActionState) :
    Function2<Any?, Any?, Any?> {
    /**
     * Runs when Compose restarts the scope: the composer arrives untyped and is cast, and the
     * second argument is not read.
     */
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // changed or 1 sets bit 0 before updateChangedFlags adjusts the flags, so 6 becomes 7. The
        // state captured at creation is rendered again.
        state.Render(ComposerUtils.updateChangedFlags(changed or 1), composer as Composer)
        return Unit
    }
}

// ---- ExpandedPanelContent (material3's single-row top app bar body) ----

private fun inNoFile(name: String, kind: Byte): Nothing = throw IllegalStateException("$name kind $kind: its body is in no file")

/** The top app bar's settings as ExpandedPanelContent reads them. */
class ExpandedPanelState(
    @JvmField val modifier: PanelModifier,
    @JvmField val colors: PanelColors,
    @JvmField val expandedHeight: Float,
    @JvmField val insets: androidx.compose.foundation.layout.WindowInsets,
    @JvmField val drawSlot: ComposableBlock,
    @JvmField val headerSlot: ComposableBlock,
    @JvmField val overlayBrush: PanelBrush,
    @JvmField val maskBrush: PanelBrush,
    @JvmField val cornerShape: ShapeCorner,
    @JvmField val panelShape: PanelShape,
)

/** The bar's four content colours (packed Compose colours). */
class PanelColors(
    @JvmField val backgroundColor: Long,
    @JvmField val contentColor: Long,
    @JvmField val contentDimColor: Long,
    @JvmField val outlineColor: Long,
)

/** What the bar's derived state gives: the colour the container animates to. */
class PanelTransition(@JvmField val value: Long)

/** Settings the bar passes to its layout unread (no member is called). */
interface PanelBrush
/**
 * PanelTheme.layout takes a ShapeCorner as its alignment argument; no member is read.
 */
interface ShapeCorner
/**
 * PanelTheme.layout takes a PanelShape as its shape argument; no member is read.
 */
interface PanelShape

/** How far the bar is scrolled, as its layout asks (no member is called here). */
interface OffsetSupplier

/** The bar's scrolled-offset block: it captures nothing. */
class PanelBlock : OffsetSupplier

/** The bar's default settings (none is read). */
object PanelAnimationSpec

object PanelTheme {
    /**
     * defaults is the PanelAnimationSpec object itself, so every read gets the same shared
     * instance.
     */
    @JvmField val defaults = PanelAnimationSpec

    /** material3's private top-app-bar layout: its body is in no file. */
    @JvmStatic
    fun layout(modifier: PanelModifier, offset: OffsetSupplier, color1: Long, color2: Long, color3: Long, color4: Long,
               title: ComposableBlock, style1: PanelBrush, style2: PanelBrush, alpha: ResourceSource, alignment: ShapeCorner,
               navigation: ComposableBlock, actions: ComposableBlock, height: Float, shape: PanelShape,
               composer: ComposerHandle, changed: Int): Unit =
        throw IllegalStateException("PanelTheme.layout (the top app bar's own layout): its body is in no file")
}

/** The bar's derived-state calculation (kind 4): in no file. */
class ExpandedPanelDerivation(@JvmField val state: ExpandedPanelState, @JvmField val kind: Byte) : () -> Any? {
    override fun invoke(): Any? = inNoFile("ExpandedPanelDerivation", kind)
}

/** The bar's composable content block (kind 2): in no file. */
class PanelContentRenderer(@JvmField val state: ExpandedPanelState, @JvmField val kind: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? = inNoFile("PanelContentRenderer", kind)
}

/** The bar's layer block over the animated colour (kind 0): in no file. */
class PanelOffsetHandler(@JvmField val state: androidx.compose.runtime.State<*>, @JvmField val kind: Byte) : SingleArgFunction {
    override fun invoke(scope: Any?): Any? = inNoFile("PanelOffsetHandler", kind)
}

/** The bar's semantics block (kind 1): in no file. */
class PanelPointerHandler(@JvmField val kind: Byte) : SingleArgFunction {
    override fun invoke(scope: Any?): Any? = inNoFile("PanelPointerHandler", kind)
}

/** ExpandedPanelContent's restart block (kind 27): renders the panel again with the same state. */
class PanelScopeBlock(
    @JvmField val content: ExpandedPanelContent,
    @JvmField val state: ExpandedPanelState,
    @JvmField val changed: Int,
    @JvmField val kind: Byte,
) : Function2<Any?, Any?, Any?> {
    /**
     * Works like PendingStateRestart, except the composer is cast to ComposerHandle and the flags
     * go third, after the state.
     */
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // The content and state captured when the block was made are reused, so a restart never
        // sees a new ExpandedPanelState. Bit 0 of changed is set as above.
        content.renderExpandedPanel(state, composer as ComposerHandle, ComposerUtils.updateChangedFlags(changed or 1))
        return Unit
    }
}
