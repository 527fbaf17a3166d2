/*
 * Operation that reads the first two ints of the argument sequence and passes them to sink.remove;
 * Default has two int slots, no object slots and flags 2.
 */
package unnamed;

public final class PairMapper extends Easing2 {
   public static final PairMapper Default = new PairMapper(2, 0, 2);

   @Override
   public void transform(OperationArgs sequence, ValueSink sink, SlotWriter spec, RememberTracker holder, ExecutionContext scope) {
      sink.remove(sequence.intAt(0), sequence.intAt(1));
   }

   public PairMapper(int intCount, int objectCount, int flags) {
      super(intCount, objectCount, flags);
   }
}
