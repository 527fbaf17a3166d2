// The snapshot state under another name: see ValueState.
package unnamed;

public class MutableValueState extends ValueState {
    public MutableValueState(Object value) { super(value); }
}
