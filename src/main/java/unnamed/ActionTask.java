/*
 * Runs one of several screen actions against the receiver held by SuspendLambdaBase, with the
 * opcode byte given at construction choosing the case. Each case casts the receiver to the view
 * model it expects. It then rewrites that model's state through a compare-and-set retry loop,
 * sends a navigation or message event, delivers picked links or publications through
 * ResultDelivery, or launches a save coroutine in the model's scope. The opcode and receiver must
 * agree, because a receiver of another type fails with ClassCastException at the cast. Handled
 * paths return Unit, except the early exits of opcodes 8 and 15, which return null.
 */
package unnamed;

import kotlin.Unit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.EmptyList;

/**
 * Keeps no data of its own beyond opcode; everything execute touches is reached through the
 * inherited receiver.
 */
public final class ActionTask extends SuspendLambdaBase implements ResourceSource {
    /**
     * Chooses the case in execute: 0 to 5, 7 to 11 and 15 have cases of their own, and any value
     * below 0 or above 28 falls to the default AddItemViewModel save.
     */
    public final byte opcode;

    /**
     * The first six arguments go to SuspendLambdaBase unchanged; op is stored in a final field, so
     * an instance performs the same action every time execute runs.
     */
    public ActionTask(int arity, Object ctx, Class instance, String methodName, String returnType, int mods, byte op) {
        super(arity, ctx, instance, methodName, returnType, mods);
        this.opcode = op;
    }

