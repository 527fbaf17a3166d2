// Stands in for androidx.emoji2 EmojiCompat under the call names the area files use; wraps the real singleton and forwards each call.
package unnamed;

import android.text.Spannable;

public final class EmojiCompat {
    public final androidx.emoji2.text.EmojiCompat real;

    EmojiCompat(androidx.emoji2.text.EmojiCompat real) { this.real = real; }

    /**
     * Each call builds a new wrapper, so two results are never the same object, unlike the
     * library's single instance.
     */
    public static EmojiCompat get() { return new EmojiCompat(androidx.emoji2.text.EmojiCompat.get()); }

    public static boolean isConfigured() { return androidx.emoji2.text.EmojiCompat.isConfigured(); }

    public int getLoadState() { return real.getLoadState(); }

    public int c() { return getLoadState(); }

    public void registerInitCallback(RefreshTask callback) { real.registerInitCallback(callback); }

    public CharSequence g(int start, int end, int replaceStrategy, CharSequence text) {
        return real.process(text, start, end, Integer.MAX_VALUE, replaceStrategy);
    }

    public void processEditable(int start, int end, int replaceStrategy, Spannable text) {
        g(start, end, replaceStrategy, text);
    }
}
