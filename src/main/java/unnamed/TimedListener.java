package unnamed;

/**
 * Combines UiNode and TickReceiver; both callbacks default to doing nothing.
 */
public interface TimedListener extends UiNode, TickReceiver {

    @Override
    default void onTick(long tick) {
    }

    default void onEvent(vo3 coords) {
    }
}
