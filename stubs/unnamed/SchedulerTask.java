package unnamed;

// Stands in for kotlinx.coroutines.scheduling.Task (a task of the coroutine scheduler: its
// submission time and whether it blocks): it is the real class; blocking is its taskContext flag,
// which is fixed at construction.
public abstract class SchedulerTask extends kotlinx.coroutines.scheduling.Task {
    public final boolean blocking;

    public SchedulerTask(long submissionTime, boolean blocking) {
        super(submissionTime, blocking);
        this.blocking = blocking;
    }
}
