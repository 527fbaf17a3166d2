package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.navigation.NavBackStackEntry;
import world.respect.AppUiStateHolder;

/**
 * Dispatches on id to bind one destination's view model and render its screen; one class serves
 * all destinations so only id picks the behaviour.
 */
public final class ViewModelBinder implements um2 {
    public final byte id;
    public final em2 content;
    public final AppUiStateHolder stateHolder;

    /**
     * The two constructors differ only in argument order and store the same three fields.
     */
    public ViewModelBinder(em2 content, AppUiStateHolder stateHolder, byte id) {
        this.id = id;
        this.content = content;
        this.stateHolder = stateHolder;
    }

    public ViewModelBinder(AppUiStateHolder stateHolder, em2 content, byte id) {
        this.id = id;
        this.stateHolder = stateHolder;
        this.content = content;
    }

    @Override
    public final Object j(Object obj, Object obj2, Object obj3, Object obj4) {
        // The four arguments are cast without checks, so a caller passing other types fails here
        // with ClassCastException.
        AnimatedContentScope navEntry = (AnimatedContentScope) obj;
        NavBackStackEntry navController = (NavBackStackEntry) obj2;
        yn2 composer = (yn2) obj3;
        Integer changed = (Integer) obj4;
        // Each id is one destination: resolve its view model from the current owner, bind it and render its screen.
        switch (id) {
            case 3: {
                h28 findOwner = ExceptionFactory.findOwner(changed, navEntry, navController, composer);
                if (findOwner != null) {
                    lf1 factoryFor = FactoryProvider.factoryFor(findOwner);
                    mj6 extrasFor = ExtrasProvider.extrasFor(composer);
                    // Same sequence as destination 0, resolving SettingsViewModel instead.
                    ScopeLauncher viewModel = (ScopeLauncher) ViewModelLookup.get(st5.a(SettingsViewModel.class), findOwner.f(), factoryFor, extrasFor);
                    ScopeBinder.bind(viewModel.navCommand, this.content, composer, 0);
                    StateBinder.bind(this.stateHolder, viewModel.appUiState, composer, 8);
                    SettingsRenderer.render((SettingsViewModel) viewModel, composer, 8);
                } else {
                    Preconditions.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return null;
                }
                return nt7.a;
            }
            case 7: {
                h28 findOwner = ExceptionFactory.findOwner(changed, navEntry, navController, composer);
                if (findOwner != null) {
                    lf1 factoryFor = FactoryProvider.factoryFor(findOwner);
                    mj6 extrasFor = ExtrasProvider.extrasFor(composer);
                    // Same sequence as destination 0, resolving HomeViewModel instead.
                    ScopeLauncher viewModel = (ScopeLauncher) ViewModelLookup.get(st5.a(HomeViewModel.class), findOwner.f(), factoryFor, extrasFor);
                    ScopeBinder.bind(viewModel.navCommand, this.content, composer, 0);
                    StateBinder.bind(this.stateHolder, viewModel.appUiState, composer, 8);
                    HomeRenderer.render((HomeViewModel) viewModel, composer, 8);
                } else {
                    Preconditions.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return null;
                }
                return nt7.a;
            }
            case 13: {
                h28 findOwner = ExceptionFactory.findOwner(changed, navEntry, navController, composer);
                if (findOwner != null) {
                    lf1 factoryFor = FactoryProvider.factoryFor(findOwner);
                    mj6 extrasFor = ExtrasProvider.extrasFor(composer);
                    // Same sequence as destination 0, resolving AccountViewModel (MainViewModel in the build: it launches
                    // MultiStepCoroutine step 2, whose captured object is AccountViewModel) instead.
                    ScopeLauncher viewModel = (ScopeLauncher) ViewModelLookup.get(st5.a(MainViewModel.class), findOwner.f(), factoryFor, extrasFor);
                    ScopeBinder.bind(viewModel.navCommand, this.content, composer, 0);
                    StateBinder.bind(this.stateHolder, viewModel.appUiState, composer, 8);
                    AccountRenderer.render((MainViewModel) viewModel, composer, 8);
                } else {
                    Preconditions.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return null;
                }
                return nt7.a;
            }
            case 20: {
                h28 findOwner = ExceptionFactory.findOwner(changed, navEntry, navController, composer);
                if (findOwner != null) {
                    lf1 factoryFor = FactoryProvider.factoryFor(findOwner);
                    mj6 extrasFor = ExtrasProvider.extrasFor(composer);
                    // Same sequence as destination 0, resolving EditViewModel instead.
                    ScopeLauncher viewModel = (ScopeLauncher) ViewModelLookup.get(st5.a(EditViewModel.class), findOwner.f(), factoryFor, extrasFor);
                    ScopeBinder.bind(viewModel.navCommand, this.content, composer, 0);
                    StateBinder.bind(this.stateHolder, viewModel.appUiState, composer, 8);
                    EditRenderer.render((EditViewModel) viewModel, composer, 8);
                } else {
                    Preconditions.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return null;
                }
                return nt7.a;
            }
            default:
                // The other destinations wait for their view models and renderers in the comment at the end of this file.
                throw new IllegalStateException("ViewModelBinder kind " + id + " is not in the build (the comment at the end of ViewModelBinder.java)");
        }
    }
}

