/*
 * Static default styling and sizing constants for items, each computed once when the class is
 * loaded and shared by every reader.
 */
package unnamed;

public abstract class ItemDefaults {
    public static final TextStyleValue defaultTextStyle = TextDefaults.body1;
    public static final byte defaultMaxLines = (byte)5;
    public static final float defaultPaddingTop = 12.0f;
    public static final float defaultPaddingStart = 8.0f;
    public static final float defaultPaddingEnd = 24.0f;
    public static final float defaultBorderWidth = 1.0f;
    public static final float defaultIconSize = 8.0f;
    /**
     * sp packs the font size and spacing below into long text-unit values.
     */
    public static final long defaultFontSize = ComposeUtils.sp(14);
    public static final CornerShape defaultShape = CornerShape.MEDIUM;
    public static final long defaultSpacing = ComposeUtils.sp(20);
    /**
     * Built with textUnit and an explicit type argument rather than sp, packing 0.1 into a long
     * text unit.
     */
    public static final long defaultAlpha = ComposeUtils.textUnit(0.1f, 4294967296L);
}
