/*
 * Immutable holder that pairs a TextLayoutInfo with a TextMeasure, both set once in the
 * constructor.
 */
package unnamed;

public final class TextLayoutPair {
    public final TextLayoutInfo layoutInfo;
    public final TextMeasure layoutConstraints;

    public TextLayoutPair(TextLayoutInfo layoutInfo, TextMeasure layoutConstraints) {
        this.layoutInfo = layoutInfo;
        this.layoutConstraints = layoutConstraints;
    }
}
