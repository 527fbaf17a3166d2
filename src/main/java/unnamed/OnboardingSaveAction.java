/*
 * A two-argument suspend lambda whose kind picks the work. Kind 20 stores the held item through
 * AddItemSave, kind 11 asks the onboarding view model to open the school picker, and any other
 * kind throws. Calling invoke first makes a fresh copy through create and then runs its single
 * step, which never suspends and always returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The suspend step launched after a choice is saved: kind 11, from "get started" on onboarding
 * (ActionSuspendLambda 24), goes on to picking the school (SchoolDirectoryEdit, whose Next is ActionSuspendLambda 14); kind 20, from the add-item screen's save
 * (ActionTask's default), stores the picked item (AddItemSave). The other kinds ActionTask launches (12, 14, four
 * arguments) belong with their view models (pending).
 */
public final class OnboardingSaveAction extends SuspendLambdaBase implements Function2<Object, Object, Object> {
    private final Object vm;
    private final byte kind;
    private final Object pick;

    public OnboardingSaveAction(Object vm, Continuation completion, byte kind) {
        this(vm, null, completion, kind);
    }

    public OnboardingSaveAction(Object vm, Object pick, Continuation completion, byte kind) {
        super(2, completion);
        this.vm = vm;
        this.pick = pick;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        // Carries vm, pick and kind over to the new completion; the scope value passed in is not
        // kept.
        return new OnboardingSaveAction(vm, pick, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((OnboardingSaveAction) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (kind == 20) {
            AddItemSave.save((AddItemViewModel) vm, (ListItem) pick);
            return Unit.INSTANCE;
        }
        // Kind 20 is checked first because it casts vm to AddItemViewModel. Kind 11 expects an
        // OnboardingViewModel, so a mismatched vm and kind fail with ClassCastException.
        if (kind != 11) throw new IllegalStateException("OnboardingSaveAction kind " + kind + " is not in the build");
        ((OnboardingViewModel) vm).navigate(SchoolDirectoryEdit.INSTANCE);
        return Unit.INSTANCE;
    }
}
