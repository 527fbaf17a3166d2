// Stands in for androidx.appcompat.app.AppCompatDelegate's per-app language list: current() is
// getApplicationLocales(), set(tags) is setApplicationLocales(LocaleListCompat.forLanguageTags(tags)).
package unnamed;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

public final class AppLocales {
    private AppLocales() {
    }

    public static LocaleListCompat current() {
        return AppCompatDelegate.getApplicationLocales();
    }

    public static void set(String tags) {
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(tags));
    }
}
