/*
 * Emits a horizontally centred column node holding a button and, below it, a full-width label, but
 * only when the composer asks this group to run. invoke first creates or reuses the column node
 * and pushes its measure policy, locals, key hash and modifier into it. It then emits the button
 * and the text as children and closes the node. When the group does not run, invoke skips to the
 * group's end instead.
 */
package unnamed;

public final class LabeledButtonContent implements SuspendActionInvoker {
    public final ResourceProvider content;
    public final boolean enabled;
    public final ButtonShape shape;
    public final String label;
    public final ContentBlock body;

    public LabeledButtonContent(ResourceProvider content, boolean enabled, ButtonShape shape, String label, ContentBlock body) {
        this.content = content;
        this.enabled = enabled;
        this.shape = shape;
        this.label = label;
        this.body = body;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object flags) {
        UiComposer uiComposer = (UiComposer) composer;
        int changed = (Integer) flags;
        // The first argument is bit 0 of the flags, and the second is whether bits 0 and 4
        // together differ from 16. For example, flags 16 give false and flags 17 give true.
        if (uiComposer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            HorizontalAlignment horizontalBias = Alignments.CENTER_HORIZONTALLY;
            LayoutPolicy measurePolicy = ColumnLayouts.columnPolicy(Arrangements.VERTICAL, horizontalBias, uiComposer, 48);
            int hashCode = Long.hashCode(uiComposer.compoundKeyHash);
            LocalValues locals = uiComposer.currentLocals();
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            UiModifier modifier = Modifiers.materialize(uiComposer, emptyModifier);
            FunctionInstance constructor = NodeSetters.CONSTRUCTOR;
            uiComposer.startReusableNode();
            // A new node is constructed only while inserting; otherwise the existing node is
            // reused, and the setters below update it in either case.
            if (uiComposer.inserting) {
                uiComposer.createNode(constructor);
            } else {
                uiComposer.useNode();
            }
            NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, uiComposer, measurePolicy);
            NodeUpdater.set(NodeSetters.SET_LOCALS, uiComposer, locals);
            Integer integer = hashCode;
            NodeUpdater.set(NodeSetters.SET_COMPOSITE_KEY_HASH, uiComposer, integer);
            NodeUpdater.apply(uiComposer, NodeSetters.FINISH_UPDATE);
            NodeUpdater.set(NodeSetters.SET_MODIFIER, uiComposer, modifier);
            // The body is wrapped in a block remembered under a fixed key before it is passed to
            // the button as its content.
            ComposableBlock contentBlock = ComposableBlocks.remember(-174721089, new ContentLambda(body, (byte) 6), uiComposer);
            ButtonComposables.button(content, null, enabled, null, null, shape, contentBlock, uiComposer, 1769472);
            UiModifier labelModifier = SizeModifiers.fillWidth(emptyModifier, 1.0F);
            CompositionKey colorsKey = ColorTheme.LOCAL_COLORS;
            // The label colour comes from the onSurface entry of the palette, which is read twice
            // from the composition locals.
            long labelColor = ColorTheme.resolveColor((ColorPalette) uiComposer.consume(colorsKey), ((ColorPalette) uiComposer.consume(colorsKey)).onSurface);
            TextAlignValue textAlign = new TextAlignValue(3);
            TextComposables.text(label, labelModifier, labelColor, 0L, null, 0L, textAlign, 0L, 0, false, 0, 0, null, uiComposer, 48, 0, 261112);
            // Closes the node opened by startReusableNode, so the two calls must stay paired.
            uiComposer.finishNode(true);
        } else {
            uiComposer.skipToGroupEnd();
        }
        return VoidResult.INSTANCE;
    }
}
