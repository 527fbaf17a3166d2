/*
 * Renders one of two pieces of composable content, chosen by the constructor used. Kind 0 draws a
 * card through CardViews.card with the stored callback and spacing. Kind 1 builds a node whose
 * height limits are 0 and spacing and which is padded by the given insets, nests a vertically
 * centered row with the layout id "label" inside it, and runs the stored content lambda in that
 * row. The content and callback fields are typed Object because each kind stores different types
 * in them, and renderContent casts them back by kind.
 */
package unnamed;

import kotlin.Unit;

public final class ContentLambda3 implements CoroutineFunction {
    /**
     * Selects the branch in renderContent: the insets constructor sets 1 and the card constructor
     * sets 0, and any value other than 0 takes the default branch.
     */
    public final byte kind;
    public final Object content;
    public final Object callback;
    /**
     * Used as the card spacing in kind 0 and as the upper height limit in kind 1.
     */
    public final float spacing;

    public ContentLambda3(float spacing, InsetValues content, long j, ComposableLambda builderAction, long j2) {
        this.kind = (byte) 1;
        this.spacing = spacing;
        this.content = content;
        this.callback = builderAction;
    }

    @Override
    public final Object renderContent(Object p1, Object p2) {
        final byte $dispatching = this.kind;
        Unit unit = Unit.INSTANCE;
        final Object lambda = this.callback;
        final Object obj = this.content;
        final float f = this.spacing;
        switch ($dispatching) {
            case 0:
                CardModel card = (CardModel) obj;
                ResultCallback onAction = (ResultCallback) lambda;
                Composer $composer = (Composer) p1;
                ((Integer) p2).getClass();
                CardViews.card(card, onAction, f, $composer, ChangedFlags.update(385));
                break;
            default:
                InsetValues insets = (InsetValues) obj;
                ComposableLambda composableLambda = (ComposableLambda) lambda;
                Composer $composer2 = (Composer) p1;
                int $changed = (Integer) p2;
                Integer zero = 0;
                // The second argument is false only when the low two bits of $changed are exactly
                // 2, for example when $changed is 6. When shouldExecute returns false, nothing is
                // emitted and the group is skipped.
                if ($composer2.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                    Context2 contentModifier = Padding.withValues(Size.heightIn(emptyModifier, 0.0f, f, 1), insets);
                    // The value is created once, when the composer reports Empties.EMPTY, and
                    // stored back. Later passes reuse the same RememberedValue as the outer node's
                    // measure policy.
                    Object v = $composer2.rememberedValue();
                    if (v == Empties.EMPTY) {
                        v = new RememberedValue();
                        $composer2.updateRememberedValue(v);
                    }
                    RememberedValue value = (RememberedValue) v;
                    int p$iv = CompositeKeys.currentHash($composer2);
                    ComposeNode node = $composer2.currentNode();
                    Context2 modifierMaterialize = Materializer.materialize($composer2, contentModifier);
                    UiNodeFactory.COMPANION.getClass();
                    NodeConstructor p$iv2 = NodeSetters.constructor;
                    // Each node is started, then created when the composer is inserting or reused
                    // otherwise, before its setters run.
                    $composer2.startReusableNode();
                    if ($composer2.inserting) {
                        $composer2.createNode(p$iv2);
                    } else {
                        $composer2.useNode();
                    }
                    NodeSetter p$iv3 = NodeSetters.setMeasurePolicy;
                    Updater.set(p$iv3, $composer2, value);
                    NodeSetter p$iv4 = NodeSetters.setLocalMap;
                    Updater.set(p$iv4, $composer2, node);
                    NodeSetter p$iv5 = NodeSetters.setKeyHash;
                    // The key hash is written only on insertion or when the remembered value no
                    // longer equals the current hash.
                    if ($composer2.inserting || !EqualityUtils.isEqual($composer2.rememberedValue(), p$iv)) {
                        NodeUpdates.applyKeyHash(p$iv, $composer2, p$iv, p$iv5);
                    }
                    NodeSetter p$iv6 = NodeSetters.setModifier;
                    Updater.set(p$iv6, $composer2, modifierMaterialize);
                    // An empty replace group is opened and closed at once, and the same key is
                    // used again after the row closes.
                    $composer2.startReplaceGroup(-511030733);
                    $composer2.end(false);
                    Context2 labelModifier = Padding.symmetric(LayoutIds.layoutId(emptyModifier, "label"), 8.0f, 0.0f);
                    VerticalAlignment verticalAlignment = Alignments.centerVertically;
                    // The row places its children from the start edge and centers them vertically,
                    // and 54 is passed through as flags.
                    RowMeasurePolicy measurePolicyO = RowLayout.rowMeasurePolicy(Arrangements.start, verticalAlignment, $composer2, 54);
                    int p$ivo = CompositeKeys.currentHash($composer2);
                    ComposeNode node2 = $composer2.currentNode();
                    Context2 labelMaterialize = Materializer.materialize($composer2, labelModifier);
                    $composer2.startReusableNode();
                    if ($composer2.inserting) {
                        $composer2.createNode(p$iv2);
                    } else {
                        $composer2.useNode();
                    }
                    Updater.set(p$iv3, $composer2, measurePolicyO);
                    Updater.set(p$iv4, $composer2, node2);
                    if ($composer2.inserting || !EqualityUtils.isEqual($composer2.rememberedValue(), p$ivo)) {
                        NodeUpdates.applyKeyHash(p$ivo, $composer2, p$ivo, p$iv5);
                    }
                    Updater.set(p$iv6, $composer2, labelMaterialize);
                    // The content receives changed flags 0, and because it runs before end(true),
                    // its output lands inside the row.
                    composableLambda.renderContent($composer2, zero);
                    // The first end(true) closes the row and the last one closes the outer node,
                    // so the two must stay in this order.
                    $composer2.end(true);
                    $composer2.startReplaceGroup(-511030733);
                    $composer2.end(false);
                    $composer2.end(true);
                } else {
                    $composer2.skipToGroupEnd();
                }
                break;
        }
        return unit;
    }

    public ContentLambda3(CardModel card, ResultCallback callback, float spacing, int i) {
        this.kind = (byte) 0;
        this.content = card;
        this.callback = callback;
        this.spacing = spacing;
    }
}
