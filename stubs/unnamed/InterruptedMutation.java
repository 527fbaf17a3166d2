// Stands in for compose foundation's MutationInterruptedException: the cancellation of a mutation that a newer
// one interrupted.
package unnamed;

import java.util.concurrent.CancellationException;

public final class InterruptedMutation extends CancellationException {
    /**
     * The kind argument is ignored and a full stack trace is captured, while compose's exception
     * uses a fixed message and leaves its stack trace empty.
     */
    public InterruptedMutation(String message, byte kind) {
        super(message);
    }
}
