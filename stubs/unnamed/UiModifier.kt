// Stands in for androidx.compose.ui.Modifier. The callers name it UiModifier, Modifier, Context2, PanelModifier,
// BaseModifier, ContentModifier, ModifierChain, ViewModifier, FillModifier, ModifierCompanion, ModifierRoot,
// ModifierBase and EmptyModifier: each extends the one before, and EmptyModifier, the one made, wraps the real
// modifier that every stand-in call builds and hands on to the real layouts.
package unnamed

import androidx.compose.ui.Modifier as RealModifier

open class UiModifier internal constructor(@JvmField val real: RealModifier) : RealValue {
    override fun real(): Any = real

    /**
     * Any value is accepted: a null or unknown argument adds nothing, where Compose's
     * Modifier.then takes only a Modifier.
     */
    fun then(other: Any?): EmptyModifier = EmptyModifier(real.then(modifier(other)))

    companion object Values {
        @JvmField val INSTANCE = EmptyModifier(RealModifier)
        @JvmField val EMPTY = INSTANCE
        /** The modifier companion, as `X.Companion` reads it. */
        @JvmField val Companion = INSTANCE
    }
}

/** The real modifier of a stand-in (or of a real modifier, or none). */
internal fun modifier(m: Any?): RealModifier = when (m) {
    is UiModifier -> m.real
    is RealModifier -> m
    else -> RealModifier
}

internal fun RealModifier.wrap() = EmptyModifier(this)

open class Modifier internal constructor(real: RealModifier) : UiModifier(real)
open class Context2 internal constructor(real: RealModifier) : Modifier(real)
open class PanelModifier internal constructor(real: RealModifier) : Context2(real)
open class BaseModifier internal constructor(real: RealModifier) : PanelModifier(real)
open class ContentModifier internal constructor(real: RealModifier) : BaseModifier(real)
open class ModifierChain internal constructor(real: RealModifier) : ContentModifier(real)
open class ViewModifier internal constructor(real: RealModifier) : ModifierChain(real)
open class FillModifier internal constructor(real: RealModifier) : ViewModifier(real)
open class ModifierCompanion internal constructor(real: RealModifier) : FillModifier(real)
open class ModifierRoot internal constructor(real: RealModifier) : ModifierCompanion(real)
open class ModifierBase internal constructor(real: RealModifier) : ModifierRoot(real)
open class EmptyModifier internal constructor(real: RealModifier) : ModifierBase(real)

/** Where the callers take the modifier companion from: Modifiers.EMPTY, Paddings.START, Dimens.Start ... */
open class Modifiers : PaddingModifiers() { companion object { @JvmField val EMPTY = UiModifier.INSTANCE; @JvmField val root = UiModifier.INSTANCE } }
open class Paddings : PaddingModifiers() { companion object { @JvmField val START = UiModifier.INSTANCE } }
open class Dimens : PaddingModifiers() { companion object { @JvmField val Start = UiModifier.INSTANCE } }
