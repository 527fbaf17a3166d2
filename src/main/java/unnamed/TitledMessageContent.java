/*
 * Renders a message dialog with an optional headline, a body, and up to two text buttons, as a
 * composable lambda picked by a byte variant. Variant 0 places a 300-wide surface and fills it
 * with a variant-2 instance carrying the same fields, and variant 2 lays out the column of texts,
 * spacers and buttons. Variant 1 passes all six fields to the dialog-content function instead.
 * Each button runs its matching action, and a button is drawn only when its label is non-null.
 */
package unnamed;

public final class TitledMessageContent implements FunctionTwoHandler {
    /**
     * Selects the branch of invoke. The seven-argument constructor with an int always sets 1, and
     * the byte constructor stores whatever it is given.
     */
    public final byte variant;
    public final String headline;
    public final String body;
    public final NoArgFunction confirmAction;
    public final NoArgFunction dismissAction;
    public final String confirmLabel;
    public final String dismissLabel;

    /**
     * Takes the actions before the labels, unlike the byte constructor, and always yields variant
     * 1. The trailing int is not stored.
     */
    public TitledMessageContent(String str, String str2, NoArgFunction confirmAction, NoArgFunction dismissAction, String str3, String str4, int i) {
        this.variant = (byte) 1;
        this.headline = str;
        this.body = str2;
        this.confirmAction = confirmAction;
        this.dismissAction = dismissAction;
        this.confirmLabel = str3;
        this.dismissLabel = str4;
    }

