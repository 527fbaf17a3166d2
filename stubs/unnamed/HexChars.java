package unnamed;

// Stands in for okio's lowercase hex digit table.
public final class HexChars {
    public static final char[] DIGITS = "0123456789abcdef".toCharArray();
}
