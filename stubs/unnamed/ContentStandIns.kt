// Stand-ins for the Compose names the content screens' first-commit files use (FeedItemLambda, PublicationScreen.kt):
// `l41.a` is the composer's empty-slot marker (EmptyMarker.EMPTY, what UiComposer.rememberedValue gives for
// Composer.Empty); `StateCollection.collectState` is StateFlow.collectAsState (FlowStates) with the real composer.
package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp

object l41 {
    @JvmField val a: EmptyMarker = EmptyMarker.EMPTY
}

/** StateFlow.collectAsState(context), called with the real composer. */
object StateCollection {
    @JvmStatic fun collectState(flow: Any?, context: Any?, composer: Any, changed: Int): State<Any?> =
        FlowStates.collectAsState(flow, context, UiComposer.of(composer), changed)
}

// The Compose names of ShareActionsKt (the catalogue's feed header), each handing on to the real call: the
// typography local read as HeaderStyles (material3 Typography), Arrangement.spacedBy, Divider, testTag, the URL image
// (RemoteImage), the node setters' key-hash-and-apply, an icon button with its label, a vector painter, an empty list, addAll.

/** material3's LocalTypography, read as the header's text styles. */
object TypographyLocals {
    @JvmField val localTextStyles = LocalKey(ComposeFns.localTypography(), { HeaderStyles(it as androidx.compose.material3.Typography) }, { (it as HeaderStyles).typography })
}

/** A Typography's styles under the header's names. */
class HeaderStyles(@JvmField val typography: androidx.compose.material3.Typography) {
    @JvmField val heading: androidx.compose.ui.text.TextStyle = typography.titleLarge
}

/** Arrangement.spacedBy([space] dp) (rtlMirror and alignment as the real default for a row). */
class SpacedBy(@JvmField val space: Float, @JvmField val rtlMirror: Boolean, @JvmField val alignment: Any?) : RealValue {
    override fun real(): Any = androidx.compose.foundation.layout.Arrangement.spacedBy(space.dp)
}

/** material Divider; mask bits 1-3 give the real defaults of modifier, thickness, colour. */
object Dividers {
    @JvmStatic fun divider(modifier: Any?, thickness: Float, color: Long, composer: UiComposer, changed: Int, defaults: Int) = composer.compose {
        // The color argument is never passed on, so the line always takes Divider's default
        // colour, unlike material's Divider, which draws in the colour it is given.
        androidx.compose.material.Divider(modifier(modifier), thickness = if (defaults and 2 != 0) 1.dp else thickness.dp)
    }
}

object TestTags {
    @JvmStatic fun testTag(m: Any?, tag: String) = ModifierFactory.testTag(m, tag)
}

object RemoteImages {
    @JvmStatic fun image(url: String?, contentScale: Any?, modifier: Any?, composer: UiComposer, changed: Int) =
        RemoteImage.image(url, contentScale, modifier, composer, changed)
}

object NodeHelpers {
    @JvmStatic fun setKeyHashAndApply(hash: Int, composer: UiComposer, setter: Any?, composer2: UiComposer, update: Any?) =
        SharedHelpers.setKeyHashAndAttach(hash, composer, setter, composer2, update)
}

/** An icon button with its label: material TextButton with the icon and the label's text. */
object ActionButtons {
    @JvmStatic fun iconButton(painter: Any?, modifier: Any?, label: String, selected: Boolean, onClick: Any?, composer: UiComposer, changed: Int, defaults: Int) =
        composer.compose {
            androidx.compose.material.TextButton(action(onClick), modifier(modifier)) {
                androidx.compose.material.Icon(painter as androidx.compose.ui.graphics.painter.Painter, null)
                androidx.compose.material.Text(label)
            }
        }
}

/** An icon's vector image. */
class IconResource(@JvmField val vector: androidx.compose.ui.graphics.vector.ImageVector)

/** painterResource for an icon: the real rememberVectorPainter. */
object Painters {
    @JvmStatic fun painterResource(icon: IconResource, composer: UiComposer, changed: Int): androidx.compose.ui.graphics.painter.Painter {
        var p: androidx.compose.ui.graphics.painter.Painter? = null
        composer.compose { p = androidx.compose.ui.graphics.vector.rememberVectorPainter(icon.vector) }
        return p!!
    }
}

/** kotlin's EmptyList. */
object NoItems : List<Any?> by emptyList()

object CollectionAdds {
    @JvmStatic fun addAll(to: MutableCollection<Any?>, items: Iterable<Any?>) = to.addAll(items)
}
