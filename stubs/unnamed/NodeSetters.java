// Stands in for androidx.compose.ui.node.ComposeUiNode.Companion: the layout-node factory and setters under the
// names the callers use (NodeUpdaters, UiNodeOps, ComposeConstants and NodeOps extend it).
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

public class NodeSetters {
    private static final ComposeUiNode.Companion N = ComposeUiNode.Companion;
    public static final ComposeNodeFactory CONSTRUCTOR = new ComposeNodeFactory(N.getConstructor()), constructor = CONSTRUCTOR;
    public static final CompositeKeySetter SET_MEASURE_POLICY = new CompositeKeySetter(N.getSetMeasurePolicy()),
            MEASURE_POLICY = SET_MEASURE_POLICY, setMeasurePolicy = SET_MEASURE_POLICY;
    public static final CompositeKeySetter SET_LOCALS = new CompositeKeySetter(N.getSetResolvedCompositionLocals()),
            SET_LOCAL_MAP = SET_LOCALS, LOCAL_MAP = SET_LOCALS, SET_RESOLVED_COMPOSITION_LOCALS = SET_LOCALS,
            setLocalMap = SET_LOCALS, setCompositionLocals = SET_LOCALS;
    public static final CompositeKeySetter SET_COMPOSITE_KEY_HASH = new CompositeKeySetter(N.getSetCompositeKeyHash()),
            KEY_HASH = SET_COMPOSITE_KEY_HASH, SET_KEY_HASH = SET_COMPOSITE_KEY_HASH,
            setKeyHash = SET_COMPOSITE_KEY_HASH, setCompositeKeyHash = SET_COMPOSITE_KEY_HASH;
    public static final CompositeKeySetter SET_MODIFIER = new CompositeKeySetter(N.getSetModifier()),
            MODIFIER = SET_MODIFIER, setModifier = SET_MODIFIER;
    public static final CompositeKeySetter SET_LOCAL_SCOPE = SET_LOCALS, SET_COMPOSITE_HASH = SET_COMPOSITE_KEY_HASH;
    public static final CompositeKeySetter FINISH_UPDATE = new CompositeKeySetter(N.getApplyOnDeactivatedNodeAssertion()), updateHook = FINISH_UPDATE;

    NodeSetters() {}
}
