/*
 * Continuation2 subclass that holds fields for a suspending AppendableWriter.writeSuspending call
 * and resumes that call with itself.
 */
package unnamed;

import io.ktor.utils.io.ByteReadChannel;
import kotlin.coroutines.Continuation;

public final class SuspendStateMachine extends Continuation2 {
   public Appendable output;
   public Object writer; // CameraRequest means another thing elsewhere
   public ByteReadChannel bufferState;
   public Object reader; // TextSource: in no file
   public short flags;
   public long bytesRead;
   public long bytesWritten;
   public long startTime;
   public long endTime;
   public boolean finished;
   public boolean closed;
   public Object result;
   public int label;

   public SuspendStateMachine(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label after storing the result, then calls writeSuspending again with
      // null, null, 0, false and false for the other arguments and this as the continuation.
      this.label |= Integer.MIN_VALUE;
      return AppendableWriter.writeSuspending(null, null, 0L, false, false, this);
   }
}
