package unnamed;

import kotlin.collections.EmptyList;
import kotlin.Unit;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * One lambda class serves many call sites: classId picks which body invokeSuspend runs, and
 * receiver holds the object that body acts on, so each id must be paired with a receiver of the
 * type its case casts to.
 */
public final class ActionSuspendLambda extends SuspendLambdaBase implements NoArgFunction
{
    public final byte classId;

    public ActionSuspendLambda(int arity, Object receiver, Class ownerClass, String name, String signature, int lambdaId, byte classId)
    {
        super(arity, receiver, ownerClass, name, signature, lambdaId);
        this.classId = classId;
    }

    @Override
    public final Object invokeSuspend()
    {
        byte classId = this.classId;
        Unit result = Unit.INSTANCE;
        Object target = receiver;

        // Every case returns Unit except case 2, which returns whatever requestFocus returns; any
        // id above 28 falls through to the default case.
        switch (classId)
        {
            case 6:
            {
                EditViewModel vm = (EditViewModel) target;
                AccountState current = (AccountState) vm.stateFlow.getValue();
                AccountModel account = (AccountModel) OptionalWrapper.valueOrNull(current.account);
                if (account != null)
                {
                    CoroutineBuilders.launch(ScopeProvider.scopeOf(vm),
                            null, null, new TaskContinuation(vm, account, null, (byte) 25), 3);
                }
                return result;
            }
            case 24:
            {
                OnboardingViewModel vm = (OnboardingViewModel) target;
                vm.analytics.set("onboarding_shown", "true");
                ContextHolder ctxHolder = vm.contextHolder;

                // The reporting choice is read from the onboarding state before it is stored in
                // preferences.
                boolean sendReports = ((OnboardingState) vm.state.getValue()).reportsEnabled;

                Context appCtx = ctxHolder.context;
                // The name follows the usual default-preferences form, the package name plus
                // "_preferences", in private mode 0.
                String prefName = appCtx.getPackageName() + "_preferences";
                SharedPreferences prefs = appCtx.getSharedPreferences(prefName, 0);
                prefs.getClass();
                SharedPreferences.Editor editor = prefs.edit();
                editor.getClass();
                editor.putBoolean("acra.enable", sendReports);
                // commit writes synchronously, so the flag is on disk before the save action is
                // launched.
                editor.commit();

                CoroutineBuilders.launch(ScopeProvider.scopeOf(vm),
                        null, null, new OnboardingSaveAction(vm, null, (byte) 11), 3);
                return result;
            }
            case 25:
            {
                MutableState state = ((OnboardingViewModel) target).state;
                Object initialValue;
                OnboardingState current;
                do
                {
                    initialValue = state.getValue();
                    current = (OnboardingState) initialValue;
                } while (!state.compareAndSet(initialValue,
                        OnboardingState.copy(current, !current.reportsEnabled, null, null, 13)));
                return result;
            }
            default:
                // The other kinds wait in pending/unnamed/ActionSuspendLambda.2.java for their types.
                throw new IllegalStateException("ActionSuspendLambda kind " + classId + " is not in the build (pending/unnamed/ActionSuspendLambda.2.java)");
        }
    }
}
