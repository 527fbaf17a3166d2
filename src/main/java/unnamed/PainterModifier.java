/*
 * Layout and draw node that sizes and paints a Painter. Sizes travel as packed longs of two float
 * bit patterns, with the width in the upper 32 bits and the height in the lower.
 * constrainToIntrinsics turns incoming constraints into ones that fit the painter's intrinsic size
 * scaled by the ContentScale in brush. measure and the four intrinsic queries all go through it,
 * while draw repeats the same scaling against the real draw area, aligns the result and paints it
 * before the wrapped content.
 */
package unnamed;

public final class PainterModifier extends ModifierNode2 implements IntrinsicSizeMeasurer, LayoutModifier {

    /**
     * Queried for its intrinsic size in layout and drawn in draw. An unspecified intrinsic size
     * turns intrinsic sizing off whatever the flag says.
     */
    public Painter painter;

    public boolean sizeToIntrinsics;

    public Alignment alignment;

    /**
     * Supplies computeScaleFactor, which maps a source size onto a target size, in both layout and
     * draw.
     */
    public ContentScale brush;

    public float alpha;

    /**
     * Passed unchanged, with alpha, to painter.draw.
     */
    public ColorFilter colorFilter;

    @Override
    public boolean ignoresIntrinsics() {
        return false;
    }

    // 9205357640488583168L is the packed unspecified size; 2139095040 is the bit pattern of infinity
    public static boolean isHeightSpecified(long j) {
        // Masking with Integer.MAX_VALUE clears the sign bit, so only finite heights pass. Both
        // infinities and every NaN bit pattern compare at or above 2139095040.
        return !SizeUtils.equalsTo(j, 9205357640488583168L)
                && (Float.floatToRawIntBits(
                        Float.intBitsToFloat((int) (j & 4294967295L)))
                        & Integer.MAX_VALUE) < 2139095040;
    }

    public static boolean isWidthSpecified(long j) {
        // The same finiteness test, applied to the upper 32 bits, which hold the width.
        return !SizeUtils.equalsTo(j, 9205357640488583168L)
                && (Float.floatToRawIntBits(
                        Float.intBitsToFloat((int) (j >> 32)))
                        & Integer.MAX_VALUE) < 2139095040;
    }

    public boolean shouldSizeToIntrinsics() {
        // Requires both the flag and a painter size other than the unspecified value.
        return sizeToIntrinsics
                && painter.getIntrinsicSize()
                        != 9205357640488583168L;
    }

