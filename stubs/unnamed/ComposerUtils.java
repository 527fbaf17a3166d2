// Stands in for the compose-runtime helpers that the callers' inlined layouts use (currentCompositeKeyHash,
// updateChangedFlags, the composite-key-hash update of a new node, ending a node after its content), under the
// holder names they use (Keys, CompositionKeys, CompositionHash, CompositeKeys, ComposerHelpers, RuntimeUtils,
// Outlines, LayoutHelpers, ChangedBits, ChangedFlags and ComposeFlags extend it).
package unnamed;

import kotlin.jvm.functions.Function2;

public class ComposerUtils {
    ComposerUtils() {}

    /** The composite key hash of the current group, as a layout node stores it. */
    public static int currentHash(UiComposer composer) { return Long.hashCode(composer.real.getCompositeKeyHashCode()); }
    public static int currentKey(UiComposer composer) { return currentHash(composer); }
    public static int currentCompositeKeyHash(UiComposer composer) { return currentHash(composer); }

    public static int updateChangedFlags(int flags) { return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags); }
    public static int update(int flags) { return updateChangedFlags(flags); }
    public static int of(int flags) { return updateChangedFlags(flags); }

    /** Remembers the key hash and sets it on the new node (the caller checked that it changed). */
    public static void setCompositeKeyHash(int remembered, UiComposer composer, int hash, Object setter) {
        composer.real.updateRememberedValue(remembered);
        composer.real.apply(hash, (Function2) ComposeFns.real(setter));
    }
    public static void updateCompositeKeyHash(int remembered, UiComposer composer, int hash, Object setter) { setCompositeKeyHash(remembered, composer, hash, setter); }

    /** Composes a node's content, then ends the node. */
    public static void emitContent(int changed, Object content, UiComposer composer, boolean node) {
        ComposeFns.invoke(content, false, composer, changed);
        composer.end(node);
    }
}
