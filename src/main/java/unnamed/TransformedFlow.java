/*
 * Adapts a source callback into something a FlowCollector can drive. Each invocation hands the
 * source, the collector and the continuation to the transform, which decides what gets emitted.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

public final class TransformedFlow implements SuspendCallback {
  public final SuspendActionInvoker transform;
  public final SuspendCallback source;

  public TransformedFlow(SuspendActionInvoker suspendActionInvoker, SuspendCallback suspendCallback) {
    // Only the transform is null-checked. A null source is stored as given.
    suspendActionInvoker.getClass();
    this.transform = suspendActionInvoker;
    this.source = suspendCallback;
  }

  @Override
  public final Object invoke(FlowCollector flowCollector, Continuation2 continuation2) {
    return this.transform.execute(this.source, flowCollector, continuation2);
  }
}
