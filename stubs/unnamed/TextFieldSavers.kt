// Stand-ins for the pieces of Compose's TextFieldValue that the app's copy (TextFieldValue.java)
// names: StyledText is the real AnnotatedString (wrapped), TextFieldSaver the real Saver, and the
// save/restore lambdas hand the value to the real TextFieldValue.Saver (converted both ways).
package unnamed

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange as RealTextRange
import androidx.compose.ui.text.input.TextFieldValue as RealTextFieldValue

class StyledText(@JvmField val value: AnnotatedString) {
    constructor(text: String) : this(AnnotatedString(text))

    @JvmField val text: String = value.text

    override fun equals(other: Any?) = other is StyledText && other.value == value
    override fun hashCode() = value.hashCode()
    override fun toString() = value.toString()
}

class TextFieldSaver(
    @JvmField val saveFunction: ValueSaveFunction,
    @JvmField val restoreFunction: ValueRestoreFunction,
    @JvmField val kind: Byte,
) : Saver<Any?, Any> {
    override fun SaverScope.save(value: Any?): Any? = saveFunction.invoke(this, value)
    override fun restore(value: Any): Any? = restoreFunction.invoke(value)
}

private fun packed(range: RealTextRange) = TextRangeUtils.packRange(range.start, range.end)
private fun real(packed: Long) = RealTextRange((packed shr 32).toInt(), packed.toInt())

/** TextFieldValue.Saver's save lambda (kind 17): the real saver saves the real value. */
class ValueSaveFunction(@JvmField val kind: Byte) : (SaverScope, Any?) -> Any? {
    override fun invoke(scope: SaverScope, value: Any?): Any? {
        val v = value as TextFieldValue
        val realValue = RealTextFieldValue(v.annotatedText.value, real(v.selection), v.composition?.let { real(it.pkg) })
        return with(RealTextFieldValue.Saver) { scope.save(realValue) }
    }
}

/** TextFieldValue.Saver's restore lambda (kind 20): the real saver restores, then converts back. */
class ValueRestoreFunction(@JvmField val kind: Byte) : (Any) -> Any? {
    override fun invoke(value: Any): Any? {
        val r = RealTextFieldValue.Saver.restore(value) ?: return null
        return TextFieldValue(StyledText(r.annotatedString), packed(r.selection), r.composition?.let { TextRange(packed(it)) })
    }
}
