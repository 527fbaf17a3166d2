/*
 * Five worker states, in order CPU_ACQUIRED, BLOCKING, PARKING, DORMANT, TERMINATED.
 */
package unnamed;

public enum WorkerState {
   CPU_ACQUIRED,
   BLOCKING,
   PARKING,
   DORMANT,
   TERMINATED;

   WorkerState() {}
}
