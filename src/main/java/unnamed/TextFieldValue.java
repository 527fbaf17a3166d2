/*
 * Immutable text field state: styled text, a packed selection range and an optional composition
 * range, both clamped to the text's length on construction. The mask constructor and copy fill
 * unchosen parts from defaults or an existing value, and SAVER holds the value's save and restore
 * functions.
 */
package unnamed;

public final class TextFieldValue {

    public final static TextFieldSaver SAVER = new TextFieldSaver(
            new ValueSaveFunction((byte) 17),
            new ValueRestoreFunction((byte) 20),
            (byte) 23
    );

    public final StyledText annotatedText;
    public final long selection;
    public final TextRange composition;

    public TextFieldValue(StyledText annotatedText, long selection, TextRange composition) {
        this.annotatedText = annotatedText;
        // Clamping applies on every path, including copy and withText, since they all call this
        // constructor.
        this.selection = TextRangeUtils.coerceIn(selection, annotatedText.text.length());
        this.composition = composition != null ? new TextRange(TextRangeUtils.coerceIn(composition.pkg, annotatedText.text.length())) : null;
    }

    public TextFieldValue(long selection, int mask, String text) {
        // Mask bit 1 replaces the text with an empty string and bit 2 replaces the selection with
        // TextRange.ZERO; mask 3 gives empty text with selection ZERO.
        this(new StyledText((mask & 1) != 0 ? "" : text), (mask & 2) != 0 ? TextRange.ZERO : selection, null);
    }

    public static TextFieldValue copy(
        TextFieldValue thisObj,
        StyledText annotatedString,
        long selection,
        int mask
    ) {
        // Set bits keep old values: bit 1 the text, bit 2 the selection, bit 4 the composition; an
        // unset bit 4 drops the composition, so mask 7 copies everything and mask 3 clears only
        // the composition.
        if ((mask & 1) != 0) {
            annotatedString = thisObj.annotatedText;
        }

        if ((mask & 2) != 0) {
            selection = thisObj.selection;
        }

        TextRange composition = (mask & 4) != 0 ? thisObj.composition : null;

        return new TextFieldValue(annotatedString, selection, composition);
    }

    public static TextFieldValue withText(TextFieldValue thisObj, String newText) {
        long selection = thisObj.selection;
        TextRange composition = thisObj.composition;

        // The constructor coerces the kept selection and composition against the new text's
        // length.
        return new TextFieldValue(new StyledText(newText), selection, composition);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TextFieldValue)) {
            return false;
        } else {
            TextFieldValue otherValue = (TextFieldValue)other;
            // Selection is compared first as a packed long, then composition, then text.
            return !TextRange.samePacked(this.selection, otherValue.selection) ? false : (!EqualityUtils.areEqual(this.composition, otherValue.composition) ? false : EqualityUtils.areEqual(this.annotatedText, otherValue.annotatedText));
        }
    }

    @Override
    public final int hashCode() {
        int result = this.annotatedText.hashCode() * 31;
        result = CodeHelpers.hashLong(result, 31, this.selection);
        TextRange currentComposition = this.composition;

        // A null composition adds 0.
        return result + (currentComposition != null ? Long.hashCode(currentComposition.pkg) : 0);
    }

    @Override
    public final String toString() {
        return "TextFieldValue(text='" + this.annotatedText + "', selection=" + TextRange.format(this.selection) + ", composition=" + this.composition + ')';
    }
}
