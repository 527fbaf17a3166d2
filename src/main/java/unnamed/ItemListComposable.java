/*
 * Composable lambda that emits one layout node per element of itemSource.items and, inside each
 * node, calls itemRenderer with the options, groupKey, the element's index and the source. Each
 * pass opens five groups or nodes and closes them in reverse order, so the composer's group stack
 * stays balanced. The whole body is skipped when the change flags allow it and the composer is
 * skipping.
 */
package unnamed;

import kotlin.Unit;
import java.util.Iterator;

public final class ItemListComposable implements CoroutineFunction {

    public final ItemSource itemSource;

    public final DisplayOptions options;

    public final ComposableLambda itemRenderer;

    public final int groupKey;

    public ItemListComposable(ItemSource itemSource, DisplayOptions options, ComposableLambda itemRenderer, int groupKey) {
        this.itemSource = itemSource;
        this.options = options;
        this.itemRenderer = itemRenderer;
        this.groupKey = groupKey;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Integer zero = 0;
        // For example, changed = 2 gives 2 & 0xb = 2, so a skipping composer jumps past the body;
        // changed = 6 gives 2 too, while changed = 1 gives 1 and always composes.
        if ((changed & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ItemSource source = itemSource;
            // The element values from next() are discarded; only their count and positions matter,
            // since the renderer receives the index and the source.
            Iterator iterator = source.items.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                iterator.next();
                int nextIndex = index + 1;
                // The index turns negative only after more than Integer.MAX_VALUE elements, and
                // then the overflow helper is called.
                if (index < 0) {
                    CollectionsKt2.throwIndexOverflow();
                    throw null;
                }
                // one box per item
                composer.startReplaceableGroup(733328855);
                // The measure policy is obtained after the first group opens and before the node
                // is created, so it is stored within this item's group.
                BoxMeasurePolicy measurePolicy = BoxLayout.rememberBoxMeasurePolicy(composer);
                composer.startReplaceableGroup(-1323940314);
                int keyHash = CompositionHash.currentCompositeKeyHash(composer);
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                NodeFactory factory = UiNodeOps.CONSTRUCTOR;
                ComposableLambda materializer = Layouts.modifierMaterializerOf(Modifiers.EMPTY);
                composer.startReusableNode();
                // A fresh node is created only while the composer is inserting; otherwise the
                // existing node at this position is reused.
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                Updater.set(UiNodeOps.SET_MEASURE_POLICY, composer, measurePolicy);
                Updater.set(UiNodeOps.SET_RESOLVED_COMPOSITION_LOCALS, composer, localMap);
                NodeSetter setKeyHash = UiNodeOps.SET_COMPOSITE_KEY_HASH;
                // The key hash is written when inserting or when the remembered value differs, so
                // an unchanged hash is not written again.
                if (composer.inserting || !EqualityUtils.areEqual(composer.rememberedValue(), keyHash)) {
                    Outlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                }
                // The materializer applies Modifiers.EMPTY to the node through a SkippableUpdater,
                // passing 0 as its change flags.
                materializer.invoke(new SkippableUpdater(composer), composer, zero);
                composer.startReplaceableGroup(2058660585);
                composer.startReplaceableGroup(776523094);
                Integer key = groupKey;
                Integer position = index;
                itemRenderer.invoke(options, key, position, source, composer, zero);
                // The two inner groups close first, then end(true) closes the node, then the two
                // outer groups, mirroring the opening order.
                composer.end(false);
                composer.end(false);
                composer.end(true);
                composer.end(false);
                composer.end(false);
                index = nextIndex;
            }
        }
        return Unit.INSTANCE;
    }

}