/* Waiting, word for word: the destinations of ViewModelBinder whose view models and renderers are in no file yet
 * (README). Move one into the switch above once they exist, as destination 20 is: aj is navigation-compose's
 * AnimatedContentScope and ie its NavBackStackEntry, SyncTimestampHolder the app bar's AppUiStateHolder,
 * BaseViewModel the view models' base ScopeLauncher (scope: its navCommand channel, state: its appUiState).
final class ViewModelBinderPiece2 {
    @Override
    public final Object j(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (id) {
            case 0: {
                // The owner is resolved on every call, so a destination rendered outside any owner
                // reaches the failure branch instead of rendering.
                h28 findOwner = ExceptionFactory.findOwner(changed, navEntry, navController, composer);
                if (findOwner != null) {
                    lf1 factoryFor = FactoryProvider.factoryFor(findOwner);
                    mj6 extrasFor = ExtrasProvider.extrasFor(composer);
                    // The view model is looked up by class in the owner's store, so repeated calls
                    // for the same owner get the same instance while the store keeps it.
                    BaseViewModel viewModel = (BaseViewModel) ViewModelLookup.get(st5.a(VideoPlayerViewModel.class), findOwner.f(), factoryFor, extrasFor);
                    // The scope is bound before the state and the render, so the content callback
                    // is attached before the screen first reads state.
                    ScopeBinder.bind(viewModel.scope, this.content, composer, 0);
                    // The state holder is bound before rendering, so the screen sees the
                    // synchronized state on its first pass.
                    StateBinder.bind(this.stateHolder, viewModel.state, composer, 8);
                    VideoPlayerRenderer.render((VideoPlayerViewModel) viewModel, composer, 8);
                } else {
                    // With no owner the call stops here and returns null, not the unit value, and
                    // nothing is rendered.
                    Preconditions.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return null;
                }
                // Every rendering branch returns the same unit value, so callers cannot tell
                // destinations apart by result.
                return nt7.a;
            }
            case 1: {
                h28 findOwner = ExceptionFactory.findOwner(changed, navEntry, navController, composer);
                if (findOwner != null) {
                    lf1 factoryFor = FactoryProvider.factoryFor(findOwner);
                    mj6 extrasFor = ExtrasProvider.extrasFor(composer);
                    // Same sequence as destination 0, resolving DrawerViewModel instead.
                    BaseViewModel viewModel = (BaseViewModel) ViewModelLookup.get(st5.a(DrawerViewModel.class), findOwner.f(), factoryFor, extrasFor);
                    ScopeBinder.bind(viewModel.scope, this.content, composer, 0);
                    StateBinder.bind(this.stateHolder, viewModel.state, composer, 8);
                    DrawerRenderer.render((DrawerViewModel) viewModel, composer, 8);
                } else {
                    Preconditions.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return null;
                }
                return nt7.a;
            }
            case 2: {
                h28 findOwner = ExceptionFactory.findOwner(changed, navEntry, navController, composer);
                if (findOwner != null) {
                    lf1 factoryFor = FactoryProvider.factoryFor(findOwner);
                    mj6 extrasFor = ExtrasProvider.extrasFor(composer);
                    // Same sequence as destination 0, resolving TranscodeViewModel instead.
                    BaseViewModel viewModel = (BaseViewModel) ViewModelLookup.get(st5.a(TranscodeViewModel.class), findOwner.f(), factoryFor, extrasFor);
                    ScopeBinder.bind(viewModel.scope, this.content, composer, 0);
                    StateBinder.bind(this.stateHolder, viewModel.state, composer, 8);
                    TranscodeRenderer.render((TranscodeViewModel) viewModel, composer, 8);
                } else {
                    Preconditions.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return null;
                }
                return nt7.a;
            }
            case 4: {
                h28 findOwner = ExceptionFactory.findOwner(changed, navEntry, navController, composer);
                if (findOwner != null) {
                    lf1 factoryFor = FactoryProvider.factoryFor(findOwner);
                    mj6 extrasFor = ExtrasProvider.extrasFor(composer);
                    // Same sequence as destination 0, resolving SearchViewModel instead.
                    BaseViewModel viewModel = (BaseViewModel) ViewModelLookup.get(st5.a(SearchViewModel.class), findOwner.f(), factoryFor, extrasFor);
                    ScopeBinder.bind(viewModel.scope, this.content, composer, 0);
                    StateBinder.bind(this.stateHolder, viewModel.state, composer, 8);
                    SearchRenderer.render((SearchViewModel) viewModel, composer, 8);
                } else {
                    Preconditions.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return null;
                }
                return nt7.a;
            }
            // Destinations 5 and 17 need no view model: they render straight from the shared
            // holder and content, so they never look for an owner and never return null.
            case 5: {
                SharedStateRenderer.render(this.stateHolder, this.content, composer, 8);
                return nt7.a;
            }
            case 6: {
                h28 findOwner = ExceptionFactory.findOwner(changed, navEntry, navController, composer);
                if (findOwner != null) {
                    lf1 factoryFor = FactoryProvider.factoryFor(findOwner);
                    mj6 extrasFor = ExtrasProvider.extrasFor(composer);
                    // Same sequence as destination 0, resolving LibraryViewModel instead.
                    BaseViewModel viewModel = (BaseViewModel) ViewModelLookup.get(st5.a(LibraryViewModel.class), findOwner.f(), factoryFor, extrasFor);
                    ScopeBinder.bind(viewModel.scope, this.content, composer, 0);
                    StateBinder.bind(this.stateHolder, viewModel.state, composer, 8);
                    LibraryRenderer.render((LibraryViewModel) viewModel, composer, 8);
                } else {
                    Preconditions.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return null;
                }
                return nt7.a;
            }
            case 8: {
                h28 findOwner = ExceptionFactory.findOwner(changed, navEntry, navController, composer);
                if (findOwner != null) {
                    lf1 factoryFor = FactoryProvider.factoryFor(findOwner);
                    mj6 extrasFor = ExtrasProvider.extrasFor(composer);
                    // Same sequence as destination 0, resolving ReaderViewModel instead.
                    BaseViewModel viewModel = (BaseViewModel) ViewModelLookup.get(st5.a(ReaderViewModel.class), findOwner.f(), factoryFor, extrasFor);
                    ScopeBinder.bind(viewModel.scope, this.content, composer, 0);
                    StateBinder.bind(this.stateHolder, viewModel.state, composer, 8);
                    ReaderRenderer.render((ReaderViewModel) viewModel, composer, 8);
                } else {
                    Preconditions.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return null;
                }
                return nt7.a;
            }
            case 9: {
                h28 findOwner = ExceptionFactory.findOwner(changed, navEntry, navController, composer);
                if (findOwner != null) {
                    lf1 factoryFor = FactoryProvider.factoryFor(findOwner);
                    mj6 extrasFor = ExtrasProvider.extrasFor(composer);
                    // Same sequence as destination 0, resolving ChartViewModel instead.
                    BaseViewModel viewModel = (BaseViewModel) ViewModelLookup.get(st5.a(ChartViewModel.class), findOwner.f(), factoryFor, extrasFor);
                    ScopeBinder.bind(viewModel.scope, this.content, composer, 0);
                    StateBinder.bind(this.stateHolder, viewModel.state, composer, 8);
                    ChartRenderer.render((ChartViewModel) viewModel, composer, 8);
                } else {
                    Preconditions.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return null;
                }
                return nt7.a;
            }
            case 10: {
                h28 findOwner = ExceptionFactory.findOwner(changed, navEntry, navController, composer);
                if (findOwner != null) {
                    lf1 factoryFor = FactoryProvider.factoryFor(findOwner);
                    mj6 extrasFor = ExtrasProvider.extrasFor(composer);
                    // Same sequence as destination 0, resolving FileBrowserViewModel instead.
                    BaseViewModel viewModel = (BaseViewModel) ViewModelLookup.get(st5.a(FileBrowserViewModel.class), findOwner.f(), factoryFor, extrasFor);
                    ScopeBinder.bind(viewModel.scope, this.content, composer, 0);
                    StateBinder.bind(this.stateHolder, viewModel.state, composer, 8);
                    FileBrowserRenderer.render((FileBrowserViewModel) viewModel, composer, 8);
                } else {
                    Preconditions.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return null;
                }
                return nt7.a;
            }
            case 11: {
                h28 findOwner = ExceptionFactory.findOwner(changed, navEntry, navController, composer);
                if (findOwner != null) {
                    lf1 factoryFor = FactoryProvider.factoryFor(findOwner);
                    mj6 extrasFor = ExtrasProvider.extrasFor(composer);
                    // Same sequence as destination 0, resolving CollectionViewModel instead.
                    BaseViewModel viewModel = (BaseViewModel) ViewModelLookup.get(st5.a(CollectionViewModel.class), findOwner.f(), factoryFor, extrasFor);
                    ScopeBinder.bind(viewModel.scope, this.content, composer, 0);
                    StateBinder.bind(this.stateHolder, viewModel.state, composer, 8);
                    CollectionRenderer.render((CollectionViewModel) viewModel, composer, 8);
                } else {
                    Preconditions.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return null;
                }
                return nt7.a;
            }
            case 12: {
                h28 findOwner = ExceptionFactory.findOwner(changed, navEntry, navController, composer);
                if (findOwner != null) {
                    lf1 factoryFor = FactoryProvider.factoryFor(findOwner);
                    mj6 extrasFor = ExtrasProvider.extrasFor(composer);
                    // The view model here is PlaylistViewModel, but the screen comes from
                    // ExternalLinkComposables.externalLinkRoute, not a renderer named after it.
                    BaseViewModel viewModel = (BaseViewModel) ViewModelLookup.get(st5.a(PlaylistViewModel.class), findOwner.f(), factoryFor, extrasFor);
                    ScopeBinder.bind(viewModel.scope, this.content, composer, 0);
                    StateBinder.bind(this.stateHolder, viewModel.state, composer, 8);
                    ExternalLinkComposables.externalLinkRoute((PlaylistViewModel) viewModel, composer, 8);
                } else {
                    Preconditions.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return null;
                }
                return nt7.a;
            }
            case 14: {
                h28 findOwner = ExceptionFactory.findOwner(changed, navEntry, navController, composer);
                if (findOwner != null) {
                    lf1 factoryFor = FactoryProvider.factoryFor(findOwner);
                    mj6 extrasFor = ExtrasProvider.extrasFor(composer);
                    // Same sequence as destination 0, resolving PlayerViewModel instead.
                    BaseViewModel viewModel = (BaseViewModel) ViewModelLookup.get(st5.a(PlayerViewModel.class), findOwner.f(), factoryFor, extrasFor);
                    ScopeBinder.bind(viewModel.scope, this.content, composer, 0);
                    StateBinder.bind(this.stateHolder, viewModel.state, composer, 8);
                    PlayerRenderer.render((PlayerViewModel) viewModel, composer, 8);
                } else {
                    Preconditions.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return null;
                }
                return nt7.a;
            }
            case 15: {
                h28 findOwner = ExceptionFactory.findOwner(changed, navEntry, navController, composer);
                if (findOwner != null) {
                    lf1 factoryFor = FactoryProvider.factoryFor(findOwner);
                    mj6 extrasFor = ExtrasProvider.extrasFor(composer);
                    // Same sequence as destination 0, resolving DownloadViewModel instead.
                    BaseViewModel viewModel = (BaseViewModel) ViewModelLookup.get(st5.a(DownloadViewModel.class), findOwner.f(), factoryFor, extrasFor);
                    ScopeBinder.bind(viewModel.scope, this.content, composer, 0);
                    StateBinder.bind(this.stateHolder, viewModel.state, composer, 8);
                    DownloadRenderer.render((DownloadViewModel) viewModel, composer, 8);
                } else {
                    Preconditions.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return null;
                }
                return nt7.a;
            }
            case 16: {
                h28 findOwner = ExceptionFactory.findOwner(changed, navEntry, navController, composer);
                if (findOwner != null) {
                    lf1 factoryFor = FactoryProvider.factoryFor(findOwner);
                    mj6 extrasFor = ExtrasProvider.extrasFor(composer);
                    // Same sequence as destination 0, resolving QueueViewModel instead.
                    BaseViewModel viewModel = (BaseViewModel) ViewModelLookup.get(st5.a(QueueViewModel.class), findOwner.f(), factoryFor, extrasFor);
                    ScopeBinder.bind(viewModel.scope, this.content, composer, 0);
                    StateBinder.bind(this.stateHolder, viewModel.state, composer, 8);
                    QueueRenderer.render((QueueViewModel) viewModel, composer, 8);
                } else {
                    Preconditions.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return null;
                }
                return nt7.a;
            }
            // Identical to destination 5.
            case 17: {
                SharedStateRenderer.render(this.stateHolder, this.content, composer, 8);
                return nt7.a;
            }
            case 18: {
                h28 findOwner = ExceptionFactory.findOwner(changed, navEntry, navController, composer);
                if (findOwner != null) {
                    lf1 factoryFor = FactoryProvider.factoryFor(findOwner);
                    mj6 extrasFor = ExtrasProvider.extrasFor(composer);
                    // Same sequence as destination 0, resolving FeatureViewModel instead.
                    BaseViewModel viewModel = (BaseViewModel) ViewModelLookup.get(st5.a(FeatureViewModel.class), findOwner.f(), factoryFor, extrasFor);
                    ScopeBinder.bind(viewModel.scope, this.content, composer, 0);
                    StateBinder.bind(this.stateHolder, viewModel.state, composer, 8);
                    FeatureRenderer.render((FeatureViewModel) viewModel, composer, 8);
                } else {
                    Preconditions.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return null;
                }
                return nt7.a;
            }
            case 19: {
                h28 findOwner = ExceptionFactory.findOwner(changed, navEntry, navController, composer);
                if (findOwner != null) {
                    lf1 factoryFor = FactoryProvider.factoryFor(findOwner);
                    mj6 extrasFor = ExtrasProvider.extrasFor(composer);
                    // Same sequence as destination 0, resolving SyncViewModel instead.
                    BaseViewModel viewModel = (BaseViewModel) ViewModelLookup.get(st5.a(SyncViewModel.class), findOwner.f(), factoryFor, extrasFor);
                    ScopeBinder.bind(viewModel.scope, this.content, composer, 0);
                    StateBinder.bind(this.stateHolder, viewModel.state, composer, 8);
                    SyncRenderer.render((SyncViewModel) viewModel, composer, 8);
                } else {
                    Preconditions.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return null;
                }
                return nt7.a;
            }
            case 21: {
                h28 findOwner = ExceptionFactory.findOwner(changed, navEntry, navController, composer);
                if (findOwner != null) {
                    lf1 factoryFor = FactoryProvider.factoryFor(findOwner);
                    mj6 extrasFor = ExtrasProvider.extrasFor(composer);
                    // Same sequence as destination 0, resolving HelpViewModel instead.
                    BaseViewModel viewModel = (BaseViewModel) ViewModelLookup.get(st5.a(HelpViewModel.class), findOwner.f(), factoryFor, extrasFor);
                    ScopeBinder.bind(viewModel.scope, this.content, composer, 0);
                    StateBinder.bind(this.stateHolder, viewModel.state, composer, 8);
                    HelpRenderer.render((HelpViewModel) viewModel, composer, 8);
                } else {
                    Preconditions.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return null;
                }
                return nt7.a;
            }
            case 22: {
                h28 findOwner = ExceptionFactory.findOwner(changed, navEntry, navController, composer);
                if (findOwner != null) {
                    lf1 factoryFor = FactoryProvider.factoryFor(findOwner);
                    mj6 extrasFor = ExtrasProvider.extrasFor(composer);
                    // Same sequence as destination 0, resolving MessageViewModel instead.
                    BaseViewModel viewModel = (BaseViewModel) ViewModelLookup.get(st5.a(MessageViewModel.class), findOwner.f(), factoryFor, extrasFor);
                    ScopeBinder.bind(viewModel.scope, this.content, composer, 0);
                    StateBinder.bind(this.stateHolder, viewModel.state, composer, 8);
                    MessageRenderer.render((MessageViewModel) viewModel, composer, 8);
                } else {
                    Preconditions.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return null;
                }
                return nt7.a;
            }
            case 23: {
                h28 findOwner = ExceptionFactory.findOwner(changed, navEntry, navController, composer);
                if (findOwner != null) {
                    lf1 factoryFor = FactoryProvider.factoryFor(findOwner);
                    mj6 extrasFor = ExtrasProvider.extrasFor(composer);
                    // Same sequence as destination 0, resolving ThemeViewModel instead.
                    BaseViewModel viewModel = (BaseViewModel) ViewModelLookup.get(st5.a(ThemeViewModel.class), findOwner.f(), factoryFor, extrasFor);
                    ScopeBinder.bind(viewModel.scope, this.content, composer, 0);
                    StateBinder.bind(this.stateHolder, viewModel.state, composer, 8);
                    ThemeRenderer.render((ThemeViewModel) viewModel, composer, 8);
                } else {
                    Preconditions.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return null;
                }
                return nt7.a;
            }
            case 24: {
                h28 findOwner = ExceptionFactory.findOwner(changed, navEntry, navController, composer);
                if (findOwner != null) {
                    lf1 factoryFor = FactoryProvider.factoryFor(findOwner);
                    mj6 extrasFor = ExtrasProvider.extrasFor(composer);
                    // Same sequence as destination 0, resolving LoginViewModel instead.
                    BaseViewModel viewModel = (BaseViewModel) ViewModelLookup.get(st5.a(LoginViewModel.class), findOwner.f(), factoryFor, extrasFor);
                    ScopeBinder.bind(viewModel.scope, this.content, composer, 0);
                    StateBinder.bind(this.stateHolder, viewModel.state, composer, 8);
                    LoginRenderer.render((LoginViewModel) viewModel, composer, 8);
                } else {
                    Preconditions.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return null;
                }
                return nt7.a;
            }
            case 25: {
                h28 findOwner = ExceptionFactory.findOwner(changed, navEntry, navController, composer);
                if (findOwner != null) {
                    lf1 factoryFor = FactoryProvider.factoryFor(findOwner);
                    mj6 extrasFor = ExtrasProvider.extrasFor(composer);
                    // Same sequence as destination 0, resolving OverlayViewModel instead.
                    BaseViewModel viewModel = (BaseViewModel) ViewModelLookup.get(st5.a(OverlayViewModel.class), findOwner.f(), factoryFor, extrasFor);
                    ScopeBinder.bind(viewModel.scope, this.content, composer, 0);
                    StateBinder.bind(this.stateHolder, viewModel.state, composer, 8);
                    OverlayRenderer.render((OverlayViewModel) viewModel, composer, 8);
                } else {
                    Preconditions.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return null;
                }
                return nt7.a;
            }
            case 26: {
                h28 findOwner = ExceptionFactory.findOwner(changed, navEntry, navController, composer);
                if (findOwner != null) {
                    lf1 factoryFor = FactoryProvider.factoryFor(findOwner);
                    mj6 extrasFor = ExtrasProvider.extrasFor(composer);
                    // Same sequence as destination 0, resolving AuthViewModel instead.
                    BaseViewModel viewModel = (BaseViewModel) ViewModelLookup.get(st5.a(AuthViewModel.class), findOwner.f(), factoryFor, extrasFor);
                    ScopeBinder.bind(viewModel.scope, this.content, composer, 0);
                    StateBinder.bind(this.stateHolder, viewModel.state, composer, 8);
                    AuthRenderer.render((AuthViewModel) viewModel, composer, 8);
                } else {
                    Preconditions.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return null;
                }
                return nt7.a;
            }
            case 27: {
                h28 findOwner = ExceptionFactory.findOwner(changed, navEntry, navController, composer);
                if (findOwner != null) {
                    lf1 factoryFor = FactoryProvider.factoryFor(findOwner);
                    mj6 extrasFor = ExtrasProvider.extrasFor(composer);
                    // Same sequence as destination 0, resolving UploadViewModel instead.
                    BaseViewModel viewModel = (BaseViewModel) ViewModelLookup.get(st5.a(UploadViewModel.class), findOwner.f(), factoryFor, extrasFor);
                    ScopeBinder.bind(viewModel.scope, this.content, composer, 0);
                    StateBinder.bind(this.stateHolder, viewModel.state, composer, 8);
                    UploadRenderer.render((UploadViewModel) viewModel, composer, 8);
                } else {
                    Preconditions.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return null;
                }
                return nt7.a;
            }
            // Any id above 27 or negative lands here and shows the error screen, so adding a
            // destination needs its own case before this one.
            default: {
                h28 findOwner = ExceptionFactory.findOwner(changed, navEntry, navController, composer);
                if (findOwner != null) {
                    lf1 factoryFor = FactoryProvider.factoryFor(findOwner);
                    mj6 extrasFor = ExtrasProvider.extrasFor(composer);
                    BaseViewModel viewModel = (BaseViewModel) ViewModelLookup.get(st5.a(ErrorViewModel.class), findOwner.f(), factoryFor, extrasFor);
                    ScopeBinder.bind(viewModel.scope, this.content, composer, 0);
                    StateBinder.bind(this.stateHolder, viewModel.state, composer, 8);
                    ErrorRenderer.render((ErrorViewModel) viewModel, composer, 8);
                } else {
                    Preconditions.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return null;
                }
                return nt7.a;
            }
        }
    }
}
*/
