// A composable lambda under an obfuscated name (ComposableLambdaImpl(key, tracked, block)): see
// ComposableContent; o is its three-argument invoke with composer and changed flags.
package unnamed;

public class p21 extends ComposableLambda {
    public p21(int key, boolean tracked, Object block) { super(key, tracked, block); }

    public Object o(Object a, Object b, Object c, Object composer, int changed) {
        return invoke(a, b, c, composer, changed);
    }
}
