/*
 * View model for the invite-code screen. It decodes its EnterInviteCode arguments from the
 * SavedStateHandle, holds a ScreenUiState in stateFlow with uiState built from it, and gives a
 * scope keyed by the school URL from those arguments.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;
import java.util.concurrent.ConcurrentHashMap;

public final class StateViewModel extends ScopeLauncher implements ScopeComponent {
    public final InviteRepository repository;
    public final EnterInviteCode settings;
    /** Where the screen learns where to go next (accepting the invite). */
    public final EventSink events = new EventSink();

    public final LazyValue lazyState;
    public final MutableState stateFlow;
    public final Store uiState;

    public StateViewModel(InviteRepository repository, SavedStateHandle stateHandle ) {
        super(stateHandle);
        this.repository = repository;
        // The decoded arguments supply schoolUrlStr, which getScope uses as its key.
        EnterInviteCode savedState = (EnterInviteCode) RouteArgs.decode(stateHandle, KClasses.of(EnterInviteCode.class));
        this.settings = savedState;

        // Created in SYNCHRONIZED mode, so the factory runs once even when several threads read it
        // first.
        StateLazyFactory activityId = new StateLazyFactory(this, (byte) 8);
        this.lazyState = Lazies.lazyOf(LazyMode.SYNCHRONIZED, activityId);

        // Starts with an empty code and null other fields.
        this.stateFlow = MutableStates.create(new ScreenUiState("", null, null));
        this.uiState = StoreUtils.fromState(stateFlow);

        SettingsState settingsState;
        // Rereads the current value and retries while compareAndSet fails, so the copy is always
        // built from the latest value.
        do {
            settingsState = (SettingsState) screenState.getValue();
        } while (!screenState.compareAndSet(settingsState, SettingsState.copy(settingsState, null, null, Utils.toAccountState((AccountData) Flags2.enterInviteCode.getValue()), false, true, false, false, null, null, null, null, null, null, null, 65451)));

    }

    @Override
    public final ModuleScope getScope() {
        ScopeRegistry registry = Registries.global();
        EnterInviteCode appSettings = settings;
        // Key is "s:" plus the school URL, so screens for the same school share one scope.
        String pageKind = "s:" + appSettings.schoolUrlStr;
        TypeQualifier t = new TypeQualifier(KClasses.of(ScreenScope.class));
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) registry.scopeRegistry.scopes;

        ModuleScope scope = (ModuleScope) concurrentHashMap.get(pageKind);
        // With no scope under the key, a new one is created under that key with the ScreenScope
        // qualifier.
        if (scope == null) {
            return registry.createScope(pageKind, t, null, null);
        }
        return scope;
    }
}
