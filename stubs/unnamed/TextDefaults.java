package unnamed;

import java.nio.charset.Charset;

// Stands in for an outlined holder of defaults; DEFAULT_CHARSET is jsoup's output default (UTF-8).
public final class TextDefaults {
    public static final Charset DEFAULT_CHARSET = java.nio.charset.StandardCharsets.UTF_8;
    // Compose: material's body1 text style.
    public static final TextStyleValue body1 = TextStyleValueKt.BODY1;
    // Compose: Color.Unspecified, packed (a colour parameter left to its default).
    public static final long source = 16L;
}
