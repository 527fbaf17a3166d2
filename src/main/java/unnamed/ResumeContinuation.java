/*
 * Continuation whose invokeSuspend saves the result, sets the top bit of labelBits while keeping
 * its other bits, and re-enters ResumeBody.resume with null, 0 and this object.
 */
package unnamed;

public final class ResumeContinuation extends Continuation2 {
   public int labelBits;

   public ImageRequest collectorState;

   public Object resultValue;

   public OuterScope outerScope;

   public int stateIndex;

   public TagByte emitter;

   public DrawableResult prototype;

   final public ResumeBody body;

   public ResumeContinuation(ResumeBody body, Continuation2 completion) {
      super(completion);
      this.body = body;
   }

   @Override
   final public Object invokeSuspend(Object result) {
      this.resultValue = result;
      this.labelBits |= Integer.MIN_VALUE;
      return this.body.resume(null, 0, this);
   }
}
