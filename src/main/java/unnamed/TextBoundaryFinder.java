/*
 * Finds the text range just before a cursor (computeRange) and just after it (computeIndexes), in
 * one of three modes chosen by variant. The segment and word modes walk a BreakIterator stored in
 * backingIterator, and the line mode reads a TextLayoutResult stored in the same field.
 * setSourceText stores the text in context and also gives it to the BreakIterator, which must
 * already be present. Any access while backingIterator is null throws through throwUninitialized.
 * isLetterOrDigitAt and isWordEnd decide what counts as a word in mode 1.
 */
package unnamed;

import java.text.BreakIterator;

public final class TextBoundaryFinder extends XapiRequestRouter {
    public static final TextDirection rtlDirection = TextDirection.Rtl;
    public static final TextDirection ltrDirection = TextDirection.Ltr;
    public static TextBoundaryFinder lineInstance;
    public static TextBoundaryFinder wordInstance;
    public static TextBoundaryFinder characterInstance;
    public Object backingIterator;
    // 0: break iterator segments, 1: words, otherwise: layout lines
    public final byte variant;

    public TextBoundaryFinder(byte variant) {
        super((byte) 1);
        this.variant = variant;
    }

    /**
     * Any index outside [0, length) gives false, so callers can probe i-1 or i+1 without checking
     * bounds. The index is read as a code point, so a surrogate pair counts as one letter or
     * digit.
     */
    public boolean isLetterOrDigitAt(int i) {
        if (i < 0 || i >= getText().length()) {
            return false;
        }
        return Character.isLetterOrDigit(Character.codePointAt(getText(), i));
    }

    @Override
    public final int[] computeRange(int cursorQueryIndex) {
        byte b = this.variant;
        int[] rangeToOrNullIfInvalid = null;
        switch (b) {
            case 0: {
                int n = getText().length();
                // Empty text or a cursor at or before 0 gives null at once. A cursor past the end
                // is clamped, so with length 5 a query of 9 starts from 5.
                if (n > 0 && cursorQueryIndex > 0) {
                    if (n < cursorQueryIndex) cursorQueryIndex = n;
                    // The cursor moves back one iterator boundary at a time until it lands on a
                    // boundary. The range then runs from the boundary before it to the cursor. If
                    // there is no earlier boundary, preceding returns -1 and the result is null.
                    do {
                        BreakIterator impl = (BreakIterator) this.backingIterator;
                        if (impl == null) {
                            EqualityUtils.throwUninitialized("impl");
                            throw null;
                        }
                        boolean boundary = impl.isBoundary(cursorQueryIndex);
                        BreakIterator impl2 = (BreakIterator) this.backingIterator;
                        if (boundary) {
                            if (impl2 == null) {
                                EqualityUtils.throwUninitialized("impl");
                                throw null;
                            }
                            int start = impl2.preceding(cursorQueryIndex);
                            if (start == -1) return rangeToOrNullIfInvalid;
                            return setRange(start, cursorQueryIndex);
                        }
                        if (impl2 == null) {
                            EqualityUtils.throwUninitialized("impl");
                            throw null;
                        }
                        cursorQueryIndex = impl2.preceding(cursorQueryIndex);
                    } while (cursorQueryIndex != -1);
                }
                return rangeToOrNullIfInvalid;
            }
            case 1: {
                int n0 = getText().length();
                if (n0 > 0 && cursorQueryIndex > 0) {
                    if (n0 < cursorQueryIndex) cursorQueryIndex = n0;
                    do {
                        // The backward walk stops at a position that follows a letter or digit.
                        // For "hi there" with the cursor at 5, index 4 is 't' (in "there"), so the
                        // walk stops at once.
                        if (cursorQueryIndex <= 0 || isLetterOrDigitAt(cursorQueryIndex - 1) || isWordEnd(cursorQueryIndex)) {
                            BreakIterator impl = (BreakIterator) this.backingIterator;
                            if (impl == null) {
                                EqualityUtils.throwUninitialized("impl");
                                throw null;
                            }
                            int start = impl.preceding(cursorQueryIndex);
                            // The start is kept only if it opens a word: it is a letter or digit,
                            // and it is at 0 or follows a character that is not one. In "hi
                            // there", a start of 3 passes because index 2 is a space, giving the
                            // range [3, 5]; otherwise the result is null.
                            if (start != -1 && isLetterOrDigitAt(start) && (start == 0 || !isLetterOrDigitAt(start - 1))) {
                                rangeToOrNullIfInvalid = setRange(start, cursorQueryIndex);
                            }
                            return rangeToOrNullIfInvalid;
                        }
                        BreakIterator impl = (BreakIterator) this.backingIterator;
                        if (impl == null) {
                            EqualityUtils.throwUninitialized("impl");
                            throw null;
                        }
                        cursorQueryIndex = impl.preceding(cursorQueryIndex);
                    } while (cursorQueryIndex != -1);
                }
                return rangeToOrNullIfInvalid;
            }
            default: {
                if (getText().length() > 0 && cursorQueryIndex > 0) {
                    int length = getText().length();
                    TextLayoutResult layoutResult = (TextLayoutResult) this.backingIterator;
                    TextDirection dir2 = ltrDirection;
                    int line;
                    // A cursor past the end is looked up as the text length, so it uses the last
                    // line as it is.
                    if (cursorQueryIndex > length) {
                        if (layoutResult == null) {
                            EqualityUtils.throwUninitialized("layoutResult");
                            throw null;
                        }
                        int textLength = getText().length();
                        line = layoutResult.layoutInfo.getLineForOffset(textLength);
                    } else {
                        if (layoutResult == null) {
                            EqualityUtils.throwUninitialized("layoutResult");
                            throw null;
                        }
                        line = layoutResult.layoutInfo.getLineForOffset(cursorQueryIndex);
                        // The cursor keeps its own line only if it sits just past that line's end
                        // offset (getLayoutOffset with Ltr, plus one). Otherwise it refers back to
                        // the line before, which may be -1 on the first line and then gives null.
                        if (getLayoutOffset(line, dir2) + 1 != cursorQueryIndex) {
                            line--;
                        }
                    }
                    if (line >= 0) {
                        // The line range runs from the Rtl offset up to one past the Ltr offset,
                        // so the end is exclusive.
                        rangeToOrNullIfInvalid = setRange(getLayoutOffset(line, rtlDirection), getLayoutOffset(line, dir2) + 1);
                    }
                }
                return rangeToOrNullIfInvalid;
            }
        }
    }

