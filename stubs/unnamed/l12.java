// Stands in for androidx.emoji2 EmojiCompat.get() under its short name; hands on to the EmojiCompat stand-in.
package unnamed;

public final class l12 {
    public static EmojiCompat a() { return EmojiCompat.get(); }
}
