/*
 * Composable content lambda. The kind byte picks one of four layouts: kind 0 draws the title text,
 * kind 1 the body text, kind 2 wraps the content in a padded box that provides style.iconColor as
 * the content colour, and any other kind wraps label text in a padded box. Each invoke takes a
 * UiComposer and an int flag. When the composer declines to run, it skips to the end of the group.
 */
package unnamed;

public final class ItemPageLambda implements CoroutineFunction {
    public final byte kind;
    public final ItemPageStyle state;
    public final CoroutineFunction content;

    /**
     * The same class serves all four layouts; only kind changes which branch invoke takes.
     */
    public ItemPageLambda(ItemPageStyle style, CoroutineFunction coroutineFunction, byte kind) {
        this.kind = kind;
        this.state = style;
        this.content = coroutineFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        kotlin.Unit unit = UnitValue.INSTANCE;
        boolean z = false;
        ItemPageStyle style = this.state;
        switch (b) {
            case 0:
                UiComposer composer = (UiComposer) obj;
                int intValue = ((Number) obj2).intValue();
                // shouldExecute gets the low bit of the flag and whether the low two bits differ
                // from 2. For a flag of 3 that is (1, true); for a flag of 2 it is (0, false).
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    ListItems.styled(style.titleStyle, TextRoles.TITLE, this.content, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                UiComposer composer2 = (UiComposer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2 ? true : z)) {
                    ListItems.styled(style.bodyStyle, TextRoles.BODY, this.content, composer2, 48);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 2:
                UiComposer composer3 = (UiComposer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if (composer3.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // Kind 2 puts 16 in the third padding argument; kind 3 puts it in the first.
                    Context2 padded = PaddingModifiers.padding(ModifierRoot.INSTANCE, 0.0f, 0.0f, 16.0f, 0.0f, 11);
                    MeasureRule measureRule = BoxLayouts.measurePolicy(Alignments.TOP_START, false);
                    int hash = CompositionKeys.currentHash(composer3);
                    LocalMap localMap = composer3.currentLocalMap();
                    Context2 modifier = ModifierMaterializer.materialize(composer3, padded);
                    Defaults.defaults.getClass();
                    NodeConstructor constructor = NodeUpdaters.CONSTRUCTOR;
                    // While inserting, a new node is created; otherwise the existing node is
                    // reused. Both paths must come between startReusableNode and endNode.
                    composer3.startReusableNode();
                    if (composer3.inserting) {
                        composer3.createNode(constructor);
                    } else {
                        composer3.useNode();
                    }
                    Updaters.set(NodeUpdaters.MEASURE_POLICY, composer3, measureRule);
                    Updaters.set(NodeUpdaters.LOCAL_MAP, composer3, localMap);
                    KeyHashSetter keyHashSetter = NodeUpdaters.KEY_HASH;
                    // The key hash is written only on insertion or when the remembered value
                    // differs from the current hash, so unchanged nodes skip the update.
                    if (composer3.inserting || !EqualityUtils.areEqual(composer3.rememberedValue(), Integer.valueOf(hash))) {
                        ExceptionFactory.updateKeyHash(hash, composer3, hash, keyHashSetter);
                    }
                    Updaters.set(NodeUpdaters.MODIFIER, composer3, modifier);
                    // Unlike the text kinds, this branch does not style text: it runs the content
                    // with the icon colour provided.
                    LocalProviders.provide(ContentColors.LOCAL.provides(new ColorValue(style.iconColor)), this.content, composer3, 8);
                    composer3.endNode(true);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            default:
                UiComposer composer4 = (UiComposer) obj;
                int intValue4 = ((Number) obj2).intValue();
                if (composer4.shouldExecute(intValue4 & 1, (intValue4 & 3) != 2 ? true : z)) {
                    Context2 padded2 = PaddingModifiers.padding(ModifierRoot.INSTANCE, 16.0f, 0.0f, 0.0f, 0.0f, 14);
                    MeasureRule measureRule2 = BoxLayouts.measurePolicy(Alignments.TOP_START, false);
                    int hash2 = CompositionKeys.currentHash(composer4);
                    LocalMap localMap2 = composer4.currentLocalMap();
                    Context2 modifier2 = ModifierMaterializer.materialize(composer4, padded2);
                    Defaults.defaults.getClass();
                    NodeConstructor constructor2 = NodeUpdaters.CONSTRUCTOR;
                    composer4.startReusableNode();
                    if (composer4.inserting) {
                        composer4.createNode(constructor2);
                    } else {
                        composer4.useNode();
                    }
                    Updaters.set(NodeUpdaters.MEASURE_POLICY, composer4, measureRule2);
                    Updaters.set(NodeUpdaters.LOCAL_MAP, composer4, localMap2);
                    KeyHashSetter keyHashSetter2 = NodeUpdaters.KEY_HASH;
                    if (composer4.inserting || !EqualityUtils.areEqual(composer4.rememberedValue(), Integer.valueOf(hash2))) {
                        ExceptionFactory.updateKeyHash(hash2, composer4, hash2, keyHashSetter2);
                    }
                    Updaters.set(NodeUpdaters.MODIFIER, composer4, modifier2);
                    // The label text is drawn inside the box, so it takes the box's padding.
                    ListItems.styled(style.labelStyle, TextRoles.LABEL, this.content, composer4, 48);
                    composer4.endNode(true);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
        }
    }
}
