/*
 * Callback on a UserViewModel that does one of two things, chosen by kind. Kind 0 sends the given
 * value as a ValueEvent on the view model's event channel. Any other kind treats the value as a
 * PagingState and stores it, together with the agent's name, in the view model's UI state.
 */
package unnamed;

import kotlin.Unit;

public final class StateChangeAction implements ResultCallback {
    public final byte kind;
    public final UserViewModel socialViewModel;

    public StateChangeAction(UserViewModel socialViewModel, byte kind) {
        this.kind = kind;
        this.socialViewModel = socialViewModel;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                Object item = value;
                EventFlow events = socialViewModel.events;
                // trySend does not suspend, and its result is not checked, so an event the channel
                // refuses is lost.
                ValueEvent event = new ValueEvent(item);
                ((EventFlowImpl) events).channel.trySend(event);
                return Unit.INSTANCE;
            }
            default: {
                PagingState record = (PagingState) value;
                StateCell uiState = socialViewModel.uiState;
                Object current;
                UserUiState currentState;
                String name;
                // retry until the compare-and-set wins
                do {
                    current = uiState.getValue();
                    currentState = (UserUiState) current;
                    // The name comes from the unwrapped record's agent; a missing record, agent or
                    // name all yield "", so the state always gets a non-null name.
                    AgentInfo info = (AgentInfo) OptionalWrapper.unwrap(record);
                    XapiAgent agent;
                    if (info != null && (agent = info.agent) != null) {
                        name = agent.getName();
                    } else {
                        name = null;
                    }
                    if (name == null) {
                        name = "";
                    }
                } while (!uiState.compareAndSet(current, UserUiState.copy(currentState, record, name, null, null, null, 60)));
                return Unit.INSTANCE;
            }
        }
    }
}
