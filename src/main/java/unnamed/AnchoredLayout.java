/*
 * Lays out three measured elements in one row, each centred vertically in the container height.
 * invoke puts the anchor at x = spacing. It then places the content using the helper's alignment
 * within the constraints' max width, moving it right to clear the start boundary or left to clear
 * the end element. Finally it pins the end element to the right edge, inset by endMargin.
 */
package unnamed;

public final class AnchoredLayout implements ResultCallback {
    public final MeasuredElement anchor;
    public final int spacing;
    public final int containerHeight;
    public final MeasuredElement contentPlaceable;
    public final MeasuredElement endPlaceable;
    public final long constraints;
    public final int endMargin;
    public final PixelDensity density;
    public final LayoutHelper layoutHelper;

    // The last two parameters are accepted but not stored.
    public AnchoredLayout(MeasuredElement anchor, int spacing, int containerHeight, MeasuredElement contentPlaceable,
            MeasuredElement endPlaceable, long constraints, int endMargin, PixelDensity density,
            LayoutHelper layoutHelper, int defaultsMask, int defaultsMarker) {
        this.anchor = anchor;
        this.spacing = spacing;
        this.containerHeight = containerHeight;
        this.contentPlaceable = contentPlaceable;
        this.endPlaceable = endPlaceable;
        this.constraints = constraints;
        this.endMargin = endMargin;
        this.density = density;
        this.layoutHelper = layoutHelper;
    }

    @Override
    public final Object invoke(Object o) {
        PlacementContext scope = (PlacementContext) o;
        // Integer division rounds down, so an odd leftover puts the extra pixel below; for
        // example, height 50 and anchor height 21 give y = 14.
        PlacementContext.place(scope, anchor, spacing, (containerHeight - anchor.height) / 2);
        float sidePadding = LayoutDimens.sidePadding;
        // The start boundary is the larger of the side padding in pixels and the anchor's width.
        int sidePaddingPx = Math.max(density.roundToPx(sidePadding), anchor.width);
        MeasuredElement endSpacing = this.endPlaceable;
        LayoutHelper helper = this.layoutHelper;
        int endAreaWidth = endSpacing.width;
        int containerWidth = helper.alignment.align(contentPlaceable.width, ConstraintValues.maxWidth(constraints), LayoutDir.Ltr);
        int horizontalOffset = containerWidth;
        // Keep the content clear of the anchor on the start side and of the end element on the other side.
        if (horizontalOffset < sidePaddingPx) {
            // This sets the offset to sidePaddingPx + spacing; for example, offset 10, boundary 40
            // and spacing 8 give 10 + 30 + 8 = 48.
            horizontalOffset += (sidePaddingPx - horizontalOffset) + spacing;
        } else if ((horizontalOffset + contentPlaceable.width) > (ConstraintValues.maxWidth(constraints) - endAreaWidth)) {
            // The added amount is negative here, so the content shifts left until its right edge
            // sits at maxWidth - endAreaWidth - spacing.
            horizontalOffset += ((ConstraintValues.maxWidth(constraints) - endAreaWidth) - (horizontalOffset + contentPlaceable.width)) - spacing;
        }
        PlacementContext.place(scope, contentPlaceable, horizontalOffset, (containerHeight - contentPlaceable.height) / 2);
        // The end element's right edge lands at maxWidth - endMargin; for example, maxWidth 300,
        // width 40 and margin 12 give x = 248.
        PlacementContext.place(scope, endSpacing, (ConstraintValues.maxWidth(constraints) - endSpacing.width) - endMargin, (containerHeight - endSpacing.height) / 2);
        return UnitValue.INSTANCE;
    }
}
