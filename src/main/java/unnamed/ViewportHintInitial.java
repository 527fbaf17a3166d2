/*
 * A ViewportHint subtype that passes its four counts straight to the superclass and adds only a
 * multi-line toString.
 */
package unnamed;

public final class ViewportHintInitial extends ViewportHint {
    public ViewportHintInitial(int presentedItemsBefore, int presentedItemsAfter, int originalPageOffsetFirst, int originalPageOffsetLast) {
        super(presentedItemsBefore, presentedItemsAfter, originalPageOffsetFirst, originalPageOffsetLast);
    }

    @Override
    public final String toString() {
        // The four fields are built into a '|'-margined block, one per line, and the result is
        // passed through StringUtils.trimIndent.
        return StringUtils.trimIndent("ViewportHint.Initial(\n            |    presentedItemsBefore=" + presentedItemsBefore + ",\n            |    presentedItemsAfter=" + presentedItemsAfter + ",\n            |    originalPageOffsetFirst=" + originalPageOffsetFirst + ",\n            |    originalPageOffsetLast=" + originalPageOffsetLast + ",\n            |)");
    }
}
