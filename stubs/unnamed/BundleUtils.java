// Stands in for androidx.core bundleOf over key/value pairs; hands on to androidx.core.os.BundleKt.
package unnamed;

import android.os.Bundle;
import androidx.core.os.BundleKt;
import kotlin.Pair;

public final class BundleUtils {
    public static Bundle bundleOf(KeyValuePair[] pairs) {
        Pair[] real = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) real[i] = new Pair(pairs[i].getFirst(), pairs[i].getSecond());
        return BundleKt.bundleOf(real);
    }
}
