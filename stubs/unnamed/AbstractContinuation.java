package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.Job;

// Stands in for kotlinx.coroutines.CancellableContinuationImpl (resume mode first): it is the real
// class. Its subclasses name nameString name() and getContinuationCancellationCause retrieveError;
// each real member hands on to the renamed one, whose default is the library's.
public abstract class AbstractContinuation extends CancellableContinuationImpl {
    public AbstractContinuation(int resumeMode, Continuation delegate) {
        super(delegate, resumeMode);
    }

    @Override
    protected String nameString() { return name(); }

    public String name() { return super.nameString(); }

    @Override
    public Throwable getContinuationCancellationCause(Job parent) { return retrieveError(parent); }

    public Throwable retrieveError(Job parent) { return super.getContinuationCancellationCause(parent); }
}
