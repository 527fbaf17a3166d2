package unnamed;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class SessionViewModel extends ScopeLauncher implements ViewModelContract {

    public static final byte bufferSize;
    public final SessionStore sessionStore;
    public final DataSourceFactory dataSourceFactory;
    public final AccountManager accountManager;
    public final Preferences preferences;
    public final AppSettings appSettings;
    public final MutableState uiState;
    public final Store uiStateFlow;

    static {
        List list = AppSettings.items;
        bufferSize = 8;
    }

    public SessionViewModel(ViewModelContext viewModelContext, SessionStore sessionStore,
            DataSourceFactory dataSourceFactory) {
        super(viewModelContext);

        this.sessionStore = sessionStore;
        this.dataSourceFactory = dataSourceFactory;
        this.accountManager = (AccountManager) ViewModelLookup.get(viewModelContext,
                ClassRefs.kotlinClass(AccountManager.class));
        this.preferences = (Preferences) getAccountViewModel().get(
                ClassRefs.kotlinClass(
                        Preferences.class), null);
        this.appSettings = (AppSettings) getAccountViewModel().get(ClassRefs.kotlinClass(
                AppSettings.class), null);

        this.uiState = MutableStateFactory.create(new UiState(null, null, false, null,
                accountManager.accountId));
        this.uiStateFlow = StoreUtils.fromState(uiState);

        // retry until the shared state has been replaced atomically
        MutableState appState = appUiState;
        Object value;
        while (!appState.compareAndSet(value = appState.getValue(),
                SettingsState.copy((SettingsState) value, null, null,
                        UiTexts.fromResource((AccountData) SharedStringResources.screenTitle.getValue()),
                        false, true, Boolean.FALSE, false, null, null,
                        accountManager.currentAccount, null, null, null, null, 63403))) {
        }

        ScopeLauncher.launch(this, new SessionInitializer(this,
                (byte) 4), new SessionCoroutine(this, null,
                (byte) 0), 1);

        CoroutineBuilders.launch(ScopeKt.scopeOf(this), null, null,
                new SessionCoroutine(this, null, (byte) 1), 3);

    }


    @Override
    public AccountViewModelHolder getAccountViewModel() {
        ViewModelRegistry instance = Registries.getInstance();
        String cacheKey = "" + accountManager.accountId;
        ViewModelKey createKey = new ViewModelKey(ClassRefs.kotlinClass(AccountScope.class));
        PooledCache pooledCache = instance.cache;
        AccountViewModelHolder accountViewModelHolder = (AccountViewModelHolder) (
                (ConcurrentHashMap) pooledCache.entries).get(cacheKey);
        return (accountViewModelHolder == null) ? instance.create(cacheKey,
                createKey, null,
                null) : accountViewModelHolder;
    }


}
