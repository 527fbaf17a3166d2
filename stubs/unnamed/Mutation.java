// Stands in for compose foundation's MutatorMutex.Mutator (internal there): a mutation's priority and its job.
package unnamed;

public final class Mutation {
    public final androidx.compose.foundation.MutatePriority priority;
    public final kotlinx.coroutines.Job job;

    public Mutation(androidx.compose.foundation.MutatePriority priority, kotlinx.coroutines.Job job) {
        this.priority = priority;
        this.job = job;
    }
}
