/*
 * Holds pending items, drag and enabled flags, and the last event time, and renders a composable
 * that keeps an effect running while the state is active. Render remembers a holder across
 * recompositions. It launches PendingStateEffect keyed to this object only while enabled or
 * dragging, then registers a restart block.
 */
package unnamed;

public final class PendingActionState {
    public final PendingVector pendingItems = new PendingVector(new PendingItem[16]);
    public final MutableValueState isDragging = new MutableValueState(Boolean.FALSE);
    /**
     * Starts at Long.MIN_VALUE, which is below any real timestamp.
     */
    public long lastEventTime = Long.MIN_VALUE;
    public final MutableValueState isEnabled = new MutableValueState(Boolean.TRUE);

    public final void Render(int i, Composer composer) {
        composer.startRestartGroup(-318043801);
        // Ors in 4 when this object changed and 2 otherwise. For example, i = 0 with no change
        // gives 2, so (imageDetail & 3) == 2 and the second argument is false.
        int imageDetail = i | (composer.changed(this) ? 4 : 2);
        if (composer.shouldExecute(imageDetail & 1, (imageDetail & 3) != 2)) {
            Object obj = composer.rememberedValue();
            EmptyMarker tmp = ComposerConstants.EMPTY;
            // EMPTY means nothing was remembered in this slot, so the holder is created once and
            // reused on later compositions.
            if (obj == tmp) {
                obj = new MutableValueState(null);
                composer.updateRememberedValue(obj);
            }
            MutableValueState mc = (MutableValueState) obj;
            if ((Boolean) isEnabled.getValue() || (Boolean) isDragging.getValue()) {
                composer.startReplaceableGroup(-144841960);
                boolean changed = composer.changed(this);
                Object answers = composer.rememberedValue();
                // The effect is rebuilt when this object changed or nothing was remembered, so a
                // stale instance is replaced rather than reused.
                if (changed || answers == tmp) {
                    answers = new PendingStateEffect(mc, this, null, (byte) 7);
                    composer.updateRememberedValue(answers);
                }
                ComposeUtils.LaunchedEffect((CoroutineFunction) answers, composer, this);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(-143455237);
                composer.endReplaceableGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when no restart scope exists. Otherwise the scope's block
        // becomes a PendingStateRestart that holds i and this.
        ScopeUpdate ts = composer.endRestartGroup();
        if (ts != null) {
            ts.block = new PendingStateRestart((byte)22, i, this);
        }
    }
}
