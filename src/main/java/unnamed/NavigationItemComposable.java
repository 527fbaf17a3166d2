/*
 * Composable body for one navigation item. It works out whether the item's group type is repeated
 * in the home feed, wraps each provider in an index-bound object remembered across recompositions,
 * and hands everything to NavigationItemRenderer.render. The scope and state fields say which
 * group and which feed to inspect, index binds each wrapper to this position, and the provider
 * fields are the functions being wrapped. When the composer says the call can be skipped, nothing
 * is built and the rest of the group is skipped.
 */
package unnamed;

import kotlin.Unit;
import java.util.Iterator;
import java.util.List;

public final class NavigationItemComposable implements SuspendActionInvoker {
    /**
     * Group this item shows; its type picks which kind of group is counted in the feed.
     */
    final public ItemGroup scope;
    final public HomeState state;
    /**
     * Paired with every provider as a change key, so a new index rebuilds all six wrappers.
     */
    final public int index;
    final public CoroutineFunction itemsProvider;
    final public ResultCallback iconProvider;
    final public ResultCallback labelProvider;
    final public ResultCallback trailingProvider;
    final public CoroutineFunction selectedProvider;
    final public CoroutineFunction colorProvider;
    final public SuspendActionInvoker contentComposable;

    @Override
    final public Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        LayoutScope scope = (LayoutScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int flags = ((Integer) flagsArg).intValue();
        scope.getClass();
        // When bits 2 and 4 are both clear, the scope's change state is not known yet. It is
        // computed with changed, or with changedInstance when bit 8 is set, and recorded as 4 for
        // changed or 2 for unchanged.
        if((flags & 6) == 0) {
            flags |= ((flags & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : 2;
        }

        // Asks the composer whether to run. For example, flags 18 (bits 16 and 2, scope unchanged)
        // make the second argument false. When the composer declines, the whole group is skipped.
        if(!composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
            composer.skipToGroupEnd();
        } else {
            ItemType typeOf = ItemGroups.typeOf(this.scope);
            ItemList list = this.state.feed;
            // true when the list holds more than one item of the same kind as this one
            boolean value = false;
            ItemType navigation = ItemType.NAVIGATION;
            int count;
            // For a navigation group, navigation groups in the feed are counted; for any other
            // type, publication groups are counted. A feed of navigation, publication, navigation
            // gives 2 and true for a navigation item, but 1 and false for a publication item.
            if(typeOf == navigation) {
                int navigationCount;
                // A null feed, or null or empty groups, counts as 0 and leaves value false.
                if(list == null) {
                    navigationCount = 0;
                } else {
                    List items = list.getGroups();
                    if(items != null && !items.isEmpty()) {
                        navigationCount = 0;
                        Iterator iterator = items.iterator();

                        while(iterator.hasNext()) {
                            Object element = iterator.next();
                            if(ItemGroups.typeOf((ItemGroup) element) == navigation) {
                                // A count that wraps to a negative number goes to
                                // throwCountOverflow.
                                if(++navigationCount < 0) {
                                    CollectionsKt2.throwCountOverflow();
                                }
                            }
                        }
                    } else {
                        navigationCount = 0;
                    }
                }

                if(navigationCount > 1) {
                    value = true;
                }
            } else {
                if(list == null) {
                    count = 0;
                } else {
                    List items = list.getGroups();
                    if(items != null && !items.isEmpty()) {
                        count = 0;
                        Iterator iterator = items.iterator();

                        while(iterator.hasNext()) {
                            Object element = iterator.next();
                            if(ItemGroups.typeOf((ItemGroup) element) == ItemType.PUBLICATION) {
                                if(++count < 0) {
                                    CollectionsKt2.throwCountOverflow();
                                }
                            }
                        }
                    } else {
                        count = 0;
                    }
                }

                if(count > 1) {
                    value = true;
                }
            }

            CoroutineFunction itemsProvider = this.itemsProvider;
            int index = this.index;
            // |= runs composer.changed(index) even when the provider already changed, so the same
            // change checks run on every composition.
            boolean changed = composer.changed(itemsProvider);
            changed |= composer.changed(index);
            Object rememberedValue = composer.rememberedValue();
            // A new IndexedFunction of kind 2 is built only when the provider or the index
            // changed, or when nothing is stored yet; otherwise the stored wrapper is reused.
            if(changed || rememberedValue == ComposerKt.EMPTY) {
                rememberedValue = new IndexedFunction(itemsProvider, index, (byte) 2);
                composer.updateRememberedValue(rememberedValue);
            }

            ResultCallback itemsProvider1 = (ResultCallback) rememberedValue;
            ResultCallback iconProvider = this.iconProvider;
            boolean changedInstance = composer.changed(iconProvider);
            changedInstance |= composer.changed(index);
            // The six rememberedValue reads run in a fixed order, and each result is cast to a
            // different type, so these blocks must keep this order.
            rememberedValue = composer.rememberedValue();
            if(changedInstance || rememberedValue == ComposerKt.EMPTY) {
                // The icon, label and trailing providers become IndexedCallback kinds 3, 4 and 5,
                // and are used as NoArgAction.
                rememberedValue = new IndexedCallback(iconProvider, index, (byte) 3);
                composer.updateRememberedValue(rememberedValue);
            }

            NoArgAction iconProvider1 = (NoArgAction) rememberedValue;
            ResultCallback labelProvider = this.labelProvider;
            boolean changedInstance1 = composer.changed(labelProvider);
            changedInstance1 |= composer.changed(index);
            rememberedValue = composer.rememberedValue();
            if(changedInstance1 || rememberedValue == ComposerKt.EMPTY) {
                rememberedValue = new IndexedCallback(labelProvider, index, (byte) 4);
                composer.updateRememberedValue(rememberedValue);
            }

            NoArgAction labelProvider1 = (NoArgAction) rememberedValue;
            ResultCallback trailingProvider = this.trailingProvider;
            boolean changedInstance2 = composer.changed(trailingProvider);
            changedInstance2 |= composer.changed(index);
            rememberedValue = composer.rememberedValue();
            if(changedInstance2 || rememberedValue == ComposerKt.EMPTY) {
                rememberedValue = new IndexedCallback(trailingProvider, index, (byte) 5);
                composer.updateRememberedValue(rememberedValue);
            }

            NoArgAction trailingProvider1 = (NoArgAction) rememberedValue;
            CoroutineFunction selectedProvider = this.selectedProvider;
            boolean changedInstance3 = composer.changed(selectedProvider);
            changedInstance3 |= composer.changed(index);
            rememberedValue = composer.rememberedValue();
            if(changedInstance3 || rememberedValue == ComposerKt.EMPTY) {
                // The selected and color providers become IndexedFunction kinds 0 and 1, and are
                // used as ResultCallback.
                rememberedValue = new IndexedFunction(selectedProvider, index, (byte) 0);
                composer.updateRememberedValue(rememberedValue);
            }

            ResultCallback selectedProvider1 = (ResultCallback) rememberedValue;
            CoroutineFunction colorProvider = this.colorProvider;
            boolean changedInstance4 = composer.changed(colorProvider);
            changedInstance4 |= composer.changed(index);
            rememberedValue = composer.rememberedValue();
            if(changedInstance4 || rememberedValue == ComposerKt.EMPTY) {
                rememberedValue = new IndexedFunction(colorProvider, index, (byte) 1);
                composer.updateRememberedValue(rememberedValue);
            }

            ResultCallback colorProvider1 = (ResultCallback) rememberedValue;
            SuspendActionInvoker contentComposable = this.contentComposable;
            boolean changedInstance5 = composer.changed(contentComposable);
            changedInstance5 |= composer.changed(index);
            rememberedValue = composer.rememberedValue();
            if(changedInstance5 || rememberedValue == ComposerKt.EMPTY) {
                // The content composable is wrapped as IndexedAction kind 3 and passed on as a
                // CoroutineFunction.
                rememberedValue = new IndexedAction((byte) 3, index, contentComposable);
                composer.updateRememberedValue(rememberedValue);
            }

            CoroutineFunction contentComposable1 = (CoroutineFunction) rememberedValue;
            // flags & 14 keeps only bits 2, 4 and 8, the scope change bits, for the renderer.
            NavigationItemRenderer.render(scope, this.scope, index, value, itemsProvider1, iconProvider1, labelProvider1, trailingProvider1, selectedProvider1, colorProvider1, contentComposable1, composer, flags & 14);
        }

        // Unit is returned whether the body ran or was skipped.
        return Unit.INSTANCE;
    }

    /**
     * Stores each argument as given; content becomes contentComposable.
     */
    public NavigationItemComposable(ItemGroup scope, HomeState state, int index, CoroutineFunction itemsProvider, ResultCallback iconProvider, ResultCallback labelProvider, ResultCallback trailingProvider, CoroutineFunction selectedProvider, CoroutineFunction colorProvider, SuspendActionInvoker content) {
        this.scope = scope;
        this.state = state;
        this.index = index;
        this.itemsProvider = itemsProvider;
        this.iconProvider = iconProvider;
        this.labelProvider = labelProvider;
        this.trailingProvider = trailingProvider;
        this.selectedProvider = selectedProvider;
        this.colorProvider = colorProvider;
        this.contentComposable = content;
    }
}
