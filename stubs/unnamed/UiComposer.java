// Stands in for androidx.compose.runtime.Composer (also named Composer, ComposerHandle, RecomposeContext, yn2 by the
// callers; each extends this one, and yn2, the one made, is all of them; the one-letter methods are its calls too). Every call goes to the real composer of
// the composition; the fields the callers read (inserting, compoundKeyHash) are refreshed after each call.
package unnamed;

import androidx.compose.runtime.CompositionLocal;
import java.util.WeakHashMap;

public class UiComposer {
    private static final WeakHashMap<androidx.compose.runtime.Composer, yn2> WRAPPERS = new WeakHashMap<>();
    public final androidx.compose.runtime.Composer real;
    /**
     * These fields are copies that sync refreshes after each call made through this wrapper, so
     * they can lag the real composer's inserting and compositeKeyHashCode, which Compose always
     * reads live.
     */
    public boolean inserting;
    public long compoundKeyHash, compositeKeyHash;

    UiComposer(androidx.compose.runtime.Composer real) { this.real = real; }

    /** The wrapper of a real composer (or the wrapper itself), its fields brought up to date. */
    public static yn2 of(Object composer) {
        yn2 c = composer instanceof yn2 ? (yn2) composer : WRAPPERS.get(composer);
        if (c == null) WRAPPERS.put((androidx.compose.runtime.Composer) composer, c = new yn2((androidx.compose.runtime.Composer) composer));
        c.sync();
        return c;
    }

    final void sync() { inserting = real.getInserting(); compositeKeyHash = compoundKeyHash = real.getCompositeKeyHashCode(); }

    public boolean getInserting() { return real.getInserting(); }
    public boolean getSkipping() { return real.getSkipping(); }
    public boolean getDefaultsInvalid() { return real.getDefaultsInvalid(); }
    public long getCompositeKeyHashCode() { return real.getCompositeKeyHashCode(); }

    public yn2 startRestartGroup(int key) { real.startRestartGroup(key); sync(); return (yn2) this; }
    public ts5 endRestartGroup() {
        androidx.compose.runtime.ScopeUpdateScope s = real.endRestartGroup();
        sync();
        return s == null ? null : new ts5(s);
    }
    public void startReplaceGroup(int key) { real.startReplaceGroup(key); sync(); }
    public void endReplaceGroup() { real.endReplaceGroup(); sync(); }
    public void endReplaceGroup(boolean node) { end(node); }
    public void startReplaceableGroup(int key) { real.startReplaceableGroup(key); sync(); }
    public void endReplaceableGroup() { real.endReplaceableGroup(); sync(); }
    public void startGroup(int key) { startReplaceableGroup(key); }
    public void startDefaults() { real.startDefaults(); sync(); }
    public void endDefaults() { real.endDefaults(); sync(); }
    public void startNode() { real.startNode(); sync(); }
    public void startReusableNode() { real.startReusableNode(); sync(); }
    public void startRoot() { startReusableNode(); }
    public void createNode(Object factory) { real.createNode(ComposeFns.fn0(factory)); sync(); }
    public void useNode() { real.useNode(); sync(); }
    public void endNode() { real.endNode(); sync(); }
    /** Ends a node (true) or a group (false), as the real composer's own end(isNode) does. */
    public void end(boolean node) { if (node) endNode(); else endReplaceableGroup(); }
    public void endGroup(boolean node) { end(node); }
    public ts5 endGroup() { return endRestartGroup(); }
    public void endReplaceableGroup(boolean node) { end(node); }
    public void endNode(boolean node) { end(node); }
    public void finishNode(boolean node) { end(node); }
    public void skipToGroupEnd() { real.skipToGroupEnd(); sync(); }
    public void skipGroup() { skipToGroupEnd(); }
    public void skipCurrentGroup() { real.skipCurrentGroup(); sync(); }

    /**
     * Flags come first here, where Compose's shouldExecute takes parametersChanged first; the call
     * swaps them back.
     */
    public boolean shouldExecute(int flags, boolean parametersChanged) { return real.shouldExecute(parametersChanged, flags); }
    public boolean shouldRun(int flags, boolean changed) { return shouldExecute(flags, changed); }
    public boolean shouldRender(int flags, boolean changed) { return shouldExecute(flags, changed); }
    public boolean needsRender(int flags, boolean changed) { return shouldExecute(flags, changed); }
    public boolean shouldRecompose(int flags, boolean changed) { return shouldExecute(flags, changed); }

    public boolean changed(Object value) { return real.changed(value); }
    public boolean changed(int value) { return real.changed(value); }
    public boolean changed(long value) { return real.changed(value); }
    public boolean changed(float value) { return real.changed(value); }
    public boolean changed(boolean value) { return real.changed(value); }
    public boolean changedInt(int value) { return real.changed(value); }
    public boolean changedLong(long value) { return real.changed(value); }
    public boolean changedFloat(float value) { return real.changed(value); }
    public boolean changedBoolean(boolean value) { return real.changed(value); }
    public boolean hasChanged(Object value) { return real.changed(value); }
    public boolean changedInstance(Object value) { return real.changedInstance(value); }

    /** The remembered value, with the real composer's empty marker given as ComposerConstants.EMPTY. */
    public Object rememberedValue() {
        Object v = real.rememberedValue();
        return v == androidx.compose.runtime.Composer.Companion.getEmpty() ? ComposerConstants.EMPTY : v;
    }
    public Object getRemembered() { return rememberedValue(); }
    public Object rememberedKey() { return rememberedValue(); }
    public void updateRememberedValue(Object value) { real.updateRememberedValue(value); }
    public void setRemembered(Object value) { updateRememberedValue(value); }
    public void remember(Object value) { updateRememberedValue(value); }

    /** Reads a composition local (the real one, or a stand-in LocalKey that maps its value). */
    public Object consume(Object local) {
        if (local instanceof LocalKey) return ((LocalKey) local).read(this);
        return real.consume((CompositionLocal<?>) local);
    }
    public Object read(Object local) { return consume(local); }
    public Object currentValue(Object local) { return consume(local); }

    public ComposeNode currentLocalMap() { return new ComposeNode(real.getCurrentCompositionLocalMap()); }
    public ComposeNode getCurrentCompositionLocalMap() { return currentLocalMap(); }
    public ComposeNode currentCompositionLocalMap() { return currentLocalMap(); }
    public ComposeNode currentLocals() { return currentLocalMap(); }
    public ComposeNode currentLocalScope() { return currentLocalMap(); }
    public ComposeNode currentCompositionLocalScope() { return currentLocalMap(); }
    public ComposeNode currentScope() { return currentLocalMap(); }
    public ComposeNode currentNode() { return currentLocalMap(); }

    // The same calls under their one-letter names.
    public boolean f(Object value) { return changed(value); }
    public boolean h(Object value) { return changed(value); }
    public boolean d(int value) { return changed(value); }
    public boolean O(int flags, boolean changed) { return shouldExecute(flags, changed); }
    public void X(int key) { startReplaceGroup(key); }
    public void Z(int key) { startRestartGroup(key); }
    public Object L() { return rememberedValue(); }
    public void i0(Object value) { updateRememberedValue(value); }
    public void p(boolean node) { end(node); }
    public void R() { skipToGroupEnd(); }
    public ts5 r() { return endRestartGroup(); }
}
