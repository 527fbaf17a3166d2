/*
 * A screen model for an edit screen. The constructor resolves the repository from the app graph
 * and sets up lazily built state and a state flow. It decodes EditArgs from the saved state, picks
 * a title, and publishes an edit-indicator state with a save action. Finally it launches the
 * initial load in the model's own coroutine scope.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;
import kotlinx.coroutines.flow.StateFlowKt;
import androidx.lifecycle.SavedStateHandle;

public final class EditViewModel extends ScopeLauncher implements ScreenModel {
    public final JsonSerializer route;
    public final Repository repository;
    public final LazyValue pendingState;
    public final MutableState stateFlow;
    public final Store uiState;
    public final SaveIndicator saveIndicator;
    public final EditArgs args;
    public final String title;

    public EditViewModel(SavedStateHandle context, AppGraph graph, JsonSerializer route) {
        super(context);
        this.route = route;
        this.repository = graph.getRepository();
        // SYNCHRONIZED mode runs the initializer at most once, even when several threads read the
        // value before it is built.
        this.pendingState = LazyFactory.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new StateInitializer(this, (byte) 0));
        this.stateFlow = MutableStates.create(new InitialState());
        this.uiState = FlowConverters.asStateFlow(stateFlow);
        this.saveIndicator = new SaveIndicator(ScopeKt.coroutineScope(this));
        this.args = (EditArgs) RouteArgs.decode(context, KClasses.of(EditArgs.class));
        LazyValue lazyTitle = LazyFactory.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new StateInitializer(this, (byte) 1));
        // A title from args wins. Only when it is null is the lazy string table built and entry 5
        // used. String.valueOf turns a null entry into the text "null" rather than throwing.
        this.title = args.title != null ? args.title : String.valueOf(((StringLookup) lazyTitle.getValue()).table.get(5));

        // Retry until the screen state update is applied atomically
        for (;;) {
            // Read, copy and compareAndSet repeat in a loop. If another update lands between the
            // read and the write, the set fails and the copy is rebuilt from the fresh value
            // instead of overwriting it.
            Object value = screenState.getValue();
            SettingsState currentState = (SettingsState) value;
            AccountInfo accountInfo = Utils.toAccountInfo(new AccountData("string:edit_indicator", java.util.Collections.emptySet()));
            IndicatorState indicator = new IndicatorState(
                    true,
                    Utils.toAccountInfo(new AccountData("string:save", java.util.Collections.emptySet())),
                    new ActionSuspendLambda(0, this, EditViewModel.class, "onSaveIndicator", "onSaveIndicator()V", 0, (byte) 6),
                    4
            );
            if (screenState.compareAndSet(value, SettingsState.copy(
                    currentState,
                    null,
                    null,
                    accountInfo,
                    true,
                    false,
                    Boolean.FALSE,
                    false,
                    null,
                    null,
                    null,
                    null,
                    indicator,
                    null,
                    null,
                    57267
            ))) {
                break;
            }
        }

        // The load is launched last, so it starts only after the indicator state has been
        // published.
        CoroutineBuilders.launch(ScopeKt.coroutineScope(this), null, null, new LoadAction(this, null, (byte) 19), 3);
    }

    @Override
    public final Repository getRepository() {
        return repository;
    }
}
