package unnamed;

import android.util.Log;

// Stands in for CameraX's Logger (androidx.camera.core.Logger: a tag cut to Android's 23
// characters, a level check, a debug line): hands on to the real Logger. get() is WorkManager's
// Logger.get() under the same name (androidx.work.Logger).
public final class Logger {
    private Logger() {
    }

    public static String createTag(String tag) {
        return tag.length() <= 23 ? tag : tag.substring(0, 23);
    }

    public static boolean isLoggable(int level, String tag) {
        switch (level) {
            case Log.VERBOSE: return androidx.camera.core.Logger.isVerboseEnabled(tag);
            case Log.DEBUG: return androidx.camera.core.Logger.isDebugEnabled(tag);
            case Log.INFO: return androidx.camera.core.Logger.isInfoEnabled(tag);
            case Log.WARN: return androidx.camera.core.Logger.isWarnEnabled(tag);
            default: return androidx.camera.core.Logger.isErrorEnabled(tag);
        }
    }

    public static void log(String tag, String message) {
        androidx.camera.core.Logger.d(tag, message);
    }

    public static androidx.work.Logger get() {
        return androidx.work.Logger.get();
    }
}
