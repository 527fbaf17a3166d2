package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;

// kotlin's Throwable helpers (addSuppressed, stackTraceToString) merged with a composable-lambda
// singleton whose types are in no file: that part waits in the comment at the end of this file.
public abstract class ThrowableUtils {

    /**
     * Attaches a suppressed exception while keeping the main one as the thrown cause. Passing the
     * same throwable twice is ignored, because a throwable cannot suppress itself.
     */
    public static void addSuppressedSafely(Throwable main, Throwable suppressed) {
        try {
            main.getClass();
            suppressed.getClass();
            if (main == suppressed) return;
            Integer apiLevel = zg3.a;
            // An unknown API level counts as supporting native addSuppressed; only a known level
            // below 19 uses the reflective path.
            boolean supportsNativeAddSuppressed = (apiLevel != null && apiLevel < 19) ? false : true;
            if (supportsNativeAddSuppressed) {
                main.addSuppressed(suppressed);
                return;
            }
            Method reflectedAddSuppressed = zc5.a;
            // When no reflective method is available on an old platform, the suppressed exception
            // is silently dropped.
            if (reflectedAddSuppressed != null) {
                reflectedAddSuppressed.invoke(main, suppressed);
            }
        } catch (Throwable thrown) {
            // rethrows checked reflection exceptions without wrapping them
            throw rethrow(thrown);
        }
    }

    public static String stackTraceToString(Throwable e) {
        // Fails fast on a null throwable before any writer is created.
        e.getClass();
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        e.printStackTrace(printWriter);
        // Flush before reading so all buffered output has reached the string writer.
        printWriter.flush();
        String result = stringWriter.toString();
        result.getClass();
        return result;
    }

    /**
     * The unchecked cast lets checked exceptions pass through without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}

/* Waiting, word for word: the composable-lambda singleton merged into ThrowableUtils (a73, b31 and p21 are in no
 * file yet; README). Move it back into the class once its types exist.
    public static a73 logger;
    public static final p21 lazyMessages;

    static {
        b31 messagesBlock = new b31((byte) 29);
        lazyMessages = new p21(-412760032, false, messagesBlock);
    }
*/
