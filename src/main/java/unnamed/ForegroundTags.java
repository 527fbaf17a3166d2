/*
 * Holds one log tag built by LogFactory.tagWithPrefix from a fixed name.
 */
package unnamed;

public abstract class ForegroundTags {
    public static final String TAG = LogFactory.tagWithPrefix("WorkForegroundRunnable");
}
