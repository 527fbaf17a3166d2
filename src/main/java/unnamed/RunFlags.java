/*
 * Holds one process-wide atomic flag, initialized, which starts as false.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class RunFlags {

    public static final AtomicBoolean initialized = new AtomicBoolean(false);
}
