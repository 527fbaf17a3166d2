package unnamed;

/**
 * Holds the locals of a suspended write across resumptions.
 */
public final class SuspendStateMachine extends Continuation2 {
   public Appendable output;
   public CameraRequest writer;
   public PurchaseChecker bufferState;
   public TextSource reader;
   public short flags;
   public long bytesRead;
   public long bytesWritten;
   public long startTime;
   public long endTime;
   public boolean finished;
   public boolean closed;
   public Object result;
   public int label;

   public SuspendStateMachine(ContinuationRef completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of the label so the resumed call treats this as a resumption rather than
      // a fresh start.
      this.label |= Integer.MIN_VALUE;
      return AppendableWriter.writeSuspending(null, null, 0L, false, false, this);
   }
}
