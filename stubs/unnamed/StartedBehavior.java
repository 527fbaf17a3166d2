package unnamed;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharingCommand;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

// Stands in for kotlinx.coroutines' SharingStarted as the compiled copies implement it (createFlow over the
// subscription count, emitting the project's ReplayCommand): it is a real SharingStarted, whose command flow is
// that flow with each ReplayCommand turned into the real SharingCommand of the same name.
public interface StartedBehavior extends SharingStarted {
    Flow createFlow(CountFlow scope);

    @Override
    default Flow<SharingCommand> command(StateFlow<Integer> subscriptionCount) {
        return ReplayCommands.toSharing(createFlow(new CountFlow(subscriptionCount)));
    }
}
