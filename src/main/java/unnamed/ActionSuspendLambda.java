package unnamed;

import kotlin.collections.EmptyList;
import kotlin.Unit;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * One lambda class serves many call sites: classId picks which body invokeSuspend runs, and
 * receiver holds the object that body acts on, so each id must be paired with a receiver of the
 * type its case casts to.
 */
public final class ActionSuspendLambda extends SuspendLambdaBase implements NoArgFunction
{
    public final byte classId;

    public ActionSuspendLambda(int arity, Object receiver, Class ownerClass, String name, String signature, int lambdaId, byte classId)
    {
        super(arity, receiver, ownerClass, name, signature, lambdaId);
        this.classId = classId;
    }

    @Override
    public final Object invokeSuspend()
    {
        byte classId = this.classId;
        Unit result = Unit.INSTANCE;
        Object target = receiver;

        // Every case returns Unit except case 2, which returns whatever requestFocus returns; any
        // id above 28 falls through to the default case.
        switch (classId)
        {
            case 0:
            {
                StateViewModel vm = (StateViewModel) target;
                MutableState stateFlow = vm.stateFlow;

                // The referral is read once, before the update loop, so the later launch decision
                // uses the same value the loop saw even if the state changes meanwhile.
                String referral = ((ScreenUiState) stateFlow.getValue()).referral;
                Object initialValue;
                ScreenUiState current;
                AccountInfo newAccount;
                // Compare-and-set retry loop: if another writer changes the state between the read
                // and the set, the copy is rebuilt from the fresh value, so no concurrent update
                // is lost.
                do
                {
                    initialValue = stateFlow.getValue();
                    current = (ScreenUiState) initialValue;
                    newAccount = null;
                    // With a blank referral the account falls back to the default; otherwise the
                    // account is cleared and filled in later by the fetch launched below.
                    if (StringChecks.isBlank(referral))
                    {
                        newAccount = new AccountInfo(
                                (AccountData) AccountDefaults.defaultAccount.getValue()
                        );
                    }
                } while (!stateFlow.compareAndSet(initialValue, ScreenUiState.copy(current, newAccount, null, 5)));

                // The fetch runs only after the state update has succeeded, so it never starts
                // from the stale pre-update state.
                if (!StringChecks.isBlank(referral))
                {
                    ScopeLauncher.launch(vm, new RefreshAction(vm, (byte) 1),
                            new DataFetchTask(vm, referral, null, (byte) 28), 1);
                }
                return result;
            }
            case 6:
            {
                EditViewModel vm = (EditViewModel) target;
                AccountState current = (AccountState) vm.stateFlow.getValue();
                AccountModel account = (AccountModel) OptionalWrapper.valueOrNull(current.account);
                if (account != null)
                {
                    CoroutineBuilders.launch(ScopeProvider.scopeOf(vm),
                            null, null, new TaskContinuation(vm, account, null, (byte) 25), 3);
                }
                return result;
            }
            case 14:
            {
                TaskScreen scr = (TaskScreen) target;
                EventSink events = scr.events;
                RouteFactory rf = EnterInviteCode.Companion;
                NamedText codeText = scr.args.code;
                rf.getClass();
                String code = codeText.value;
                EnterInviteCode nav = new EnterInviteCode(code);
                events.send(new EventMessage(nav, false, null, null, 62));
                return result;
            }
            case 24:
            {
                OnboardingViewModel vm = (OnboardingViewModel) target;
                vm.analytics.set("onboarding_shown", "true");
                ContextHolder ctxHolder = vm.contextHolder;

                // The reporting choice is read from the onboarding state before it is stored in
                // preferences.
                boolean sendReports = ((OnboardingState) vm.state.getValue()).reportsEnabled;

                Context appCtx = ctxHolder.context;
                // The name follows the usual default-preferences form, the package name plus
                // "_preferences", in private mode 0.
                String prefName = appCtx.getPackageName() + "_preferences";
                SharedPreferences prefs = appCtx.getSharedPreferences(prefName, 0);
                prefs.getClass();
                SharedPreferences.Editor editor = prefs.edit();
                editor.getClass();
                editor.putBoolean("acra.enable", sendReports);
                // commit writes synchronously, so the flag is on disk before the save action is
                // launched.
                editor.commit();

                CoroutineBuilders.launch(ScopeProvider.scopeOf(vm),
                        null, null, new OnboardingSaveAction(vm, null, (byte) 11), 3);
                return result;
            }
            case 25:
            {
                MutableState state = ((OnboardingViewModel) target).state;
                Object initialValue;
                OnboardingState current;
                do
                {
                    initialValue = state.getValue();
                    current = (OnboardingState) initialValue;
                } while (!state.compareAndSet(initialValue,
                        OnboardingState.copy(current, !current.reportsEnabled, null, null, 13)));
                return result;
            }
            default:
                // The other kinds wait in the comment at the end of this file for their types.
                throw new IllegalStateException("ActionSuspendLambda kind " + classId + " is not in the build (the comment at the end of ActionSuspendLambda.java)");
        }
    }
}

