// The composable-lambda factory under another name: see ComposableLambdas.
package unnamed;

public class ComposableBlocks extends ComposableLambdas {}