    @Override
    public final int[] computeIndexes(int cursorQueryIndex) {
        byte b = this.variant;
        switch (b) {
            case 0: {
                int n = getText().length();
                // This mirrors computeRange going forward: a cursor at or past the end gives null,
                // and a negative cursor is clamped to 0.
                if (n > 0 && cursorQueryIndex < n) {
                    if (cursorQueryIndex < 0) cursorQueryIndex = 0;
                    do {
                        BreakIterator impl = (BreakIterator) this.backingIterator;
                        if (impl == null) {
                            EqualityUtils.throwUninitialized("impl");
                            throw null;
                        }
                        boolean boundary = impl.isBoundary(cursorQueryIndex);
                        BreakIterator impl2 = (BreakIterator) this.backingIterator;
                        if (boundary) {
                            if (impl2 == null) {
                                EqualityUtils.throwUninitialized("impl");
                                throw null;
                            }
                            // At a boundary, the range runs from the cursor to the next boundary.
                            // A -1 from following means there is nothing after it, and the result
                            // is null.
                            int end = impl2.following(cursorQueryIndex);
                            if (end == -1) return null;
                            return setRange(cursorQueryIndex, end);
                        }
                        if (impl2 == null) {
                            EqualityUtils.throwUninitialized("impl");
                            throw null;
                        }
                        cursorQueryIndex = impl2.following(cursorQueryIndex);
                    } while (cursorQueryIndex != -1);
                }
                return null;
            }
            case 1: {
                if (getText().length() <= 0 || cursorQueryIndex >= getText().length()) {
                    return null;
                }
                if (cursorQueryIndex < 0) cursorQueryIndex = 0;
                do {
                    // Only whether the cursor itself is a letter or digit decides the branch. From
                    // such a position the next boundary must close a word, checked by isWordEnd,
                    // or the whole lookup gives null; the walk does not go on.
                    if (isLetterOrDigitAt(cursorQueryIndex) || (isLetterOrDigitAt(cursorQueryIndex) && (cursorQueryIndex == 0 || !isLetterOrDigitAt(cursorQueryIndex - 1)))) {
                        BreakIterator impl = (BreakIterator) this.backingIterator;
                        if (impl == null) {
                            EqualityUtils.throwUninitialized("impl");
                            throw null;
                        }
                        int end = impl.following(cursorQueryIndex);
                        if (end == -1 || !isWordEnd(end)) {
                            return null;
                        }
                        return setRange(cursorQueryIndex, end);
                    }
                    BreakIterator impl = (BreakIterator) this.backingIterator;
                    if (impl == null) {
                        EqualityUtils.throwUninitialized("impl");
                        throw null;
                    }
                    // Non-word positions move forward by iterator boundaries until a letter or
                    // digit or the end (-1) is reached.
                    cursorQueryIndex = impl.following(cursorQueryIndex);
                } while (cursorQueryIndex != -1);
                return null;
            }
            default: {
                if (getText().length() <= 0 || cursorQueryIndex >= getText().length()) {
                    return null;
                }
                TextLayoutResult layoutResult = (TextLayoutResult) this.backingIterator;
                TextDirection dir2 = rtlDirection;
                int line;
                if (cursorQueryIndex < 0) {
                    if (layoutResult == null) {
                        EqualityUtils.throwUninitialized("layoutResult");
                        throw null;
                    }
                    // A negative cursor starts from the line that holds offset 0.
                    line = layoutResult.layoutInfo.getLineForOffset(0);
                } else {
                    if (layoutResult == null) {
                        EqualityUtils.throwUninitialized("layoutResult");
                        throw null;
                    }
                    line = layoutResult.layoutInfo.getLineForOffset(cursorQueryIndex);
                    // A cursor that is not exactly at its line's Rtl offset belongs to the next
                    // line. The check against lineCount below turns a step past the last line into
                    // null.
                    if (getLayoutOffset(line, dir2) != cursorQueryIndex) {
                        line++;
                    }
                }
                TextLayoutResult layoutResult2 = (TextLayoutResult) this.backingIterator;
                if (layoutResult2 == null) {
                    EqualityUtils.throwUninitialized("layoutResult");
                    throw null;
                }
                if (line < layoutResult2.layoutInfo.lineCount) {
                    return setRange(getLayoutOffset(line, dir2), getLayoutOffset(line, ltrDirection) + 1);
                }
                return null;
            }
        }
    }

