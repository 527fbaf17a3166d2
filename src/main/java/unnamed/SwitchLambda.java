package unnamed;

import kotlin.collections.EmptyList;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * One callback class that serves many call sites. switchId selects the behaviour, and capture0 and
 * capture1 hold the two captured values, whose types depend on switchId.
 */
public final class SwitchLambda implements ResultCallback {

    public final Object capture0;

    public final Object capture1;

    public final byte switchId;

    @Override
    public final Object invoke(Object param) {
        Object result;
        // A case's casts only hold when the object was built with that switchId; a mismatch throws
        // ClassCastException.
        switch (this.switchId) {
        case 22: {
            // The language switcher's list (ComposeUiHelpers.renderLanguageSwitcher): its open action and state.
            ResourceSource dialog = (ResourceSource) this.capture0;
            SwitcherState item = (SwitcherState) this.capture1;

            LaunchScope launchScope = (LaunchScope) param;
            launchScope.getClass();
            ItemLambda dl = new ItemLambda(dialog, item, (byte) 15);
            LaunchScope.launch(launchScope, null, new LambdaWrapper(1829211533, true, dl), 3);
            result = Unit.INSTANCE;
            break;
        }
        case 11: {
            CoroutineScope coroutineScope = (CoroutineScope) this.capture0;
            SearchViewModel fragment = (SearchViewModel) this.capture1;

            String string1 = (String) param;
            string1.getClass();
            // An empty query launches no search.
            if (string1.length() > 0) {
                CoroutineBuilders.launch(coroutineScope, null, null, new MultiActionSuspendLambda(fragment, string1, null, (byte) 26), 3);
            }
            result = Unit.INSTANCE;
            break;
        }
        case 10: {
            SearchViewModel fragment = (SearchViewModel) this.capture0;
            MutableValueState t = (MutableValueState) this.capture1;

            AsyncResult controller = (AsyncResult) param;
            controller.getClass();
            // Every settled outcome resets the flag to false. An unknown outcome is reported and
            // returns null, leaving the flag unchanged.
            if ((controller instanceof Success)) {
                fragment.loadResults(((Success) controller).payload.value);
                t.setValue(Boolean.FALSE);
            } else if ((controller instanceof OnFailed)) {
                t.setValue(Boolean.FALSE);

                Exception error = ((OnFailed) controller).exception;
                MutableState state = fragment.uiState;
                // Compare-and-set retry loop, so a concurrent update to uiState is never
                // overwritten; it retries until its own copy replaces the value it read.
                while (true) {
                    Object oldValue = state.getValue();
                    AuthErrorState oldState = (AuthErrorState) oldValue;
                    AuthErrorState newState = AuthErrorState.copy(oldState, ErrorMapper.wrap(error),
                                                                  false, 2);
                    if (state.compareAndSet(oldValue, newState)) {
                        break;
                    }
                }
            } else if (!controller.equals(Idle.INSTANCE)) {
                ErrorReporter.report();
                result = null;
                break;
            } else {
                t.setValue(Boolean.FALSE);
            }
            result = Unit.INSTANCE;
            break;
        }
        default:
            // The other cases wait in the comment at the end of this file for their types.
            throw new IllegalStateException("SwitchLambda case " + this.switchId + " is not in the build (the comment at the end of SwitchLambda.java)");
        }
        return result;
    }

    public SwitchLambda(Object capture0, Object capture1, byte switchId) {
        this.switchId = switchId;
        this.capture0 = capture0;
        this.capture1 = capture1;
    }

}

