/*
 * Keeps at most one current Mutation in an atomic reference: a new mutation replaces the current
 * one unless its priority is lower, and the job of the replaced mutation is cancelled.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

public final class MutationCoordinator {
   public final AtomicReference current = new AtomicReference((Object)null);
   public final MutationLock pending = new MutationLock();

   public final void setMutation(Mutation mutation) {
      while(true) {
         AtomicReference ref = this.current;
         Mutation previous = (Mutation)ref.get();
         // Equal priority replaces the current mutation; lower priority throws
         // CancellationException and changes nothing.
         if(previous != null && mutation.priority.compareTo(previous.priority) < 0) {
            throw new CancellationException("Current mutation had a higher priority");
         }

         // The swap is retried only while current still holds previous; if another thread
         // installed a different mutation, the outer loop checks priority again against that one.
         do {
            if(ref.compareAndSet(previous, mutation)) {
               if(previous != null) {
                  InterruptedMutation interruption = new InterruptedMutation("Mutation interrupted", (byte)0);
                  previous.job.cancel(interruption);
               }

               return;
            }
         } while(ref.get() == previous);
      }
   }
}