    /**
     * Gives an offset within line i for the given direction. When the direction differs from the
     * layout's direction there, it returns getLineIndex(i); otherwise it returns the line's end
     * from getLineEnd with false, minus one, which is the last offset on that line.
     */
    public int getLayoutOffset(int i, TextDirection textDirection) {
        TextLayoutResult textResult = (TextLayoutResult) backingIterator;
        if (textResult == null) {
            EqualityUtils.throwUninitialized("layoutResult");
            throw null;
        }
        int line = textResult.getLineIndex(i);
        TextLayoutResult textResult2 = (TextLayoutResult) backingIterator;
        if (textResult2 == null) {
            EqualityUtils.throwUninitialized("layoutResult");
            throw null;
        }
        if (textDirection != textResult2.getDirectionAt(line)) {
            TextLayoutResult textResult3 = (TextLayoutResult) backingIterator;
            if (textResult3 == null) {
                EqualityUtils.throwUninitialized("layoutResult");
                throw null;
            }
            return textResult3.getLineIndex(i);
        }
        TextLayoutResult textResult4 = (TextLayoutResult) backingIterator;
        if (textResult4 == null) {
            EqualityUtils.throwUninitialized("layoutResult");
            throw null;
        }
        return textResult4.layoutInfo.getLineEnd(i, false) - 1;
    }

    public void setSourceText(String sourceText2) {
        byte b = this.variant;
        switch (b) {
            case 0:
                // context and the iterator get the same string, so the bounds checks on getText
                // and the iterator's boundaries refer to one text.
                this.context = sourceText2;
                Object iterator = backingIterator;
                if (iterator == null) {
                    EqualityUtils.throwUninitialized("impl");
                    throw null;
                }
                ((BreakIterator) iterator).setText(sourceText2);
                return;
            default:
                this.context = sourceText2;
                Object iterator2 = backingIterator;
                if (iterator2 == null) {
                    EqualityUtils.throwUninitialized("impl");
                    throw null;
                }
                ((BreakIterator) iterator2).setText(sourceText2);
        }
    }

    /**
     * A word ends at i when the character before it is a letter or digit and i is the end of the
     * text or not a letter or digit. For "ab c", 2 is a word end, while 1 and 0 are not.
     */
    public boolean isWordEnd(int i0) {
        if ((i0 > 0) && isLetterOrDigitAt(i0 - 1)) {
            return (i0 == getText().length()) || !isLetterOrDigitAt(i0);
        }
        return false;
    }
}
