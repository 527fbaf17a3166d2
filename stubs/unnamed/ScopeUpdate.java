// Stands in for androidx.compose.runtime.ScopeUpdateScope (also named RestartScope and ts5, which extend it; ts5 is
// the one made). The callers set the restart block as a field after endRestartGroup; the real scope runs whichever
// field is set, with the composer wrapped, when it recomposes.
package unnamed;

import kotlin.jvm.functions.Function2;

public class ScopeUpdate implements androidx.compose.runtime.ScopeUpdateScope {
    public Object block, updateBlock, updater, d;

    ScopeUpdate(androidx.compose.runtime.ScopeUpdateScope real) {
        real.updateScope((c, changed) -> {
            Object b = block != null ? block : updateBlock != null ? updateBlock : updater != null ? updater : d;
            ((Function2) b).invoke(UiComposer.of(c), changed);
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public void updateScope(Function2<? super androidx.compose.runtime.Composer, ? super Integer, kotlin.Unit> block) {
        this.block = (Function2<Object, Object, Object>) (c, changed) -> block.invoke(((UiComposer) c).real, (Integer) changed);
    }
}
