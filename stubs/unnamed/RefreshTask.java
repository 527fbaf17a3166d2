// Stands in for androidx.emoji2 EmojiCompat.InitCallback; extends it and names its success callback onReady.
package unnamed;

import androidx.emoji2.text.EmojiCompat;

public abstract class RefreshTask extends EmojiCompat.InitCallback {
    @Override
    public void onInitialized() { onReady(); }

    public void onReady() {}
}
