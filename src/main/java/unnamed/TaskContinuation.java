/*
 * A two-argument suspend lambda whose body is chosen by the kind byte: kind 1 runs a
 * LoadingJobController's state2 handler over its channel as a flow, kind 10 stores an Enrollment
 * through EnrollmentViewModel.store, and kind 25 stores an AccountModel and sets the save
 * indicator. invoke makes a fresh copy through create, which carries vm, account and kind over,
 * and runs invokeSuspend on it with Unit, so every launch starts at label 0. The label field is
 * the resume point: 0 before a call that may suspend, 1 after it, so a resume only checks the
 * result.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The save launched by EditViewModel's save action (ActionSuspendLambda 6), kind 25: stores the edited
 * indicator and marks the save done. Kind 1: LoadingJobController's job, which hands the progress events
 * to its handler (state2). Kind 10: EnrollmentViewModel's save, which stores the edited enrolment. Other kinds (other view models' saves) are in no file.
 */
public final class TaskContinuation extends SuspendLambdaBase implements Function2<Object, Object, Object> {
    private final Object vm;
    private final Object account;
    private final byte kind;
    private int label;

    public TaskContinuation(Object vm, Object account, Continuation completion, byte kind) {
        super(2, completion);
        this.vm = vm;
        this.account = account;
        this.kind = kind;
    }

    public TaskContinuation(Object vm, Continuation completion, byte kind) {
        // For kinds that carry no account: account stays null, and kind 1 reads only vm.
        this(vm, null, completion, kind);
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        // The value argument is dropped; the copy is built only from vm, account and kind, with
        // its own label.
        return new TaskContinuation(vm, account, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((TaskContinuation) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (kind == 1) {
            // Coming back after state2 suspended: a failed result is rethrown, otherwise control
            // skips the label-0 block and returns Unit.
            if (label == 1) kotlin.ResultKt.throwOnFailure(result);
            if (label == 0) {
                label = 1;
                LoadingJobController controller = (LoadingJobController) vm;
                Object handled = controller.state2.invoke(controller.channel.asFlow(), this);
                // Returning the suspension marker leaves label at 1, so when this frame is resumed
                // it does not call state2 again.
                if (handled == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) return handled;
            }
            return Unit.INSTANCE;
        }
        if (kind == 10) {
            // EnrollmentViewModel's save (ActionTask3 kind 27, dates in order): stores the edited enrolment.
            if (label == 1) {
                kotlin.ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            // Set before the call, so a resume takes the label-1 branch instead of storing the
            // enrolment a second time.
            label = 1;
            Object stored = ((EnrollmentViewModel) vm).store((Enrollment) account, this);
            if (stored == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) return stored;
            return Unit.INSTANCE;
        }
        // Any kind other than 1, 10 or 25 fails here with IllegalStateException naming the kind.
        if (kind != 25) throw new IllegalStateException("TaskContinuation kind " + kind + " is not in the build");
        EditViewModel edit = (EditViewModel) vm;
        // Kind 25 makes no suspending call, so it needs no label; saved is set to true only after
        // store returns without throwing.
        edit.repository.store((AccountModel) account);
        edit.saveIndicator.saved.setValue(true);
        return Unit.INSTANCE;
    }
}
