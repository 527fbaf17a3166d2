/*
 * Runs EditViewModel's load as a coroutine body of the suspend-lambda kind, with the kind byte
 * choosing the action.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * EditViewModel's load (kind 19): the indicator to edit from its repository (a new, empty one when none
 * is stored under the uid), published as the edit state. Other kinds are not in the build.
 */
public final class LoadAction extends SuspendLambdaBase implements Function2<Object, Object, Object> {
    private final EditViewModel vm;
    private final byte kind;

    public LoadAction(EditViewModel vm, Continuation completion, byte kind) {
        super(2, completion);
        this.vm = vm;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        // Each start gets a fresh instance with the same view model and kind, bound to the new
        // completion.
        return new LoadAction(vm, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // The scope argument is passed to create as its value, and the lambda never reads it.
        return ((LoadAction) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (kind != 19) throw new IllegalStateException("LoadAction kind " + kind + " is not in the build");
        // The uid to load is whatever pendingState holds when this runs, so that state must be set
        // before the action starts.
        String uid = (String) vm.pendingState.getValue();
        AccountModel stored = vm.repository.load(uid);
        // The result is published in one write to stateFlow, wrapped in PagingState inside
        // AccountState, so observers never see a half-built state.
        vm.stateFlow.setValue(new AccountState(new PagingState<>(stored != null ? stored : new AccountModel(uid, "", "COUNT"))));
        return Unit.INSTANCE;
    }
}
