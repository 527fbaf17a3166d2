package unnamed;

import kotlin.collections.EmptyList;
import kotlin.Unit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * One task class for many view-model actions; opcode picks the action and the receiver type it
 * casts to.
/**
 * Second piece of ActionTask: the opcodes whose types are in no file yet or not joined yet (CatalogViewModel's
 * mutableState/args/events, HomeViewModel, LibraryViewModel, ChartViewModel, SearchViewModel, ProfileViewModel,
 * SheetController, AddItemViewModel). Move each case into the switch of src/main/java/unnamed/ActionTask.java once
 * its types exist; the last one was the switch's default (opcodes above 28). Not in the build.
 */
final class ActionTaskPiece2 {
    /*execute*/ {
        switch (opcode) {
            case 6: {
                CatalogViewModel catalogViewModel3 = (CatalogViewModel) target;
                EventChannel channel3 = catalogViewModel3.events;
                // Opens the catalog route for the current item name.
                CatalogRoute route = CatalogRouteCompanion.create(CatalogRoute.Companion, catalogViewModel3.args.name, 2);
                channel3.send(new EventMessage(route, false, null, null, 62));
                return unit;
            }
            case 9: {
                StateHolder state = ((HomeViewModel) target).mutableState;
                Object value;
                while (!state.compareAndSet(value = state.getValue(), HomeState.copy((HomeState) value, null, false, null, null, false, 23))) {}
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
            default: {
                AddItemViewModel addItemViewModel = (AddItemViewModel) target;
                Pager pager = ((AddItemState) addItemViewModel.uiState.getValue()).pager;
                // With no pager nothing happens.
                if (pager != null) {
                    CoroutineBuilders.launch(ScopeProvider.scopeOf(addItemViewModel), null, null, new OnboardingSaveAction(addItemViewModel, pager, null, (byte) 20), 3);
                }
                return unit;
            }
        }
    }
}
