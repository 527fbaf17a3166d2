// A pass-through suspend frame (a real ContinuationImpl through Continuation2): it rethrows a failure
// and otherwise hands the result on to its completion, as a tail call would.
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class ResultFrame extends Continuation2 {
    public ResultFrame(Continuation completion) {
        super(completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return result;
    }
}
