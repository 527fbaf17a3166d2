// Stands in for androidx.compose.runtime.internal.ComposableLambdaKt (also named ComposableBlocks, which extends it):
// the callers' composable lambdas remembered as real, restartable composable lambdas.
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public class ComposableLambdas {
    ComposableLambdas() {}

    public static ComposableLambda composableLambda(int key, Object block, Object composer) {
        return new ComposableLambda(ComposableLambdaKt.rememberComposableLambda(key, true, ComposeFns.forRuntime(block),
                UiComposer.of(composer).real, 0));
    }
    public static ComposableLambda remember(int key, Object block, Object composer) { return composableLambda(key, block, composer); }
    public static ComposableLambda rememberLambda(int key, Object block, Object composer) { return composableLambda(key, block, composer); }
    public static ComposableLambda create(int key, Object block, Object composer) { return composableLambda(key, block, composer); }
}
