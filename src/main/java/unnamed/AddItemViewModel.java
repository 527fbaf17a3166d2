/*
 * Holds the add-item screen state and, while constructing, reconfigures the shared screen state
 * and starts background work. The constructor wires two lazily resolved services (ServiceProvider
 * with selectors 0 and 1, each inside a SynchronizedLazy) and a third lazy value. It seeds uiState
 * with an empty AddItemState and exposes it through uiStateFlow. It then atomically replaces the
 * shared SettingsState with a copy that carries an add FAB and the screen title, and launches two
 * StartupJob coroutines in the view model's scope. getState returns the route's state stream, not
 * uiState.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;

public final class AddItemViewModel extends ScopeLauncher implements StateOwner {
   public final RouteContext route;
   public final ViewModelDependencies repository;
   public final ActiveAccount navigator;
   public final StateStream stateFlow;
   public final SynchronizedLazy itemService;
   public final SynchronizedLazy itemStore;
   public final LazyValue lazyState;
   public final MutableFlowState uiState;
   public final Store uiStateFlow;

   public AddItemViewModel(SavedStateHandle scopeProvider, RouteContext route, ViewModelDependencies repository, ActiveAccount navigator) {
      super(scopeProvider);
      this.route = route;
      this.repository = repository;
      this.navigator = navigator;
      this.stateFlow = route.getStateFlow();
      // The byte arguments pick the Koin lookup: 0 the ItemService, 1 the ItemStore.
      ServiceProvider addAction = new ServiceProvider(this, (byte)0);
      this.itemService = new SynchronizedLazy(addAction);
      ServiceProvider cancelAction = new ServiceProvider(this, (byte)1);
      this.itemStore = new SynchronizedLazy(cancelAction);
      CaseLambda lazyInit = new CaseLambda(this, (byte)16);
      this.lazyState = LazyFactory.create(LazyMode.SYNCHRONIZED, lazyInit);
      // uiState must exist before uiStateFlow is derived from it on the following lines.
      AddItemState initialState = new AddItemState(new PagingState<>(null, null, null, null, 15), false, null, null);
      this.uiState = StateHolders.create(initialState);
      this.uiStateFlow = FlowAdapters.readOnly(this.uiState);
      MutableFlowState shared = sharedState;

      // Retries until the shared screen state is swapped for the add-screen settings.
      while(true) {
    	  Object current = shared.getValue();
    	 SettingsState updated = (SettingsState)current;
         // The FAB click is a bound reference to this instance's onClickAdd. The FAB label and the
         // title are read from the SharedStrings lazies each time a copy is built.
         updated = SettingsState.copy(updated, new FabState(false, Utils.stringRef((AccountData)SharedStrings.fabLabel.getValue()), FabIcon.ADD, new ActionTask2(0, this, AddItemViewModel.class, "onClickAdd", "onClickAdd()V", 0, (byte)1)), null, Utils.stringRef((AccountData)SharedStrings.screenTitle.getValue()), true, true, Boolean.FALSE, false, null, null, null, null, null, null, null, 65442);
         // The copy is always derived from the value just read. If another writer changed
         // sharedState in between, compareAndSet fails and the copy is rebuilt from the newer
         // value, so a concurrent update is never overwritten with stale fields.
         if (shared.compareAndSet(current, updated)) {
            break;
         }
      }

      // Both jobs are launched in the same scope and differ only in the StartupJob selector byte.
      // They run independently, so the order they are started in gives no order of completion.
      CoroutineBuilders.launch(ScopeProvider.scopeOf(this), null, null, new StartupJob(this, null, (byte)0), 3);
      CoroutineBuilders.launch(ScopeProvider.scopeOf(this), null, null, new StartupJob(this, null, (byte)1), 3);
   }

   /**
    * Returns the stream taken from the route once in the constructor, not uiStateFlow.
    */
   @Override
   public final StateStream getState() {
      return this.stateFlow;
   }
}
