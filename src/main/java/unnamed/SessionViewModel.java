/*
 * View model for redeeming an invite. It decodes the AcceptInvite route from saved state and finds
 * the account manager, plus the InviteRepository and AppSettings in the school's scope. It then
 * starts its own UI state with the active account, writes screen settings into the shared app
 * state, and launches two coroutines. getAccountViewModel reads route.schoolUrlStr, so route has
 * to be assigned before the lookups that call it.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class SessionViewModel extends ScopeLauncher implements ViewModelContract {

    /** The invite being accepted (its school and code). */
    public final AcceptInvite route;
    /** Where the screen learns what follows redeeming (ParentChildLinker's link operations). */
    public final EventSink events = new EventSink();

    public static final byte bufferSize;
    public final SessionStore sessionStore;
    public final DataSourceFactory dataSourceFactory;
    public final AccountManager accountManager;
    public final InviteRepository preferences;
    public final AppSettings appSettings;
    public final MutableState uiState;
    public final Store uiStateFlow;

    static {
        List list = AppSettings.items;
        bufferSize = 8;
    }

    public SessionViewModel(SavedStateHandle viewModelContext, SessionStore sessionStore,
            DataSourceFactory dataSourceFactory) {
        super(viewModelContext);
        this.route = (AcceptInvite) RouteArgs.decode(viewModelContext, KClasses.of(AcceptInvite.class));

        this.sessionStore = sessionStore;
        this.dataSourceFactory = dataSourceFactory;
        this.accountManager = (AccountManager) ViewModelLookup.get(viewModelContext,
                TypeReferences.kotlinClass(AccountManager.class));
        // Each getAccountViewModel call repeats the cache lookup, and both calls resolve the same
        // school key.
        this.preferences = (InviteRepository) getAccountViewModel().get(
                TypeReferences.kotlinClass(
                        InviteRepository.class), null);
        this.appSettings = (AppSettings) getAccountViewModel().get(TypeReferences.kotlinClass(
                AppSettings.class), null);

        // Only the active account is filled in at first. uiStateFlow exposes this same state
        // object.
        this.uiState = MutableStateFactory.create(new UiState(null, null, false, null,
                accountManager.getActiveAccountState().getValue()));
        this.uiStateFlow = StoreUtils.fromState(uiState);

        // retry until the shared state has been replaced atomically
        MutableState appState = appUiState;
        Object value;
        // compareAndSet fails if another writer replaced the value between getValue and the copy,
        // so the copy is rebuilt from the newer value on the next pass.
        while (!appState.compareAndSet(value = appState.getValue(),
                SettingsState.copy((SettingsState) value, null, null,
                        UiTexts.fromResource((AccountData) SharedStringResources.screenTitle.getValue()),
                        false, true, Boolean.FALSE, false, null, null,
                        accountManager.getActiveAccountState().getValue(), null, null, null, null, 63403))) {
        }

        // One coroutine starts through ScopeLauncher.launch with a SessionInitializer; the next
        // statement starts another on this view model's own scope.
        ScopeLauncher.launch(this, new SessionInitializer(this,
                (byte) 4), new SyncStateContinuation(this, null,
                (byte) 0), 1);

        CoroutineBuilders.launch(ScopeKt.scopeOf(this), null, null,
                new SyncStateContinuation(this, null, (byte) 1), 3);

    }


    @Override
    public AccountViewModelHolder getAccountViewModel() {
        ViewModelRegistry instance = Registries.getInstance();
        // the school's scope "s:<url>", where the invite settings are
        String cacheKey = "s:" + route.schoolUrlStr;
        ViewModelKey createKey = new ViewModelKey(TypeReferences.kotlinClass(ScreenScope.class));
        PooledCache pooledCache = instance.cache;
        // Reads the pool's ConcurrentHashMap directly. On a miss, a new holder is created for the
        // same key.
        AccountViewModelHolder accountViewModelHolder = (AccountViewModelHolder) (
                (ConcurrentHashMap) pooledCache.entries).get(cacheKey);
        return (accountViewModelHolder == null) ? instance.create(cacheKey,
                createKey, null,
                null) : accountViewModelHolder;
    }


}
