package unnamed;

public abstract class PaddingDefaults {
  public static boolean ready;
  public static int counter;
  public static final Object lock = new Object();

  /**
   * Horizontal padding is always 16; the mask only replaces top or bottom with 8.
   */
  public static Context2 withPadding(Context2 context, float top, float bottom, int mask) {
    // Bits 2 and 8 of the mask select the default of 8 for top and bottom.
    float topPadding = (mask & 2) != 0 ? 8.0F : top;
    float bottomPadding = (mask & 8) != 0 ? 8.0F : bottom;

    // Fails with a NullPointerException on a null context before any padding is applied.
    context.getClass();
    return PaddingModifiers.padding(context, 16.0F, topPadding, 16.0F, bottomPadding);
  }
}
