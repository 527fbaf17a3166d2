/*
 * Four-argument composable content lambda taking padding, an item, a UiComposer and an int flag.
 * Kind 0 draws a full-width clickable list item for a ListEntry. Any other kind draws
 * RequestScreens content for an OpenRequest. Both branches remember a click action built from the
 * item and the onAction callback.
 */
package unnamed;

public final class ScreenContentLambda implements Lambda4 {
    public final byte kind;
    public final ResultCallback onAction;

    public ScreenContentLambda(ResultCallback resultCallback, byte kind) {
        this.kind = kind;
        this.onAction = resultCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        byte b = this.kind;
        Object unit = UnitValue.INSTANCE;
        EmptyMarker empty = ComposerConstants.EMPTY;
        ModifierRoot modifierRoot = ModifierRoot.INSTANCE;
        ResultCallback resultCallback = this.onAction;
        switch (b) {
            case 0:
                ContentPadding padding = (ContentPadding) obj;
                ListEntry entry = (ListEntry) obj2;
                UiComposer composer = (UiComposer) obj3;
                ((Number) obj4).intValue();
                padding.getClass();
                Context2 fillWidth = SizeModifiers.fillMaxWidth(modifierRoot, 1.0f);
                // The non-short-circuit | makes both change checks run on every call, so the
                // composer records both.
                boolean changed = composer.changed(entry) | composer.changedInstance(resultCallback);
                Object onClick = composer.rememberedValue();
                // The action is rebuilt when the entry or callback changed, or when nothing has
                // been remembered yet (the EMPTY marker); otherwise the remembered instance is
                // reused.
                if (changed || onClick == empty) {
                    onClick = new EntryClickAction(entry, resultCallback, (byte) 20);
                    composer.updateRememberedValue(onClick);
                }
                Context2 clickable = ClickableModifiers.clickable(fillWidth, false, null, (ResourceSource) onClick, 15);
                // The list item's two text slots are composable lambdas over the same entry, told
                // apart by kind 1 and kind 2.
                ListItems.listItem(ComposableLambdas.create(863242007, new EntryTextLambda(entry, (byte) 1), composer), clickable, null, ComposableLambdas.create(1470937883, new EntryTextLambda(entry, (byte) 2), composer), null, null, composer, 24582, 492);
                return unit;
            default:
                ContentPadding padding2 = (ContentPadding) obj;
                OpenRequest openRequest = (OpenRequest) obj2;
                UiComposer composer2 = (UiComposer) obj3;
                int intValue = ((Number) obj4).intValue();
                padding2.getClass();
                boolean changed2 = composer2.changed(openRequest) | composer2.changedInstance(resultCallback);
                Object onOpen = composer2.rememberedValue();
                if (changed2 || onOpen == empty) {
                    onOpen = new OpenRequestAction(openRequest, resultCallback, (byte) 20);
                    composer2.updateRememberedValue(onOpen);
                }
                // The flag passed on is (intValue >> 3) & 14. For intValue 40, that is 40 >> 3 =
                // 5, and 5 & 14 = 4.
                RequestScreens.content(openRequest, ClickableModifiers.clickable(modifierRoot, false, null, (ResourceSource) onOpen, 15), composer2, (intValue >> 3) & 14);
                return unit;
        }
    }
}
