// Stands in for Compose's TextFieldValue (final) as the Java field handlers read it: wraps the real value;
// annotatedText is its text (the real AnnotatedString under the field the callers read, with `text`).
package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue

class TextInputValue(@JvmField val real: TextFieldValue) {
    @JvmField val annotatedText = InputText(real.annotatedString)

    /** An AnnotatedString with its text as a Java field. */
    class InputText(@JvmField val real: AnnotatedString) {
        @JvmField val text: String = real.text
        override fun toString() = text
    }

    override fun equals(other: Any?) = other is TextInputValue && other.real == real
    override fun hashCode() = real.hashCode()
    override fun toString() = real.toString()
}