    @Override
    public final Object execute() {
        // Case 5 uses this to hold the chosen link, and cases 8 and 15 return it on their early
        // exits, which is why those exits yield null instead of Unit.
        Object result = null;
        Unit unit = Unit.INSTANCE;
        // Inherited from SuspendLambdaBase; each case casts it to the type that case works on.
        Object target = receiver;
        switch (opcode) {
            case 0: {
                // Case 0 rewrites the catalog UI state in place.
                MutableState state = ((CatalogViewModel) target).uiState;
                Object value;
                // Rereads and rebuilds the copy until compareAndSet succeeds, so a change made by
                // another writer between the read and the write is not overwritten. This copy
                // passes an empty string where case 2 passes null.
                while (!state.compareAndSet(value = state.getValue(),
                        AboutState.copy((AboutState) value, null, null, false, false, null, null, null, "", false, null, 3327))) {}
                return unit;
            }
            case 1: {
                ((CatalogViewModel) target).getClass();
                return unit;
            }
            case 2: {
                MutableState state = ((CatalogViewModel) target).uiState;
                Object value;
                while (!state.compareAndSet(value = state.getValue(),
                        AboutState.copy((AboutState) value, null, null, false, false, null, null, null, null, false, null, 3071))) {}
                return unit;
            }
            case 3: {
                ((CatalogViewModel) target).getClass();
                return unit;
            }
            case 4: {
                // Case 4 gathers the feed entries whose positions are in the selection and hands
                // them, with the item name, to ResultDelivery.
                CatalogViewModel catalogViewModel = (CatalogViewModel) target;
                Store store = catalogViewModel.uiStateFlow;
                EventSink channel = catalogViewModel.eventSink;
                // resultBus, eventSink and locatorState are read up front and passed to
                // ResultDelivery by both branches.
                ResultBus resultBus = catalogViewModel.resultBus;
                // Selection sets come from uiState, while the feed comes from uiStateFlow.state,
                // two separate sources read once each.
                AboutState value = (AboutState) catalogViewModel.uiState.getValue();
                PlayerItem playerItem = catalogViewModel.locatorState;
                CatalogFeed catalogFeed = playerItem.feed;
                NamedText namedText = playerItem.name;
                // kind is -1 with no feed, 1 for CatalogFeed.PUBLICATION and 2 for any other feed
                // type; with -1 neither branch below runs and nothing is delivered.
                int kind;
                if (catalogFeed == null) {
                    kind = -1;
                } else {
                    kind = catalogFeed == CatalogFeed.PUBLICATION ? 1 : 2;
                }
                // Shared fallback for every absent list, so a missing feed, item list or group
                // contents turns into an empty result rather than null.
                List empty = EmptyList.INSTANCE;
                if (kind != 1) {
                    if (kind == 2) {
                        // Navigation branch. valueOrNull turns an absent feed into null, and that
                        // path still delivers an empty link list.
                        ListHandler itemList = (ListHandler) OptionalWrapper.valueOrNull(((AboutState) store.state.getValue()).feed);
                        List picked;
                        if (itemList != null) {
                            Collection collection = (Collection) value.selectedFeedItems;
                            // Throws NullPointerException if selectedFeedItems is null, before any
                            // filtering starts.
                            collection.getClass();
                            // Top-level entries are keyed LinkPosition(-1, index); -1 cannot clash
                            // with a group key because group indices start at 0.
                            Iterable infos = itemList.navigations;
                            Collection chosen;
                            if (infos != null) {
                                ArrayList filtered = new ArrayList<>();
                                chosen = filtered;
                                int index = 0;
                                for (Object item : infos) {
                                    int next = index + 1;
                                    // index turns negative only after wrapping past
                                    // Integer.MAX_VALUE; the action then ends with an exception
                                    // instead of testing wrapped positions.
                                    if (index < 0) {
                                        CollectionsKt2.throwIndexOverflow();
                                        throw null;
                                    }
                                    // Matches when the set holds an equal LinkPosition. Example:
                                    // with selection {LinkPosition(-1, 0), LinkPosition(1, 2)},
                                    // only top-level entry 0 is kept here; the other key picks the
                                    // third link of the second group below.
                                    if (collection.contains(new LinkPosition(-1, index))) {
                                        filtered.add(item);
                                    }
                                    index = next;
                                }
                            } else {
                                chosen = null;
                            }
                            if (chosen == null) {
                                chosen = empty;
                            }
                            // Groups are walked in order and all their matches go into one list,
                            // so the result keeps feed order: top-level entries, then group 0,
                            // group 1 and so on.
                            Iterable groups = itemList.groups;
                            Iterable grouped;
                            if (groups != null) {
                                ArrayList all = new ArrayList<>();
                                int groupIndex = 0;
                                for (Object group : groups) {
                                    int nextGroup = groupIndex + 1;
                                    if (groupIndex < 0) {
                                        CollectionsKt2.throwIndexOverflow();
                                        throw null;
                                    }
                                    // A group whose links are null adds nothing, but groupIndex
                                    // still advances, so later groups keep their keys.
                                    Iterable groupInfos = ((FeedGroup) group).links;
                                    Iterable matches;
                                    if (groupInfos != null) {
                                        ArrayList found = new ArrayList<>();
                                        matches = found;
                                        int index = 0;
                                        for (Object item : groupInfos) {
                                            int next = index + 1;
                                            if (index < 0) {
                                                CollectionsKt2.throwIndexOverflow();
                                                throw null;
                                            }
                                            if (collection.contains(new LinkPosition(groupIndex, index))) {
                                                found.add(item);
                                            }
                                            index = next;
                                        }
                                    } else {
                                        matches = null;
                                    }
                                    if (matches == null) {
                                        matches = empty;
                                    }
                                    ListAppender.addAll(all, matches);
                                    groupIndex = nextGroup;
                                }
                                grouped = all;
                            } else {
                                grouped = null;
                            }
                            // Joins top-level and grouped matches; the example selection above
                            // gives [top-level entry 0, link 2 of group 1].
                            picked = ListUtils2.plus(chosen, grouped == null ? empty : grouped);
                        } else {
                            picked = null;
                        }
                        List links = picked != null ? picked : empty;
                        // Navigation matches travel as LinkResultData and publications below as
                        // ResultData; both carry the name from locatorState, and this branch
                        // delivers even when the list is empty.
                        ResultDelivery.deliver(resultBus, playerItem, channel, new LinkResultData(namedText, links));
                    }
                } else {
                    // Publication branch: the same two-level filtering, applied to publications
                    // and the selectedPublications set.
                    ListHandler itemList = (ListHandler) OptionalWrapper.valueOrNull(((AboutState) store.state.getValue()).feed);
                    List picked;
                    if (itemList != null) {
                        // Throws NullPointerException if selectedPublications is null.
                        Collection collection = (Collection) value.selectedPublications;
                        collection.getClass();
                        Iterable requests = itemList.publications;
                        Collection chosen;
                        if (requests != null) {
                            ArrayList filtered = new ArrayList<>();
                            chosen = filtered;
                            int index = 0;
                            for (Object item : requests) {
                                int next = index + 1;
                                if (index < 0) {
                                    CollectionsKt2.throwIndexOverflow();
                                    throw null;
                                }
                                // Uses the same key scheme as navigation entries but a separate
                                // selection set, so a key held in selectedFeedItems never picks a
                                // publication.
                                if (collection.contains(new LinkPosition(-1, index))) {
                                    filtered.add(item);
                                }
                                index = next;
                            }
                        } else {
                            chosen = null;
                        }
                        if (chosen == null) {
                            chosen = empty;
                        }
                        Iterable groups = itemList.groups;
                        Iterable grouped;
                        if (groups != null) {
                            ArrayList all = new ArrayList<>();
                            int groupIndex = 0;
                            for (Object group : groups) {
                                int nextGroup = groupIndex + 1;
                                if (groupIndex < 0) {
                                    CollectionsKt2.throwIndexOverflow();
                                    throw null;
                                }
                                // Reads each group's publications rather than its links; a null
                                // list adds nothing while groupIndex still advances.
                                Iterable groupRequests = ((FeedGroup) group).publications;
                                Iterable matches;
                                if (groupRequests != null) {
                                    ArrayList found = new ArrayList<>();
                                    matches = found;
                                    int index = 0;
                                    for (Object item : groupRequests) {
                                        int next = index + 1;
                                        if (index < 0) {
                                            CollectionsKt2.throwIndexOverflow();
                                            throw null;
                                        }
                                        if (collection.contains(new LinkPosition(groupIndex, index))) {
                                            found.add(item);
                                        }
                                        index = next;
                                    }
                                } else {
                                    matches = null;
                                }
                                if (matches == null) {
                                    matches = empty;
                                }
                                ListAppender.addAll(all, matches);
                                groupIndex = nextGroup;
                            }
                            grouped = all;
                        } else {
                            grouped = null;
                        }
                        picked = ListUtils2.plus(chosen, grouped == null ? empty : grouped);
                    } else {
                        picked = null;
                    }
                    // As in the navigation branch, an absent feed still yields a delivery, with an
                    // empty list.
                    List requestList = picked != null ? picked : empty;
                    ResultDelivery.deliver(resultBus, playerItem, channel, new ResultData(namedText, requestList));
                }
                return unit;
            }
            case 5: {
                CatalogViewModel catalogViewModel2 = (CatalogViewModel) target;
                PlayerItem playerItem2 = catalogViewModel2.locatorState;
                // Case 5 reads the feed from uiStateFlow.state; with no feed nothing happens and
                // no message is sent.
                ListHandler itemList3 = (ListHandler) OptionalWrapper.valueOrNull(((AboutState) catalogViewModel2.uiStateFlow.state.getValue()).feed);
                if (itemList3 != null) {
                    // select returns one of the feed's links or null. The copy keeps href, type
                    // and rel and fills a null title from the feed title, so an untitled link in a
                    // feed titled News goes out titled News.
                    LicenseInfo link = LinkSelector.select(itemList3.links);
                    if (link != null) {
                        String title = link.title;
                        result = link.copy(link.href, link.type, link.rel, title == null ? itemList3.title : title);
                    }
                    // result is still null only when select found no link, which sends the message
                    // instead of a delivery.
                    if (result == null) {
                        // intentSender is cast to EventChannelHolder to reach its events sink.
                        RequestSink messageSink = ((EventChannelHolder) catalogViewModel2.intentSender).events;
                        MessageEvent event = new MessageEvent("This feed has no link of its own");
                        // The message goes out as a plain MessageEvent on that sink; nothing is
                        // delivered to the result bus.
                        messageSink.send(event);
                    } else {
                        ResultBus resultBus2 = catalogViewModel2.resultBus;
                        EventSink channel2 = catalogViewModel2.eventSink;
                        NamedText namedText2 = playerItem2.name;
                        // A one-element list in the same LinkResultData shape as case 4's
                        // navigation branch.
                        List links = CollectionsKt2.listOf(result);
                        ResultDelivery.deliver(resultBus2, playerItem2, channel2, new LinkResultData(namedText2, links));
                    }
                }
                return unit;
            }
            case 7: {
                PlaylistViewModel playlistViewModel = (PlaylistViewModel) target;
                StateHolder state = playlistViewModel.mutableState;
                // Case 7 trims the url before the blank check, so a url of only spaces counts as
                // blank, and the trimmed text is what gets saved.
                String url = StringChecks.trim(((PlaylistState) state.getValue()).url).toString();
                if (StringChecks.isBlank(url)) {
                    Object value;
                    // Blank url: sets PlaylistState.REQUIRED through the compare-and-set retry and
                    // launches nothing.
                    while (!state.compareAndSet(value = state.getValue(),
                            PlaylistState.copy((PlaylistState) value, null, null, null, null,
                                    PlaylistState.REQUIRED, null, false, 239))) {}
                } else {
                    // Non-blank url: starts ContentSaveAction in the view model's scope with the
                    // trimmed url.
                    CoroutineBuilders.launch(ScopeProvider.scopeOf(playlistViewModel), null, null, new ContentSaveAction(playlistViewModel, url, null, (byte) 12), 3);
                }
                return unit;
            }
            case 8: {
                PlaylistViewModel playlistViewModel2 = (PlaylistViewModel) target;
                StateHolder state = playlistViewModel2.mutableState;
                // Case 8 reads one state value and takes title, url, description and image from
                // it, so all four belong to the same state.
                PlaylistState value2 = (PlaylistState) state.getValue();
                String str = value2.title;
                String str2 = value2.url;
                // isBlank on the untrimmed title already treats whitespace-only text as blank;
                // then REQUIRED is set and nothing is posted or sent.
                if (StringChecks.isBlank(str)) {
                    Object current;
                    while (!state.compareAndSet(current = state.getValue(),
                            PlaylistState.copy((PlaylistState) current, null, null, null, null, null,
                                    PlaylistState.REQUIRED, false, 223))) {}
                } else {
                    String titleText = StringChecks.trim(value2.title).toString();
                    String description = StringChecks.trim(value2.description).toString();
                    // Title and description are trimmed; a blank description becomes null, so one
                    // made only of spaces leaves the metadata with no description.
                    PublicationLicense metadata = new PublicationLicense(titleText, null, null, StringChecks.isBlank(description) ? null : description);
                    List rels = CollectionsKt2.listOf("self");
                    // The untrimmed url becomes the single self link, typed text/html.
                    List j3 = CollectionsKt2.listOf(new LicenseInfo(32760, str2, "text/html", rels));
                    String imageUrl = value2.imageUrl;
                    List images = imageUrl != null ? CollectionsKt2.listOf(new LicenseInfo(32762, imageUrl, "image/*", null)) : null;
                    LicenseRequest licenseRequest3 = new LicenseRequest(metadata, j3, images);
                    ResultDestination destination = playlistViewModel2.navArgs.resultDest;
                    // The destination supplies the result key and the route to pop to, so without
                    // it the problem is reported and null is returned, with nothing posted and no
                    // navigation.
                    if (destination == null) {
                        ValidationUtils.report("resultDest is null", "");
                        return result;
                    }
                    ResultBus resultBus3 = playlistViewModel2.resultBus;
                    String key = destination.getKey();
                    // The result is named by a Ktor Url built from the untrimmed url string.
                    ResultData data = new ResultData(new NamedText(io.ktor.http.URLUtilsKt.Url(str2)), CollectionsKt2.listOf(licenseRequest3));
                    // Posted with the current time before the pop event goes out, so the result is
                    // already on the bus when navigation back is requested.
                    resultBus3.results.post(new ResultEvent(key, System.currentTimeMillis(), data));
                    // destination is cast to NavRequest to read its route.
                    playlistViewModel2.events.send(new EventMessage(new PopEvent(((NavRequest) destination).route), false, null, null, 62));
                }
                result = unit;
                return result;
            }
            case 9: {
                StateHolder state = ((HomeViewModel) target).mutableState;
                Object value;
                // Case 9 clears a HomeState flag with the same retry loop; case 10 below only
                // calls closeDialogs.
                while (!state.compareAndSet(value = state.getValue(), HomeState.copy((HomeState) value, null, false, null, null, false, 23))) {}
                return unit;
            }
            case 10: {
                ((HomeViewModel) target).closeDialogs();
                return unit;
            }
            case 11: {
                HomeViewModel homeViewModel = (HomeViewModel) target;
                // closeDialogs runs first; then a PickerRoute for CatalogFeed.PUBLICATION is sent,
                // built from a request holding the home route and the key result_learning_unit.
                homeViewModel.closeDialogs();
                EventSink channel = homeViewModel.events;
                ItemIdFactory factory = PickerRoute.Companion;
                NavRequest request = new NavRequest(homeViewModel.route, "result_learning_unit");
                factory.getClass();
                PickerRoute pickerRoute = ItemIdFactory.create(request, CatalogFeed.PUBLICATION);
                channel.send(new EventMessage(pickerRoute, false, null, null, 62));
                return unit;
            }
            case 15: {
                HomeViewModel homeViewModel4 = (HomeViewModel) target;
                StateHolder state = homeViewModel4.mutableState;
                // Case 15 needs a feed; without one the problem is reported and null is returned.
                ItemList itemList4 = ((HomeState) state.getValue()).feed;
                if (itemList4 != null) {
                    save: {
                        // A blank metadata title sets PlaylistState.REQUIRED in HomeState. The
                        // save is then skipped only if the state read back through getUiState has
                        // a non-null error; otherwise it still goes ahead.
                        if (StringChecks.isBlank(itemList4.getMetadata().getTitle())) {
                            Object value;
                            while (!state.compareAndSet(value = state.getValue(),
                                    HomeState.copy((HomeState) value, null, false,
                                            PlaylistState.REQUIRED, null, false, 27))) {}
                            // A validation error is showing: skip saving
                            if (((HomeState) homeViewModel4.getUiState().getValue()).error != null) {
                                break save;
                            }
                        }
                        // ContentSaveAction gets the feed object here, whereas case 7 passes a url
                        // string with a different trailing byte.
                        CoroutineBuilders.launch(ScopeProvider.scopeOf(homeViewModel4), null, null, new ContentSaveAction(homeViewModel4, itemList4, null, (byte) 14), 3);
                    }
                    result = unit;
                } else {
                    ValidationUtils.report("onClickSave called but feed is null", "");
                }
                return result;
            }
            case 6: case 12: case 13: case 14: case 16: case 17: case 18: case 19: case 20: case 21: case 22: case 23: case 24: case 25: case 26: case 27: case 28:
                // These opcodes wait in the comment at the end of this file for their types.
                throw new IllegalStateException("ActionTask opcode " + opcode + " is not in the build (the comment at the end of ActionTask.java)");
            default: {
                AddItemViewModel addItemViewModel = (AddItemViewModel) target;
                // Default case, reached by every opcode without its own case: launches
                // OnboardingSaveAction with the current pager, or does nothing when the pager is
                // null.
                ListItem pager = ((AddItemState) addItemViewModel.uiState.getValue()).pager;
                if (pager != null) {
                    CoroutineBuilders.launch(ScopeProvider.scopeOf(addItemViewModel), null, null, new OnboardingSaveAction(addItemViewModel, pager, null, (byte) 20), 3);
                }
                return unit;
            }
        }
    }
}

