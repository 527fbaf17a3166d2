// Stands in for the remeasure callback of androidx.compose.ui.node.LayoutAwareModifierNode (onRemeasured, with
// the packed size).
package unnamed;

public interface TickReceiver {
    void onTick(long size);
}
