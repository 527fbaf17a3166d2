/*
 * A one-argument callback whose kind, fixed by the constructor used, picks one of two jobs. Both
 * share a loading state, a result state and a coroutine scope. Kind 0 turns a
 * DisposableEffectScope into a ConnectionDisposable. Kind 1 starts a background task on a
 * PackedOffset and then forwards the offset.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectScope;
import kotlin.jvm.internal.FunctionBase;
import kotlinx.coroutines.CoroutineScope;

public final class ConnectionLambda extends LambdaBase implements ResultCallback {
    public final byte kind;
    public final Object innerFunction;
    public final MutableValueState isLoading;
    public final MutableValueState resultState;
    public final CoroutineScope scope;

    /**
     * Kind 0 constructor; innerFunction holds a ResourceSource.
     */
    public ConnectionLambda(ResourceSource resourceSource, MutableValueState loadingState, MutableValueState resultState, CoroutineScope taskScope) {
        super(1);
        this.kind = (byte) 0;
        this.innerFunction = resourceSource;
        this.isLoading = loadingState;
        this.resultState = resultState;
        this.scope = taskScope;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        Object function = this.innerFunction;
        CoroutineScope taskScope = this.scope;
        MutableValueState result = this.resultState;
        MutableValueState loading = this.isLoading;
        switch (b) {
            case 0:
                ((DisposableEffectScope) obj).getClass();
                return new ConnectionDisposable((ResourceSource) function, loading, result, taskScope);
            default:
                PackedOffset offset = (PackedOffset) obj;
                long packed = offset.packed;
                // Loading is set true before the task is launched, and the signal is published to
                // resultState before the callback runs, so the callback already sees both.
                loading.setValue(Boolean.TRUE);
                ProgressSignal signal = new ProgressSignal();
                CoroutineBuilders.launch(taskScope, null, null, new ConnectionTask(signal, null, (byte) 1), 3);
                result.setValue(signal);
                ((ResultCallback) function).invoke(offset);
                return UnitValue.INSTANCE;
        }
    }

    /**
     * Kind 1 constructor; innerFunction holds the ResultCallback that receives the offset. Its
     * parameters come in a different order from the kind 0 constructor.
     */
    public ConnectionLambda(ResultCallback resultCallback, MutableValueState loadingState, CoroutineScope taskScope, MutableValueState resultState) {
        super(1);
        this.kind = (byte) 1;
        this.innerFunction = resultCallback;
        this.isLoading = loadingState;
        this.scope = taskScope;
        this.resultState = resultState;
    }
}