/* Waiting, word for word: the kinds of ActionTask whose types are in no file yet (README). Move one into the
 * switch above once its types exist.
import kotlin.collections.EmptyList;
import kotlin.Unit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class ActionTaskPiece2 {
    (execute) {
        switch (opcode) {
            case 6: {
                CatalogViewModel catalogViewModel3 = (CatalogViewModel) target;
                EventChannel channel3 = catalogViewModel3.events;
                // Opens the catalog route for the current item name.
                CatalogRoute route = CatalogRouteCompanion.create(CatalogRoute.Companion, catalogViewModel3.args.name, 2);
                channel3.send(new EventMessage(route, false, null, null, 62));
                return unit;
            }
            case 12: {
                HomeViewModel homeViewModel2 = (HomeViewModel) target;
                homeViewModel2.closeDialogs();
                EventChannel channel = homeViewModel2.events;
                EncodedRouteCompanion companion = EncodedRoute.Companion;
                NavRequest request = new NavRequest(homeViewModel2.route, "result_learning_unit");
                companion.getClass();
                // The request is sent encoded as a string route instead of a typed route.
                String encoded = RouteEncoder.encode(request);
                channel.send(new EventMessage(new EncodedRoute(encoded), false, null, null, 62));
                return unit;
            }
            case 13: {
                StateHolder state = ((HomeViewModel) target).mutableState;
                Object value;
                // Opcodes 13 and 14 only flip the same flag, to true and to false.
                while (!state.compareAndSet(value = state.getValue(), HomeState.copy((HomeState) value, null, true, null, null, false, 29))) {}
                return unit;
            }
            case 14: {
                StateHolder state = ((HomeViewModel) target).mutableState;
                Object value;
                while (!state.compareAndSet(value = state.getValue(), HomeState.copy((HomeState) value, null, false, null, null, false, 29))) {}
                return unit;
            }
            case 16: {
                EventChannel channel = ((LibraryViewModel) target).events;
                CatalogRoute route = CatalogRouteCompanion.create(CatalogRoute.Companion, null, 3);
                channel.send(new EventMessage(route, false, null, null, 62));
                return unit;
            }
            case 17: {
                EventChannel channel3 = ((LibraryViewModel) target).events;
                channel3.send(new EventMessage(NavigateBack.INSTANCE, false, null, null, 62));
                return unit;
            }
            case 18: {
                ChartViewModel chartViewModel = (ChartViewModel) target;
                // The selection is saved before navigating back, so it is kept when the screen
                // closes.
                chartViewModel.repository.save(((ChartState) chartViewModel.uiState.getValue()).selection);
                chartViewModel.events.send(new EventMessage(NavigateBack.INSTANCE, false, null, null, 62));
                return unit;
            }
            case 19: {
                ChartViewModel chartViewModel2 = (ChartViewModel) target;
                chartViewModel2.getClass();
                CoroutineBuilders.launch(ScopeProvider.scopeOf(chartViewModel2), null, null, new ChartTask(chartViewModel2, null, (byte) 2), 3);
                return unit;
            }
            case 20: {
                ChartViewModel chartViewModel3 = (ChartViewModel) target;
                chartViewModel3.getClass();
                CoroutineBuilders.launch(ScopeProvider.scopeOf(chartViewModel3), null, null, new ChartTask(chartViewModel3, null, (byte) 1), 3);
                return unit;
            }
            case 21: {
                ChartViewModel chartViewModel4 = (ChartViewModel) target;
                chartViewModel4.getClass();
                CoroutineBuilders.launch(ScopeProvider.scopeOf(chartViewModel4), null, null, new ProfileLaunch(chartViewModel4, null, (byte) 14), 3);
                return unit;
            }
            case 22: {
                SearchViewModel searchViewModel = (SearchViewModel) target;
                String str3 = ((SearchState) searchViewModel.uiState.source.getValue()).query;
                // A blank query sets the empty-query message instead of starting a search.
                if (StringChecks.isBlank(str3)) {
                    StateHolder state = searchViewModel.mutableState;
                    Object value;
                    do {
                        value = state.getValue();
                    } while (!state.compareAndSet(value, SearchState.copy((SearchState) value, null,
                            new Account((AccountSource) SearchResources.emptyQuery.getValue()), false, 5)));
                } else {
                    ScopeLauncher.launchIn(searchViewModel, null, new Coroutine(str3, searchViewModel, null, (byte) 12), 3);
                }
                return unit;
            }
            case 23: {
                EventChannel channel4 = ((SearchViewModel) target).events;
                SelectEvent.Companion.getClass();
                channel4.send(new EventMessage(new SelectEvent("manage"), false, null, null, 62));
                return unit;
            }
            case 24: {
                ProfileViewModel profileViewModel = (ProfileViewModel) target;
                EventChannel channel5 = profileViewModel.events;
                ProfileRouteCompanion companion = ProfileRoute.Companion;
                ProfileArgs args = profileViewModel.args;
                NamedText name = args.name;
                ProfileKey key = args.key;
                companion.getClass();
                channel5.send(new EventMessage(ProfileRouteCompanion.create(name, key), false, null, null, 62));
                return unit;
            }
            case 25: {
                ProfileViewModel profileViewModel2 = (ProfileViewModel) target;
                // The draft is read now, so edits made after the click are not in this save.
                ProfileDraft draft = (ProfileDraft) profileViewModel2.draft.getValue();
                CoroutineBuilders.launch(ScopeProvider.scopeOf(profileViewModel2), null, null, new ProfileLaunch(profileViewModel2, draft, null, (byte) 16), 3);
                return unit;
            }
            case 26: {
                ((ProfileViewModel) target).events.send(new EventMessage(DismissEvent.INSTANCE, false, null, null, 62));
                return unit;
            }
            case 27: {
                ((SheetController) target).host.show(new SheetState(false, SheetMode.DEFAULT));
                return unit;
            }
            case 28: {
                ((SheetController) target).host.show(new SheetState(false, SheetMode.DEFAULT));
                return unit;
            }
        }
    }
}
*/