    public long constrainToIntrinsics(long j) {

        // Bounded means both maximums are finite; fixed means minimum equals maximum on both axes.
        boolean hasBoundedDimens = Constraints.hasBoundedWidth(
                j) && Constraints.hasBoundedHeight(j);
        boolean hasFixedDimens = Constraints.hasFixedWidth(
                j) && Constraints.hasFixedHeight(j);

        // Fixed constraints, or bounded ones while not sizing to the painter, are filled as given
        if ((shouldSizeToIntrinsics() || !hasBoundedDimens) && !hasFixedDimens) {

            // Example: with constraints 0..200 wide and 0..300 high and a 100x50 painter, the
            // clamped size is 100x50. With fixed 80x80 constraints this branch is skipped and the
            // result keeps 80x80.
            long intrinsicSize = painter.getIntrinsicSize();

            // If the painter's width is unspecified or infinite, the width falls back to the
            // constraint minimum before clamping.
            int constrainWidth = ConstraintsUtils.constrainWidth(
                    j, isWidthSpecified(
                            intrinsicSize)
                            ? Math.round(Float.intBitsToFloat((int) (intrinsicSize
                                    >> 32)))
                            : Constraints.minWidth(
                                    j));

            int constrainHeight = ConstraintsUtils.constrainHeight(
                    j, isHeightSpecified(intrinsicSize) ? Math.round(Float.intBitsToFloat(
                            (int) (intrinsicSize & 4294967295L))) : Constraints.minHeight(
                    j));

            // The ints are widened to floats before packing, so this long has the same float
            // layout as painter sizes.
            long constrainedSize = (long) Float.floatToRawIntBits(
                            constrainWidth) << 32 | Float.floatToRawIntBits(
                                    constrainHeight)
                            & 4294967295L;

            if (shouldSizeToIntrinsics()) {
                // On each axis the source is the painter's own size when it is finite, otherwise
                // the clamped value, so the scale factor always works on real numbers.
                float srcWidth = !isWidthSpecified(
                        painter.getIntrinsicSize()) ? Float.intBitsToFloat(
                                (int) (constrainedSize
                                        >> 32))
                        : Float.intBitsToFloat(
                                (int) (painter.getIntrinsicSize()
                                        >> 32));
                float srcHeight = !isHeightSpecified(
                        painter.getIntrinsicSize()) ? Float.intBitsToFloat(
                                (int) (constrainedSize & 4294967295L))
                        : Float.intBitsToFloat(
                                (int) (painter.getIntrinsicSize()
                                        & 4294967295L));

                long size = (Float.floatToRawIntBits(srcHeight) & 4294967295L)
                        | ((long) Float.floatToRawIntBits(srcWidth)
                                << 32);

                // A zero width or zero height in the target makes the size 0L and skips
                // computeScaleFactor.
                if (Float.intBitsToFloat(
                        (int) (constrainedSize
                                >> 32))
                        == 0.0f
                        || Float.intBitsToFloat(
                                (int) (constrainedSize & 4294967295L))
                                == 0.0f) {
                    constrainedSize = 0L;
                } else {
                    // The source size is multiplied by the factor the ContentScale picks for
                    // fitting it into the clamped size.
                    constrainedSize = ScaleUtils.scaleSize(size,
                            brush.computeScaleFactor(size, constrainedSize));
                }
            }

            // The scaled floats are rounded and clamped back into j on each axis before the result
            // is built.
            return Constraints.constrain(j,
                    ConstraintsUtils.constrainWidth(j, Math.round(
                            Float.intBitsToFloat((int) (constrainedSize
                                    >>
                                    32)))),
                    0,
                    ConstraintsUtils.constrainHeight(j, Math.round(Float.intBitsToFloat(
                            (int) (constrainedSize
                                    &
                                    4294967295L)))), 0, 10);
        }

        // Taken for fixed constraints, or bounded ones when not sizing to the painter. It keeps
        // j's maximum width and height.
        return Constraints.constrain(j, Constraints.maxWidth(j), 0,
                Constraints.maxHeight(j),
                0, 10);
    }

