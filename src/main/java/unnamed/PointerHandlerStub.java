/*
 * A pointer input handler whose invoke does no pointer work and returns nt7.a straight away,
 * whatever its kind byte holds. Two shared instances, with kinds 0 and 1, are built once when the
 * class loads.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerHandlerStub implements PointerInputEventHandler {
    public static final PointerHandlerStub first;
    public static final PointerHandlerStub second;
    public final byte kind;

    static {
        first = new PointerHandlerStub((byte) 0);
        second = new PointerHandlerStub((byte) 1);
    }

    public PointerHandlerStub(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(androidx.compose.ui.input.pointer.PointerInputScope scope, kotlin.coroutines.Continuation continuation) {
        byte variant = this.kind;
        return nt7.a;
    }
}
