/*
 * SchedulerTask that carries a Runnable, with the submission time and blocking flag passed to the
 * superclass; run only calls the Runnable.
 */
package unnamed;

public final class RunnableTask extends SchedulerTask {

   public final Runnable task;

   public RunnableTask(Runnable task, long submissionTime, boolean blocking) {
      super(submissionTime, blocking);
      this.task = task;
   }

   @Override
   public final void run() {
      this.task.run();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Task[");
      Runnable runnable = this.task;
      // Builds "Task[<simple class name>@<hex id>, <time>, " and passes it to appendSuffixed
      // together with "Blocking" or "Non-blocking" and ']'.
      return StringUtils.appendSuffixed(builder.append(runnable.getClass().getSimpleName()).append('@').append(ObjectIds.hexId(runnable))
            .append(", ").append(this.submissionTime).append(", "), this.blocking ? "Blocking" : "Non-blocking", ']');
   }
}
