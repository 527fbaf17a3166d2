package unnamed;

import androidx.compose.ui.text.MultiParagraph;

// Stands in for androidx.compose.ui.text.TextLayoutResult as the accessibility text iterators read it:
// wraps the real result; layoutInfo is its MultiParagraph (getLineForOffset, getLineEnd), lineStart
// is named getLineIndex and the paragraph direction getDirectionAt.
public final class TextLayoutResult {
    public final androidx.compose.ui.text.TextLayoutResult real;
    public final LayoutInfo layoutInfo;

    public TextLayoutResult(androidx.compose.ui.text.TextLayoutResult real) {
        this.real = real;
        this.layoutInfo = new LayoutInfo(real.getMultiParagraph());
    }

    public int getLineIndex(int line) {
        return real.getLineStart(line);
    }

    public TextDirection getDirectionAt(int offset) {
        return TextDirection.of(real.getParagraphDirection(offset));
    }

    /** The real MultiParagraph with its line count as a field. */
    public static final class LayoutInfo {
        public final MultiParagraph paragraphs;
        public final int lineCount;

        LayoutInfo(MultiParagraph paragraphs) {
            this.paragraphs = paragraphs;
            this.lineCount = paragraphs.getLineCount();
        }

        public int getLineForOffset(int offset) {
            return paragraphs.getLineForOffset(offset);
        }

        public int getLineEnd(int line, boolean visibleEnd) {
            return paragraphs.getLineEnd(line, visibleEnd);
        }
    }
}