/* Waiting, word for word: the kinds of SwitchLambda whose types are in no file yet (README). Move one into the
 * switch above once its types exist.
import kotlin.collections.EmptyList;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

final class SwitchLambda_2 {
    (invoke) {
        switch (this.switchId) {
        case 28: {
            Layout layout = (Layout) this.capture0;
            ModifierHolder m = (ModifierHolder) this.capture1;

            LayoutRenderer.render(((DrawContext) param), layout, m.getModifier());
            result = Unit.INSTANCE;
            break;
        }
        case 27: {
            LayoutProvider lr = (LayoutProvider) this.capture0;
            ModifierHolder m = (ModifierHolder) this.capture1;

            DrawScope ds = (DrawScope) param;
            Layout layout = lr.layout(ds.owner.getDensity(), ds.owner.getLayoutDirection(), ds);
            // Builds a case-28 callback around the layout just computed, so the draw pass renders
            // that layout with the current modifier.
            SwitchLambda drawLambda = new SwitchLambda(layout, m, (byte) 28);
            result = ds.drawWith(new DrawWrapper(drawLambda, (byte) 7));
            break;
        }
        case 26: {
            SessionHolder sessionHolder = (SessionHolder) this.capture0;
            SessionEvent sessionEvent = (SessionEvent) this.capture1;

            ScopeReceiver scopeReceiver = (ScopeReceiver) param;
            scopeReceiver.getClass();
            sessionHolder.events.dispatch(scopeReceiver, sessionEvent);
            result = Unit.INSTANCE;
            break;
        }
        case 25: {
            HashMap hashMap = (HashMap) this.capture0;
            ArgsHolder argsHolder = (ArgsHolder) this.capture1;

            Key key = (Key) param;
            key.getClass();
            // A missing key is an error rather than a null result.
            Object obj = hashMap.get(key);
            if (obj != null) {
                Entry entry = (Entry) obj;
                param = key.resolve(argsHolder, entry.first, entry.second);
                param.getClass();
                result = param;
            } else {
                ErrorHelper.fail("Required value was null.");
                result = null;
            }
            break;
        }
        case 24: {
            List list = (List) this.capture0;
            ChannelHolder channel = (ChannelHolder) this.capture1;
            Throwable cause = (Throwable) param;
            // A non-null cause fails every waiting source; a null cause completes them normally.
            if (cause != null) {
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    ((ObservableSource) iterator.next()).onError(cause);
                }
            } else {
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    ((ObservableSource) iterator.next()).onComplete(Unit.INSTANCE);
                }
            }
            // Removes the settled sources only after they are notified, and under the channel lock
            // so concurrent adds do not race with the removal.
            synchronized (channel.lock) {
                channel.pending.removeAll(list);
            }
            result = Unit.INSTANCE;
            break;
        }
        case 23: {
            FilterHolder filterHolder = (FilterHolder) this.capture0;
            String str = (String) this.capture1;

            Integer position = (Integer) param;
            Object filter = filterHolder.matches(position);
            result = Intrinsics.areEqual(filter, str);
            break;
        }
        case 21: {
            SelectionController controller = (SelectionController) this.capture0;
            Context context = (Context) this.capture1;

            MenuBuilder menuBuilder = (MenuBuilder) param;
            menuBuilder.ensure();
            ResourceSource source = menuBuilder.items;
            MenuType type = MenuType.Autofill;
            boolean canCopy = controller.canCopy();
            ActionHolder actionHolder = new ActionHolder(controller, (byte) 5);
            Resources r = context.getResources();
            MenuAction action = new MenuAction(actionHolder, null, (byte) 0);
            // The copy item is added only when the controller allows copying.
            if (canCopy) {
                Object itemKey = MenuIds.COPY;
                String title = r.getString(android.R.string.copy);
                int icon = android.R.attr.actionModeCopyDrawable;
                source.add(new MenuItem(itemKey, title, icon, action));
            }
            type = MenuType.Autofill;
            // stays true while every non-empty text is selected completely
            boolean all = true;
            NodeRef controllerRef = controller.provider;
            ArrayList itemsFor = controllerRef.itemsFor(controller.getSelectionKey());
            if (!itemsFor.isEmpty()) {
                int size = itemsFor.size();
                for (int index = 0; index < size; index++) {
                    SelectionItem selectionItem = (SelectionItem) itemsFor.get(index);
                    TextContent textContent = selectionItem.getText();
                    // Empty texts are skipped, so they never clear the all flag.
                    if (textContent.text.length() != 0) {
                        SelectionRange range = (SelectionRange) controllerRef.selections().lookup(selectionItem.selectableId);
                        if (range == null
                                || Math.abs(range.start.offset - range.end.offset) != textContent.text.length()) {
                            all = false;
                            break;
                        }
                    }
                }
            }
            actionHolder = new ActionHolder(controller, (byte) 6);
            ActionHolder selectAll = new ActionHolder(controller, (byte) 7);
            r = context.getResources();
            action = new MenuAction(selectAll, actionHolder, (byte) 0);
            // Select All is offered only when some non-empty text is not already fully selected.
            if (!all) {
                Object itemKey = MenuIds.SELECT_ALL;
                String title = r.getString(android.R.string.selectAll);
                int icon = android.R.attr.actionModeSelectAllDrawable;
                source.add(new MenuItem(itemKey, title, icon, action));
            }
            // Called again after items are added, matching the call before them.
            menuBuilder.ensure();
            result = Unit.INSTANCE;
            break;
        }
        case 20: {
            SelectionController selectionController1 = (SelectionController) this.capture0;
            ResultCallback resultCallback = (ResultCallback) this.capture1;

            SelectionRange selectionRange = (SelectionRange) param;
            selectionController1.updateSelection(selectionRange);
            resultCallback.invoke(selectionRange);
            result = Unit.INSTANCE;
            break;
        }
        case 19: {
            CoroutineScope coroutineScope = (CoroutineScope) this.capture0;
            ScrollFunction scrollFunction = (ScrollFunction) this.capture1;

            TextContent textContent = (TextContent) param;
            CoroutineBuilders.launch(coroutineScope, null,
                                     CoroutineStart.UNDISPATCHED, new SelectAllLambda(scrollFunction, textContent, null, (byte) 15), 1);
            result = Unit.INSTANCE;
            break;
        }
        case 18: {
            DragHandler scrollBridge = (DragHandler) this.capture0;
            DragState controller = (DragState) this.capture1;

            DragEvent dragEvent = (DragEvent) param;
            // An inverted drag flips the sign of the scroll delta.
            float factor = dragEvent.inverted ? -1.0F : 1.0F;
            long offset = dragEvent.offset;
            Orientation state = controller.orientation;
            // The clamp mode follows the orientation: 1 for horizontal and 2 otherwise.
            if (state == Orientation.Horizontal) {
                offset = MathUtils.clampOffset(offset, 0.0F, 1);
            } else {
                offset = MathUtils.clampOffset(offset, 0.0F, 2);
            }
            scrollBridge.scrollBy(MathUtils.scale(factor, offset), 1);
            result = Unit.INSTANCE;
            break;
        }
        case 17: {
            ListHolder4 listHolder = (ListHolder4) this.capture0;
            ArrayList list = (ArrayList) this.capture1;

            ScopeReceiver scopeReceiver = (ScopeReceiver) param;
            scopeReceiver.getClass();
            listHolder.items.addAll(scopeReceiver, list);
            result = Unit.INSTANCE;
            break;
        }
        case 16: {
            ListHolder3 listHolder = (ListHolder3) this.capture0;
            List list = (List) this.capture1;

            ScopeReceiver scopeReceiver = (ScopeReceiver) param;
            scopeReceiver.getClass();
            listHolder.items.addAll(scopeReceiver, list);
            result = Unit.INSTANCE;
            break;
        }
        case 15: {
            ListenerHolder2 listenerMap = (ListenerHolder2) this.capture0;
            ObserverEvent event = (ObserverEvent) this.capture1;

            ScopeReceiver scopeReceiver = (ScopeReceiver) param;
            scopeReceiver.getClass();
            listenerMap.observers.dispatch(scopeReceiver, event);
            result = Unit.INSTANCE;
            break;
        }
        case 14: {
            RepositoryHolder repository = (RepositoryHolder) this.capture0;
            List list = (List) this.capture1;

            ScopeReceiver scopeReceiver = (ScopeReceiver) param;
            scopeReceiver.getClass();
            repository.factory.addAll(scopeReceiver, list);
            result = Unit.INSTANCE;
            break;
        }
        case 13: {
            CallbackHolder callbackHolder = (CallbackHolder) this.capture0;
            ChangeRecord changeRecord = (ChangeRecord) this.capture1;

            ScopeReceiver scopeReceiver = (ScopeReceiver) param;
            scopeReceiver.getClass();
            callbackHolder.listeners.dispatch(scopeReceiver, changeRecord);
            result = Unit.INSTANCE;
            break;
        }
        case 12: {
            ValueSetter valueSetter1 = (ValueSetter) this.capture0;
            ValueSetter valueSetter2 = (ValueSetter) this.capture1;

            ResultPair resultPair = (ResultPair) param;
            valueSetter1.set(resultPair.first());
            valueSetter2.set(resultPair.second());
            result = Unit.INSTANCE;
            break;
        }
        case 9: {
            SettableState settable = (SettableState) this.capture0;
            ValueA valueA1 = (ValueA) this.capture1;

            ValueA valueA2 = (ValueA) param;
            ValuePair pair = new ValuePair(valueA1, valueA2);
            settable.state.setValue(pair);
            result = Unit.INSTANCE;
            break;
        }
        case 8: {
            ListenerPair listenerPair = (ListenerPair) this.capture0;
            ArrayList list = (ArrayList) this.capture1;

            ScopeReceiver scopeReceiver = (ScopeReceiver) param;
            scopeReceiver.getClass();
            listenerPair.inserts.addAll(scopeReceiver, list);
            result = Unit.INSTANCE;
            break;
        }
        case 7: {
            ListenerPair listenerPair = (ListenerPair) this.capture0;
            List list = (List) this.capture1;

            ScopeReceiver scopeReceiver = (ScopeReceiver) param;
            scopeReceiver.getClass();
            listenerPair.updates.update(scopeReceiver, list);
            result = Unit.INSTANCE;
            break;
        }
        case 6: {
            ResultCallback resultCallback = (ResultCallback) this.capture0;
            ItemsHolder itemsHolder = (ItemsHolder) this.capture1;

            int index = ((Integer) param).intValue();
            // index must lie within the current item list.
            Object itemList = ((ItemList) itemsHolder.itemList.getValue()).get(index);
            result = resultCallback.invoke(itemList);
            break;
        }
        case 5: {
            CoroutineFunction coroutineFunction = (CoroutineFunction) this.capture0;
            ItemsHolder itemsHolder = (ItemsHolder) this.capture1;

            Integer position = (Integer) param;
            int index = position.intValue();
            Object itemList = ((ItemList) itemsHolder.itemList.getValue()).get(index);
            result = coroutineFunction.invoke(itemList, position);
            break;
        }
        case 4: {
            GridState gridState = (GridState) this.capture0;
            StateHolder orientation = (StateHolder) this.capture1;

            LaunchScope launchScope = (LaunchScope) param;
            launchScope.getClass();
            ItemLambda itemLambda = new ItemLambda(gridState, orientation, (byte) 12);
            LaunchScope.launch(launchScope, null, new LambdaWrapper(81856057, true, itemLambda), 3);
            List gridItems = (List) OptionalWrapper.unwrap(((GridUiState) orientation.getValue()).items);
            // An absent item list is treated as empty, giving count 0.
            if (gridItems == null) {
                gridItems = EmptyList.INSTANCE;
            }
            int count = gridItems.size();
            ItemKeyLambda itemKey = new ItemKeyLambda(gridItems, (byte) 19);
            ItemContentLambda itemContent = new ItemContentLambda(gridItems, gridState, orientation, (byte) 5);
            launchScope.items(count, null, itemKey, new LambdaWrapper(802480018, true, itemContent));
            result = Unit.INSTANCE;
            break;
        }
        case 3: {
            StateHolder state = (StateHolder) this.capture0;
            GridHolder gridHolder = (GridHolder) this.capture1;

            CollectScope collectScope = (CollectScope) param;
            collectScope.getClass();
            List list = (List) OptionalWrapper.unwrap(((ListState) state.getValue()).items);
            // An absent list is treated as empty, as in case 4.
            if (list == null) {
                list = EmptyList.INSTANCE;
            }
            int count = list.size();
            ItemKeyLambda itemKey = new ItemKeyLambda(list, (byte) 18);
            ItemContentLambda itemContent = new ItemContentLambda(list, gridHolder, state, (byte) 4);
            collectScope.items.insertItems(count, new LazyItemsDescriptor(null, CollectScope.ITEM_TYPE, itemKey, new LambdaWrapper(-1117249557, true, itemContent)));
            result = Unit.INSTANCE;
            break;
        }
        case 2: {
            StateHolder state = (StateHolder) this.capture0;
            ActionItem actionItem = (ActionItem) this.capture1;

            LaunchScope launchScope = (LaunchScope) param;
            launchScope.getClass();
            ActionLambda lambda = new ActionLambda((byte) 0, actionItem, state);
            LambdaWrapper wrapper = new LambdaWrapper(-1166520528, true, lambda);
            // Both actions are launched in the same scope, first action 0 and then action 1.
            LaunchScope.launch(launchScope, null, wrapper, 3);
            ActionLambda lambda2 = new ActionLambda((byte) 1, actionItem, state);
            wrapper = new LambdaWrapper(1209893543, true, lambda2);
            LaunchScope.launch(launchScope, null, wrapper, 3);
            result = Unit.INSTANCE;
            break;
        }
        case 1: {
            ListenerHolder holder = (ListenerHolder) this.capture0;
            ListenerEvent event = (ListenerEvent) this.capture1;

            ScopeReceiver scopeReceiver = (ScopeReceiver) param;
            scopeReceiver.getClass();
            holder.listeners.dispatch(scopeReceiver, event);
            result = Unit.INSTANCE;
            break;
        }
        // Handles switchId 29, which the three-argument constructor sets.
        default: {
            StateHolder state = (StateHolder) this.capture0;
            MutableValueState offset = (MutableValueState) this.capture1;

            // offsets pack x into the high and y into the low 32 bits
            Offset offsetParam = (Offset) param;
            // For example, an input of (2, 3) with factor 1.5 gives (3, 4.5).
            float factor = ((Number) state.getValue()).floatValue();
            float scaledX = Float.intBitsToFloat((int) (offsetParam.packedValue >> 32)) * factor;
            float scaledY = Float.intBitsToFloat((int) (offsetParam.packedValue & 4294967295L)) * factor;
            // Writes only when the scaled offset differs, which avoids a state update when nothing
            // changed.
            if (Float.intBitsToFloat((int) (((Offset) offset.getValue()).packedValue >> 32)) != scaledX
                    || Float.intBitsToFloat((int) (((Offset) offset.getValue()).packedValue & 4294967295L)) != scaledY) {
                // Repacks with the low half masked so the sign bits of y cannot spill into x.
                long packed = Float.floatToRawIntBits(scaledY) & 4294967295L | (long) Float.floatToRawIntBits(scaledX) << 32;
                offset.setValue(new Offset(packed));
            }
            result = Unit.INSTANCE;
            break;
        }
        case 0: {
            ListHolder holder = (ListHolder) this.capture0;
            Object item = this.capture1;

            Collection collection = (Collection) param;
            collection.getClass();
            boolean removed = holder.remove(item);
            holder.notifyChanged(item);
            // Returns true when the item was not present to remove. The change notice is sent
            // either way.
            result = !removed;
            break;
        }
        }
    }

    (doc)
     * owner is not stored; scale and offset become the captures for the case-29 default branch.
     (end doc)
    public SwitchLambda(ScopeOwner owner, ActionSource scale, MutableValueState offset) {
        this.switchId = (byte) 29;
        this.capture0 = scale;
        this.capture1 = offset;
    }
}
*/
