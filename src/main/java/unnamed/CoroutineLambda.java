/*
 * A two-argument suspend lambda in Kotlin's coroutine state-machine form. invoke makes a fresh
 * copy holding the events flow and runs it. invokeSuspend collects that flow to its end, with this
 * lambda as the continuation. label records that collection has started, so a later resumption
 * only checks the result for failure and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The back-progress handler LoadingJobController starts with, kind 1: it follows the gesture's progress
 * events to their end and does nothing else.
 */
public final class CoroutineLambda extends SuspendLambdaBase implements CoroutineFunction {
    private final byte kind;
    private Object events;
    private int label;

    public CoroutineLambda(int arity, Continuation completion, byte kind) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        CoroutineLambda lambda = new CoroutineLambda(2, completion, kind);
        lambda.events = value;
        return lambda;
    }

    @Override
    public Object invoke(Object events, Object completion) {
        return ((CoroutineLambda) create((Continuation) completion, events)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (kind != 1) throw new IllegalStateException("CoroutineLambda kind " + kind + " is not in the build");
        if (label == 1) kotlin.ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            // If collection suspends, the suspension marker goes back to the caller, and the
            // resumed call arrives with label already 1.
            Object collected = FlowKt.collect((Flow) events, this);
            if (collected == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return collected;
        }
        return Unit.INSTANCE;
    }
}