/* Waiting, word for word: the kinds of ActionSuspendLambda whose types are in no file yet (README). Move one into the
 * switch above once its types exist.
import kotlin.collections.EmptyList;
import kotlin.Unit;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class ActionSuspendLambdaPiece2 {
    (invokeSuspend) {
        switch (classId)
        {
            case 1:
            {
                NodeTraversalContext ctx = (NodeTraversalContext) target;
                ObjectSet modified = ctx.modifiedNodes;
                ObjectSet pending = ctx.pendingNodes;

                LayoutNode focusRoot = ctx.focusOwner;
                ModifierNode focusNode = focusRoot.getFocusedNode();

                FocusState inactive = FocusState.Inactive;

                // With no focused node there are no ancestors to visit, so every pending node is
                // simply told it is Inactive.
                if (focusNode == null)
                {
                    // set pending to Inactive
                    {
                        Object[] keys = pending.elements;
                        long[] metadata = pending.metadata;
                        int last = metadata.length - 2;
                        if (last >= 0)
                        {
                            // Walks the hash set's control bytes eight at a time: each long in
                            // metadata packs eight slot bytes, and a byte below 128 marks a full
                            // slot whose key is at keys[idx*8 + k].
                            for (int idx = 0; ; ++idx)
                            {
                                long slot = metadata[idx];
                                // This mask test skips any group of eight whose slots are all
                                // empty or deleted.
                                if ((~slot << 7 & slot & -9187201950435737472L) != -9187201950435737472L)
                                {
                                    // The last group may hold fewer than eight real slots:
                                    // bitCount is 7 when idx equals last and 8 otherwise.
                                    int bitCount = 8 - (~(idx - last) >>> 31);
                                    for (int k = 0; k < bitCount; ++k)
                                    {
                                        if ((slot & 0xFFL) < 128L)
                                        {
                                            ((FocusEventNode) keys[(idx << 3) + k]).onFocusEvent(inactive);
                                        }
                                        slot >>= 8;
                                    }
                                    if (bitCount != 8) break;
                                }
                                if (idx == last) break;
                            }
                        }
                    }
                }
                else if (focusNode.isAttached)
                {
                    // A node that changed in this pass has its focus state recomputed first, so
                    // the state read next is current.
                    if (modified.contains(focusNode))
                    {
                        focusNode.invalidateFocus();
                    }

                    FocusState active = focusNode.getFocusState();

                    // visitAncestors(mask, visitor) inline
                    int visitMask = 0x400 | 0x1000;
                    if (!focusNode.node.isAttached)
                    {
                        Assertions.fail("visitAncestors called on an unattached node");
                    }

                    ModifierNode2 walker = focusNode.node;
                    NodeOwner owner = NodeUtils.requireOwner(focusNode);
                    int depth = 0;
                    while (owner != null)
                    {
                        // An owner's chain is scanned only if its head says some node in it
                        // carries one of the wanted kinds.
                        if ((((ModifierNode2) owner.nodes.head).childMask & visitMask) != 0)
                        {
                            for (ModifierNode2 n = walker; n != null; n = n.parent)
                            {
                                int mask = n.kindMask;
                                if ((mask & visitMask) != 0)
                                {
                                    if ((mask & 0x400) != 0)
                                    {
                                        depth++;
                                    }

                                    if (n instanceof FocusEventNode)
                                    {
                                        FocusEventNode node = (FocusEventNode) n;
                                        if (pending.contains(node))
                                        {
                                            // Only the focused node itself and the nearest
                                            // matching node (depth 1) receive the real state;
                                            // matches further up receive ActiveParent.
                                            if (depth <= 1)
                                            {
                                                node.onFocusEvent(active);
                                            }
                                            else
                                            {
                                                node.onFocusEvent(FocusState.ActiveParent);
                                            }
                                            // Each node that gets its event is removed from
                                            // pending, so the Inactive sweep below does not send
                                            // it a second, conflicting event.
                                            pending.remove(node);
                                        }
                                    }
                                }
                            }
                        }
                        owner = owner.getParent();
                        walker = (owner != null && (owner.nodes != null))
                                ? (TailNode) owner.nodes.tail : null;
                    }

                    // set pending to Inactive
                    {
                        Object[] keys = pending.elements;
                        long[] metadata = pending.metadata;
                        int last = metadata.length - 2;
                        if (last >= 0)
                        {
                            for (int idx = 0; ; ++idx)
                            {
                                long slot = metadata[idx];
                                if ((~slot << 7 & slot & -9187201950435737472L) != -9187201950435737472L)
                                {
                                    int bitCount = 8 - (~(idx - last) >>> 31);
                                    for (int k = 0; k < bitCount; ++k)
                                    {
                                        if ((slot & 0xFFL) < 128L)
                                        {
                                            ((FocusEventNode) keys[(idx << 3) + k]).onFocusEvent(inactive);
                                        }
                                        slot >>= 8;
                                    }
                                    if (bitCount != 8) break;
                                }
                                if (idx == last) break;
                            }
                        }
                    }
                }

                // Focus is cleared when nothing stays focused or the root ended up Inactive after
                // the events were sent.
                if (focusRoot.getFocusedNode() == null || focusRoot.root.getFocusState() == inactive)
                {
                    focusRoot.clearFocus();
                }

                // Both sets are emptied and the flag reset so the next change can schedule a fresh
                // pass.
                modified.clear();
                pending.clear();
                ctx.scheduled = false;

                return result;
            }
            case 2:
                return ModifierNode.requestFocus(((FocusRequest) target).focusNode);
            case 3:
            {
                EventSink sink = ((EventHolder) target).events;
                NoOpAction action = NoOpAction.INSTANCE;
                sink.send(new EventMessage(action, false, null, null, 62));
                return result;
            }
            case 4:
            {
                EventSink sink = ((EventHolder) target).events;
                EmptyFormRoute evt = new EmptyFormRoute(null, null, null, null, null);
                sink.send(new EventMessage(evt, false, null, null, 62));
                return result;
            }
            case 5:
            {
                EventSink sink = ((EventHolder) target).events;
                SelectEvent.Companion.getClass();
                String tag = "select";
                SelectEvent evt = new SelectEvent(tag);
                sink.send(new EventMessage(evt, false, null, null, 62));
                return result;
            }
            case 7:
            {
                FeatureViewModel vm = (FeatureViewModel) target;
                ProfileStateHolder holder = (ProfileStateHolder) vm.profileState.getValue();
                ProfileInfo info = (ProfileInfo) OptionalWrapper.valueOrNull(holder.selected);
                if (info != null)
                {
                    vm.navigator.open(info.getLanguage());
                }
                return result;
            }
            case 8:
            {
                FeatureViewModel vm = (FeatureViewModel) target;
                ProfileStateHolder holder = (ProfileStateHolder) vm.profileState.getValue();
                ProfileInfo info = (ProfileInfo) OptionalWrapper.valueOrNull(holder.selected);
                if (info != null)
                {
                    String lang = info.getLanguage();
                    if (lang != null)
                    {
                        LanguageCatalog catalog = (LanguageCatalog) vm.languages.getValue();
                        vm.navigator.open(catalog.lookup(lang).displayName);
                    }
                }
                return result;
            }
            case 9:
            {
                FeatureViewModel vm = (FeatureViewModel) target;
                vm.getClass();
                CoroutineBuilders.launch(ScopeProvider.scopeOf(vm),
                        null, null, new ProfileLoadAction(vm, null, (byte) 0), 3);
                return result;
            }
            case 10:
            {
                FeatureViewModel vm = (FeatureViewModel) target;
                vm.getClass();
                CoroutineBuilders.launch(ScopeProvider.scopeOf(vm),
                        null, null, new SuspendRefreshAction(vm, null), 3);
                return result;
            }
            case 11:
            {
                FeatureViewModel vm = (FeatureViewModel) target;
                vm.getClass();
                CoroutineBuilders.launch(ScopeProvider.scopeOf(vm),
                        null, null, new ProfileLoadAction(vm, null, (byte) 1), 3);
                return result;
            }
            case 12:
            {
                FeatureViewModel vm = (FeatureViewModel) target;
                ProfileStateHolder holder = (ProfileStateHolder) vm.profileState.getValue();
                ProfileInfo info = (ProfileInfo) OptionalWrapper.valueOrNull(holder.selected);
                if (info != null)
                {
                    // Ten characters, each taken from the decimal digits.
                    String alphabet = "0123456789";
                    int len = 10;
                    String secret = RandomStringGenerator.generate(len, alphabet);
                    ProfileInfo updated = ProfileCopyUtil.copy(info, null, secret,
                            DefaultSettings.instance.currentValue(), 1);
                    ScopeLauncher.launch(vm, null,
                            new TaskContinuation(vm, updated, null, (byte) 28), 3);
                }
                return result;
            }
            case 13:
            {
                TaskScreen scr = (TaskScreen) target;
                scr.getClass();
                ScopeLauncher.launch(scr, null,
                        new StateReducer(scr, null, (byte) 8), 3);
                return result;
            }
            case 15:
                ((ProcessingController) target).reload();
                return result;
            case 16:
            {
                ProcessingController ctrl = (ProcessingController) target;
                ctrl.getClass();
                ScopeLauncher.launch(ctrl, null,
                        new SettingsSaveAction(ctrl, null, (byte) 7), 3);
                return result;
            }
            case 17:
            {
                ProcessingController ctrl = (ProcessingController) target;
                MutableState state = ctrl.uiState;
                Object current;
                Object initialValue;
                do
                {
                    initialValue = state.getValue();
                    current = initialValue;
                } while (!state.compareAndSet(initialValue,
                        SettingsStateData.copy((SettingsStateData) current,
                                null, false, null, null, null, null, false, null, false, 511)));
                return result;
            }
            case 18:
            {
                ProcessingController ctrl = (ProcessingController) target;
                ctrl.getClass();
                CoroutineBuilders.launch(ScopeProvider.scopeOf(ctrl),
                        null, null, new NavigateEvent(ctrl, null, (byte) 8), 3);
                return result;
            }
            case 19:
            {
                ProcessingController ctrl = (ProcessingController) target;
                EventSink events = ctrl.events;
                String url = ctrl.args.url;
                ExternalLinkEvent evt = new ExternalLinkEvent(url);
                events.send(new EventMessage(evt, false, null, null, 62));
                return result;
            }
            case 20:
            {
                ProcessingController ctrl = (ProcessingController) target;
                EventSink events = ctrl.events;
                ShareEvent evt = new ShareEvent(ctrl.args.url);
                events.send(new EventMessage(evt, false, null, null, 62));
                return result;
            }
            case 21:
            {
                EventSink sink = ((ProcessingController) target).events;
                DismissEvent evt = DismissEvent.INSTANCE;
                sink.send(new EventMessage(evt, false, null, null, 62));
                return result;
            }
            case 22:
                ((ProcessingController) target).reload();
                return result;
            case 23:
            {
                ProcessingController ctrl = (ProcessingController) target;
                MutableState state = ctrl.uiState;
                Object current;
                Object initialValue;
                do
                {
                    initialValue = state.getValue();
                    current = initialValue;
                } while (!state.compareAndSet(initialValue,
                        SettingsStateData.copy((SettingsStateData) current,
                                null, false, null, null, null, null, false, null, true, 511)));
                return result;
            }
            case 26:
            {
                CatalogViewModel vm = (CatalogViewModel) target;
                EventSink events = vm.events;
                UriFactory uf = OpenUriEvent.Companion;
                AboutRoute route = vm.route;
                NamedText text = route.text;
                uf.getClass();
                String urlStr = text.value;
                OpenUriEvent evt = new OpenUriEvent(urlStr);
                events.send(new EventMessage(evt, false, null, null, 62));
                return result;
            }
            case 27:
                ((CatalogViewModel) target).getClass();
                return result;
            case 28:
            {
                CatalogViewModel vm = (CatalogViewModel) target;
                MutableState state = vm.state;
                Object current;
                Object initialValue;
                do
                {
                    initialValue = state.getValue();
                    current = initialValue;
                } while (!state.compareAndSet(initialValue,
                        AboutState.copy((AboutState) current,
                                null, null, false, false, null, null, null, null, true, null, 3071)));
                return result;
            }
            default:
            {
                CatalogViewModel vm = (CatalogViewModel) target;
                EventSink events = vm.events;
                ResultFactory rf = ResultState.Companion;
                AboutRoute route = vm.route;
                NamedText text = route.text;
                AboutState aboutState = (AboutState) vm.uiState.flow.getValue();
                ItemList itemList = (ItemList) OptionalWrapper.valueOrNull(aboutState.payload);
                Collection empty = EmptyList.INSTANCE;
                // Stays null when there is no payload, which leads to an empty list below.
                List flattened = null;
                if (itemList != null)
                {
                    Collection ungroupedRefs = itemList.refs;
                    if (ungroupedRefs == null) {
                        ungroupedRefs = empty;
                    }

                    Iterable groups = itemList.groups;
                    Iterable itemGroups = (groups != null) ? groups : empty;

                    ArrayList allGrouped = new ArrayList();
                    for (Object grp : itemGroups)
                    {
                        ItemGroup group = (ItemGroup) grp;
                        Collection refs = group.refs;
                        if (refs == null) refs = empty;
                        ListAppender.addAll(allGrouped, refs);
                    }

                    // Ungrouped refs come first, followed by the refs of every group in group
                    // order; missing lists count as empty.
                    flattened = ListUtils2.plus(ungroupedRefs, allGrouped);
                }

                Collection refsList = flattened != null ? flattened : empty;

                // At most the first 20 refs go into the result.
                List limited = ListUtils2.take(refsList, 20);

                ResultData data = new ResultData(text, limited);
                rf.getClass();
                ResultState resultState = ResultFactory.create(null, data);
                events.send(new EventMessage(resultState, false, null, null, 62));
                return result;
            }
        }
    }
}
*/
