// Stands in for WorkManager Logger tag helpers; hands on to androidx.work.Logger.tagWithPrefix.
package unnamed;

import androidx.work.Logger;

public final class LogFactory {
    public static String tagWithPrefix(String tag) { return Logger.tagWithPrefix(tag); }

    public static String createTag(String tag) { return Logger.tagWithPrefix(tag); }
}
