package unnamed;

// Stands in for kotlin.jvm.functions.Function2 under another invented name; see CoroutineFunction.
public interface FunctionTwoHandler extends CoroutineFunction {
}
