package unnamed;

public final class MainViewModel extends ScopeLauncher {
    public final MainRepository repository;
    public final StateHolder state;
    public final Store store;
    public boolean initialized;

    public MainViewModel(MainRepository repository, ViewModelOwner owner) {
        super(owner);
        this.repository = repository;
        this.state = StateHolders.create(new MainState(null, EmptyItems.INSTANCE));
        this.store = StoreFactory.from(
                this.state
        );

        StateHolder settings = this.settingsState;
        Object current;
        while (true) {
            current = settings.getValue();
            if (settings.compareAndSet(current, SettingsState.copy$default((SettingsState) current, null, null, Wrappers.wrap((WrappedSource) SharedValues.lazyValue.getValue()), false, true, Boolean.FALSE, false, null, null, null, null, null, null, null, 65451))) {
                break;
            }
        }

        Launcher.launch(ScopeKt.getScope(this), null, null, new MainStartupTask(this, null, (byte) 0), 3);

        Launcher.launch(ScopeKt.getScope(this), null, null, new MultiStepCoroutine(this, null, (byte) 2), 3);
    }

    /** The stored accounts' manager (MultiStepCoroutine step 4 forgets an account through it). */
    public AccountManager getAccountManager() {
        return repository.accountManager;
    }

    /** Switches to a family member of the person in use and goes on from there (MultiStepCoroutine step 3). */
    public void onClickFamilyMember(Person member) {
        Launcher.launch(ScopeKt.getScope(this), null, null, new MultiStepCoroutine(this, member, null, (byte) 3), 3);
    }

    /** Forgets a stored account (MultiStepCoroutine step 4): no longer in use, its token, its entry and its scopes gone. */
    public void onClickRemove(StoredAccount account) {
        Launcher.launch(ScopeKt.getScope(this), null, null, new MultiStepCoroutine(this, account, null, (byte) 4), 3);
    }
}