    @Override
    public int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope,
            IntrinsicMeasurable scrollableContainerNode, int i) {
        if (shouldSizeToIntrinsics()) {
            // The given extent goes into fresh constraints. The painter-derived minimum width then
            // competes with the child's answer, and the larger wins: painter 120 against child 80
            // returns 120.
            long constrainedSize = constrainToIntrinsics(
                    ConstraintsUtils.createConstraints(
                            0, 0, 0, i, 7));

            int maxIntrinsicWidth = scrollableContainerNode.maxIntrinsicWidth(
                    i);

            return Constraints.minWidth(constrainedSize) <= maxIntrinsicWidth
                    ?
                    maxIntrinsicWidth : Constraints.minWidth(constrainedSize);
        } else {
            // Without intrinsic sizing, the child's answer is used as is.
            return scrollableContainerNode.maxIntrinsicWidth(i);
        }
    }

    @Override
    public MeasureResult measure(MeasureScope measureScope,
            IntrinsicMeasurable measurable, long b) {
        // The child is measured under the painter-derived constraints, and this node takes exactly
        // the child's size.
        Placeable placeable = measurable.measure(constrainToIntrinsics(b));
        return measureScope.layout(placeable.width, placeable.height,
                AlignmentLines.EMPTY,
                new PlacementBlock(placeable, (byte) 5));
    }

    @Override
    public int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope,
            IntrinsicMeasurable scrollableContainerNode, int i) {
        if (shouldSizeToIntrinsics()) {
            // Same pattern as the width queries, but on height: the larger of the painter-derived
            // minimum height and the child's answer wins.
            long constrainedSize = constrainToIntrinsics(
                    ConstraintsUtils.createConstraints(
                            0, i, 0, 0, 13));

            int maxIntrinsicHeight = scrollableContainerNode.maxIntrinsicHeight(
                    i);

            return Constraints.minHeight(constrainedSize) <= maxIntrinsicHeight
                    ?
                    maxIntrinsicHeight
                    : Constraints.minHeight(constrainedSize);
        } else {
            return scrollableContainerNode.maxIntrinsicHeight(i);
        }
    }

    @Override
    public int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope,
            IntrinsicMeasurable scrollableContainerNode, int i) {
        if (shouldSizeToIntrinsics()) {
            // Takes the larger of the painter-derived minimum height and the child's minimum
            // intrinsic height.
            long constrainedSize = constrainToIntrinsics(
                    ConstraintsUtils.createConstraints(
                            0, i, 0, 0, 13));

            int minIntrinsicHeight = scrollableContainerNode.minIntrinsicHeight(
                    i);

            return Constraints.minHeight(constrainedSize) <= minIntrinsicHeight
                    ?
                    minIntrinsicHeight
                    : Constraints.minHeight(constrainedSize);
        } else {
            return scrollableContainerNode.minIntrinsicHeight(i);
        }
    }

    @Override
    public int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope,
            IntrinsicMeasurable scrollableContainerNode, int i) {
        if (shouldSizeToIntrinsics()) {
            // Takes the larger of the painter-derived minimum width and the child's minimum
            // intrinsic width.
            long constrainedSize = constrainToIntrinsics(
                    ConstraintsUtils.createConstraints(
                            0, 0, 0, i, 7));

            int minIntrinsicWidth = scrollableContainerNode.minIntrinsicWidth(
                    i);

            return Constraints.minWidth(constrainedSize) <= minIntrinsicWidth
                    ?
                    minIntrinsicWidth
                    : Constraints.minWidth(constrainedSize);
        } else {
            return scrollableContainerNode.minIntrinsicWidth(i);
        }
    }

    @Override
    public void draw(ContentDrawScope contentDrawScope) {
        DrawContext drawContext = contentDrawScope.context;

        long intrinsicSize = painter.getIntrinsicSize();

        // Here the fallback for an unspecified painter dimension is the current draw area rather
        // than layout constraints.
        float srcWidth = isWidthSpecified(intrinsicSize)
                ? Float.intBitsToFloat(
                        (int) (intrinsicSize >> 32))
                : Float.intBitsToFloat(
                        (int) (drawContext.getSize() >> 32));

        float srcHeight = isHeightSpecified(
                intrinsicSize)
                        ? Float.intBitsToFloat((int) (intrinsicSize
                                & 4294967295L))
                        : Float.intBitsToFloat(
                                (int) (drawContext.getSize() & 4294967295L));

        long size = (Float.floatToRawIntBits(srcHeight) & 4294967295L)
                | ((long) Float.floatToRawIntBits(
                        srcWidth) << 32);

        // A draw area with a zero side produces a 0L size, so the painter is asked to draw at zero
        // size.
        long scaleSize = Float.intBitsToFloat(
                (int) (drawContext.getSize() >>
                        32))
                == 0.0f
                        || Float.intBitsToFloat((int) (drawContext.getSize()
                                & 4294967295L))
                                == 0.0f
                                        ? 0L : ScaleUtils.scaleSize(size,
                                                brush.computeScaleFactor(size,
                                                        drawContext.getSize()));

        // Both sizes are rounded to integers and packed as ints. The returned offset holds x in
        // the upper half and y in the lower.
        long align = alignment.align((long) Math.round(Float.intBitsToFloat(
                (int) (scaleSize
                        >> 32))) << 32 | Math.round(
                                Float.intBitsToFloat((int) (scaleSize &
                                        4294967295L))) & 4294967295L,
                (long) Math.round(Float.intBitsToFloat(
                        (int) (drawContext.getSize()
                                >> 32))) << 32 | Math.round(
                                        Float.intBitsToFloat((int) (drawContext.getSize()
                                                & 4294967295L))) & 4294967295L,
                contentDrawScope.getLayoutDirection());

        float offsetX = (int) (align >> 32);
        float offsetY = (int) (align & 4294967295L);

        ((Canvas) drawContext.transform.canvas).translate(offsetX,
                offsetY);

        // The finally block undoes the translation even if painter.draw throws, so drawContent and
        // later drawing use the unshifted canvas.
        try {
            painter.draw(contentDrawScope, scaleSize, alpha, colorFilter);
        } finally {
            ((Canvas) drawContext.transform.canvas).translate(-offsetX,
                    -offsetY);
        }

        // The content is drawn after the painter, so it appears on top.
        contentDrawScope.drawContent();
    }

    @Override
    public String toString() {
        return "PainterModifier(painter=" + painter + ", sizeToIntrinsics="
                + sizeToIntrinsics + ", alignment=" + alignment
                + ", alpha=" + alpha + ", colorFilter=" + colorFilter
                + ")";
    }
}
