// Stands in for androidx.compose.runtime.Composer.Empty: what UiComposer.rememberedValue gives for an empty slot.
// ComposerConstants, ComposerSlots, Empties, Slots and RememberSentinel name the same marker (they extend this).
package unnamed;

public class EmptyMarker {
    public static final EmptyMarker EMPTY = new EmptyMarker();

    EmptyMarker() {}
}
