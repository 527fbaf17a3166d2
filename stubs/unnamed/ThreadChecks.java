package unnamed;

// Stands in for CameraX's Threads.checkMainThread, which does the check.
public final class ThreadChecks {
    public static void checkMainThread() {
        androidx.camera.core.impl.utils.Threads.checkMainThread();
    }
}