    // Variant 0 wraps the content in a surface, 1 delegates to the dialog content, any other lays out the content.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // For every variant, obj is the UiComposer. For variants 0 and 2, obj2 is the boxed
        // changed-flags int, and variant 1 does not read it.
        byte b = this.variant;
        EmptyModifier companion = EmptyModifier.INSTANCE;
        kotlin.Unit unit = UnitValue.INSTANCE;
        switch (b) {
            case 0: {
                UiComposer composer = (UiComposer) obj;
                int changed = (Integer) obj2;
                // Skips the whole body when the low two flag bits equal 2, letting the composer
                // reuse the previous output. Otherwise, bit 0 is passed as the skipping hint.
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    // The nested content is built with the byte constructor, which expects labels
                    // before actions, so the argument order here must match that constructor. The
                    // shape comes from the theme's dialogShape and the colour from the palette's
                    // containerColor.
                    Surfaces.surface(SizeModifiers.wrapContent(SizeModifiers.width(companion, 300.0f)), ((Theme) composer.consume(ThemeKt.LOCAL_THEME)).dialogShape, ((ColorPalette) composer.consume(ColorPaletteLocals.LOCAL_COLOR_PALETTE)).containerColor, 0L, 0.0f, 0.0f, ComposableLambdas.remember(1150569938, new TitledMessageContent(this.headline, this.body, this.confirmLabel, this.dismissLabel, this.confirmAction, this.dismissAction, (byte) 2), composer), composer, 12582918, 120);
                }
                break;
            }
            case 1: {
                UiComposer composer = (UiComposer) obj;
                // Builds fresh flags with ChangedFlags.update(1) instead of forwarding obj2, so
                // the callee gets the same flag value on every call.
                int flags = ChangedFlags.update(1);
                DialogContentKt.dialogContent(this.headline, this.body, this.confirmAction, this.dismissAction, this.confirmLabel, this.dismissLabel, composer, flags);
                break;
            }
            default: {
                UiComposer composer = (UiComposer) obj;
                int changed = (Integer) obj2;
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    // A padding of 24 on all sides wraps the column that holds the headline, the
                    // body and the buttons.
                    UiModifier padded = PaddingModifiers.padding(companion, 24.0f);
                    HorizontalAlignment columnAlignment = Alignments.COLUMN_HORIZONTAL;
                    ColumnPolicy columnPolicy = ColumnLayout.policy(Arrangements.COLUMN, columnAlignment, composer, 48);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValuesMap locals = composer.currentLocals();
                    UiModifier materialized = ModifierMaterializer.materialize(composer, padded);
                    NodeFactory nodeFactory = NodeOps.CONSTRUCTOR;
                    // On first composition the node is created from NodeOps.CONSTRUCTOR, and on
                    // later passes the existing node is reused. Both paths must be followed by the
                    // setters below so the node gets the current policy, locals, key hash and
                    // modifier.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // Measure policy, locals, key hash, initializer and modifier are applied in
                    // that order. The row below repeats the same sequence with its own values.
                    NodeSetter setMeasurePolicy = NodeOps.SET_MEASURE_POLICY;
                    NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
                    NodeSetter setLocals = NodeOps.SET_LOCALS;
                    NodeUpdater.set(setLocals, composer, locals);
                    Integer keyHashValue = keyHash;
                    NodeSetter setKeyHash = NodeOps.SET_KEY_HASH;
                    NodeUpdater.set(setKeyHash, composer, keyHashValue);
                    NodeInitializer initializer = NodeOps.INITIALIZER;
                    NodeUpdater.init(composer, initializer);
                    NodeSetter setModifier = NodeOps.SET_MODIFIER;
                    NodeUpdater.set(setModifier, composer, materialized);
                    // Each branch opens a replace group with its own key and closes it. This keeps
                    // the composer's group structure consistent when headline switches between
                    // null and non-null across recompositions.
                    if (this.headline != null) {
                        composer.startReplaceGroup(-1575701089);
                        TextAppearance textStyle = ((TypeScale) composer.consume(TypeScaleLocals.LOCAL_TYPE_SCALE)).titleStyle;
                        String str = this.headline;
                        Texts.text(str, null, 0L, 0L, null, 0L, new TextAlignValue(3), 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 130046);
                        // Together with the spacer after the group, this leaves 24 + 24 = 48 units
                        // between headline and body when a headline is present, but only 24 above
                        // the body when it is null.
                        Spacers.spacer(composer, SizeModifiers.height(companion, 24.0f));
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-1575701090);
                        composer.end(false);
                    }
                    Spacers.spacer(composer, SizeModifiers.height(companion, 24.0f));
                    TextAppearance textStyle2 = ((TypeScale) composer.consume(TypeScaleLocals.LOCAL_TYPE_SCALE)).bodyStyle;
                    String str2 = this.body;
                    TextAlignValue rc = new TextAlignValue(3);
                    Texts.text(str2, null, 0L, 0L, null, 0L, rc, 0L, 0, false, 0, 0, textStyle2, composer, 0, 0, 130046);
                    Spacers.spacer(composer, SizeModifiers.height(companion, 24.0f));
                    // The row of buttons is emitted only when at least one label is non-null. With
                    // both null, an empty group is opened and closed so the structure stays
                    // stable.
                    if (this.confirmLabel == null && this.dismissLabel == null) {
                        composer.startReplaceGroup(-1574420634);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-1575025103);
                        UiModifier fullWidth = SizeModifiers.fillWidth(companion, 1.0f);
                        RowPolicy rowPolicy = RowLayout.policy(Arrangements.ROW, Alignments.ROW_VERTICAL, composer, 6);
                        int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValuesMap rowLocals = composer.currentLocals();
                        UiModifier rowMaterialized = ModifierMaterializer.materialize(composer, fullWidth);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
                        NodeUpdater.set(setLocals, composer, rowLocals);
                        // Sets the key hash and runs the initializer in one helper call, the same
                        // two steps done separately for the column.
                        NodeUpdateHelper.setKeyAndInit(rowKeyHash, composer, setKeyHash, composer, initializer);
                        NodeUpdater.set(setModifier, composer, rowMaterialized);
                        // The confirm button's content is a remembered ButtonLabel showing
                        // confirmLabel, and pressing it runs confirmAction. A null confirmLabel
                        // drops the button even if confirmAction is set.
                        if (this.confirmLabel != null) {
                            composer.startReplaceGroup(1557059712);
                            ComposableBlock confirmContent = ComposableLambdas.remember(-1401178884, new ButtonLabel(this.confirmLabel, (byte) 1), composer);
                            Buttons.textButton(this.confirmAction, null, false, null, null, null, null, confirmContent, composer, 805306368, 510);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(1557059711);
                            composer.end(false);
                        }
                        // The dismiss button mirrors the confirm button, using dismissLabel and
                        // dismissAction.
                        if (this.dismissLabel != null) {
                            composer.startReplaceGroup(1557262297);
                            ComposableBlock dismissContent = ComposableLambdas.remember(-135680603, new ButtonLabel(this.dismissLabel, (byte) 2), composer);
                            Buttons.textButton(this.dismissAction, null, false, null, null, null, null, dismissContent, composer, 805306368, 510);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(1557262296);
                            composer.end(false);
                        }
                        // end(true) closes the row's reusable node and end(false) then closes the
                        // enclosing replace group. Swapping them would unbalance the groups.
                        composer.end(true);
                        composer.end(false);
                    }
                    // Closes the column node opened by startReusableNode above, which must match
                    // it on every non-skipped path.
                    composer.end(true);
                }
                break;
            }
        }
        // Every variant returns the Unit instance, so callers get nothing from the result.
        return unit;
    }

    /**
     * Used by variant 0 to build its variant-2 content. Labels come before actions here.
     */
    public TitledMessageContent(String str, String str2, String str3, String str4, NoArgFunction confirmAction, NoArgFunction dismissAction, byte b) {
        this.variant = b;
        this.headline = str;
        this.body = str2;
        this.confirmLabel = str3;
        this.dismissLabel = str4;
        this.confirmAction = confirmAction;
        this.dismissAction = dismissAction;
    }
}
