// Names SignInButtonSection uses: it is material3's outlined text field body (its modifier chain, cursor brush and
// the call of the inner text field). The modifier steps hand on to the real Modifier.semantics, the error
// description and the density; the field's colours are plain (normal and error cursor colour); the settings it
// hands on unread are plain types with no members; the inner field (ButtonDefaults.render) and its decoration
// (SignInContent) are in no file and throw naming themselves when run.
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.sp

/** The field's cursor colours: normal (activeColor) and in error (inactiveColor), packed Compose colours. */
class ShapeValue(@JvmField val activeColor: Long, @JvmField val inactiveColor: Long)

class PaddingValues
class ElevationValue
class TextStyleSpec
class BorderStroke

/** A brush of one colour: the real SolidColor. */
class SolidColorBrush(color: Long) : RealValue {
    @JvmField val real = SolidColor(Color(color.toULong()))
    override fun real(): Any = real
}

/** Semantics blocks: kind 2 is the empty block that makes the labelled field one merged node. */
class ClickableHandler(@JvmField val kind: Byte) : ActionInvoker {
    override fun invoke(receiver: Any?): Any? {
        check(kind.toInt() == 2) { "ClickableHandler kind $kind is in no file" }
        return Unit
    }
}

/** Kind 2: the field is in error, described by the label. */
class SemanticsLabel(@JvmField val label: String, @JvmField val kind: Byte) : ActionInvoker {
    override fun invoke(receiver: Any?): Any? {
        check(kind.toInt() == 2) { "SemanticsLabel kind $kind is in no file" }
        (receiver as SemanticsPropertyReceiver).error(label)
        return Unit
    }
}

object ClickableModifier {
    /** The real Modifier.semantics with the given block. */
    @JvmStatic fun apply(m: Any?, mergeDescendants: Boolean, properties: ActionInvoker): EmptyModifier =
        modifier(m).semantics(mergeDescendants) { properties.invoke(this) }.wrap()
}

object TextFieldPaddings {
    /** The outlined field's top padding in dp: room for half its floating label, 8sp at the current density. */
    @JvmStatic fun top(composer: UiComposer): Float = with(composer.consume(LocalDensity) as androidx.compose.ui.unit.Density) { 8.sp.toDp().value }
}

object ButtonDefaults {
    /** The inner text field the outlined field ends in. */
    @JvmStatic fun render(vararg args: Any?): Nothing =
        throw IllegalStateException("ButtonDefaults.render (the inner text field) is in no file")
}
