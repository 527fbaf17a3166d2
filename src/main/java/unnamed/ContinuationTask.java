/*
 * Resumes a dispatched continuation when run on a scheduler thread. run installs the
 * continuation's thread context, calls takeState once, then resumes the continuation with a
 * cancellation, a failure or a success, and restores the context afterwards, including when
 * resumption throws. Subclasses supply getDelegate and takeState and may override
 * extractException, getSuccessfulResult and onCancellation. A DispatchException has its cause sent
 * to the context's exception handler; any other throwable goes through handleFatalException.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CoroutinesInternalError;
import kotlinx.coroutines.DispatchException;
import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlin.coroutines.Continuation;
import kotlin.Result;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.Symbol;
import java.util.concurrent.CancellationException;

public abstract class ContinuationTask extends SchedulerTask {
   /**
    * Only modes 1 and 2 make run look up the Job and resume with its cancellation when it is no
    * longer active.
    */
   public int mode;

   public ContinuationTask(int newMode) {
      super(0L, false);
      this.mode = newMode;
   }

   /**
    * Hook that does nothing by default; run calls it with the job's cause just before resuming the
    * continuation with that same cause.
    */
   public void onCancellation(CancellationException cause) {
   }

   public abstract Continuation getDelegate();

   /**
    * Returns the cause only when state is a CompletedExceptionally, else null; a null here sends
    * run on to the job check and the success path.
    */
   public Throwable extractException(Object state) {
      CompletedExceptionally exceptional;
      if (state instanceof CompletedExceptionally) {
         exceptional = (CompletedExceptionally)state;
      } else {
         exceptional = null;
      }

      Throwable cause;
      if (exceptional != null) {
         cause = exceptional.cause;
      } else {
         cause = null;
      }

      return cause;
   }

   /**
    * Identity by default, so the raw state is what reaches resumeWith on success.
    */
   public Object getSuccessfulResult(Object state) {
      return state;
   }

   public abstract Object takeState();

   /**
    * Wraps the throwable in a CoroutinesInternalError and reports it to the exception handling of
    * the delegate's context rather than rethrowing it.
    */
   public final void handleFatalException(Throwable exception) {
      CoroutinesInternalError e = new CoroutinesInternalError("Fatal exception in coroutines machinery for " + this + ". Please read KDoc to 'handleFatalException' method and report this incident to maintainers", exception);
      ExceptionHandling.handleCoroutineException(getDelegate().getContext(), e);
   }

   @Override
   public final void run() {
      try {
         // lets the checked DispatchException be caught below
         if (false) {
            throw (DispatchException) null;
         }
         // The delegate is cast to DispatchedContinuation; if it is anything else, the
         // ClassCastException ends up in handleFatalException.
         DispatchedContinuation dispatched = (DispatchedContinuation) getDelegate();
         Continuation continuation = dispatched.continuation;
         Object countOrElement = dispatched.countOrElement;
         CoroutineContext context = continuation.getContext();
         // oldValue holds what must be put back later; NO_THREAD_ELEMENTS means nothing was
         // installed, so no undispatched completion is looked up.
         Object oldValue = ThreadContext.updateThreadContext(context, countOrElement);
         Symbol noThreadElements = ThreadContext.NO_THREAD_ELEMENTS;
         Job job = null;
         UndispatchedCoroutine undispatched;
         if (oldValue != noThreadElements) {
            undispatched = CoroutineContexts.updateUndispatchedCompletion(continuation, context, oldValue);
         } else {
            undispatched = null;
         }
         try {
            CoroutineContext currentContext = continuation.getContext();
            // State is taken once, and the same value feeds both the exception check and the
            // success path.
            Object state = takeState();
            Throwable exception = extractException(state);
            if (exception == null) {
               // only cancellable modes look at the job
               int currentMode = mode;
               if (currentMode == 1 || currentMode == 2) {
                  job = (Job) currentContext.get(ContextKeys.JOB);
               }
            }
            // An inactive job beats a successful state: for example, with mode 1 and a cancelled
            // job, the state is dropped and the continuation fails with the job's
            // CancellationException.
            if (job != null && !job.isActive()) {
               CancellationException cause = job.getCancellationException();
               onCancellation(cause);
               continuation.resumeWith(Results.createFailure(cause));
            } else if (exception != null) {
               continuation.resumeWith(new Result.Failure(exception));
            } else {
               continuation.resumeWith(getSuccessfulResult(state));
            }
         } catch (Throwable e) {
            // The context is restored before rethrowing unless an undispatched completion exists
            // and its clearThreadContext returns false.
            if (undispatched == null || undispatched.clearThreadContext()) {
               ThreadContext.restoreThreadContext(context, oldValue);
            }
            throw e;
         }
         // The normal path applies the same restore rule as the failure path.
         if (undispatched == null || undispatched.clearThreadContext()) {
            ThreadContext.restoreThreadContext(context, oldValue);
            return;
         }
      } catch (DispatchException e) {
         // Only the cause is reported, not the DispatchException wrapping it.
         ExceptionHandling.handleCoroutineException(getDelegate().getContext(), e.getCause());
      } catch (Throwable e) {
         handleFatalException(e);
      }
   }
}
